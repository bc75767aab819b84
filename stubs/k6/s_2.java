// Stand-in for an obfuscated Cast SDK internal: a call that runs on the Cast client (m).
package k6;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class s_2 extends BasePendingResult<Result> {
    public s_2(GoogleApiClient client) {
        super(client);
    }

    public abstract void m(Api.Client client) throws RemoteException;
}
