// Stand-in for a decompiled Cast SDK type: a result a pending call ends with.
package api;

import com.google.android.gms.common.api.Result;

public interface PendingResult extends Result {
}
