// Stand-in for a decompiled Cast SDK type: a call to the Cast API and the result its failure gives.
package app.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class CastApiCall {
    public final p6.e apiClient;

    public CastApiCall(p6.e apiClient) {
        this.apiClient = apiClient;
    }

    public abstract Result createResult(Status status);
}
