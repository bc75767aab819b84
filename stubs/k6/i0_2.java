// Stand-in for an obfuscated Cast SDK internal: the Cast client a call runs on.
package k6;

import com.google.android.gms.common.api.Api;

public class i0_2 implements Api.Client {
}
