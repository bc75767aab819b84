// Stand-in for an obfuscated Cast SDK internal: the Cast client of one device.
package k6;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.cast.internal.CastApi;

public final class j0_2 extends i0_2 {
    public final Context context;
    public final Looper looper;
    public final CastDevice device;
    public final long flags;
    public final CastApi.CastCallback listener;
    public final Bundle extras;

    /**
     * The settings and both connection listeners are dropped in this stub, while the Cast SDK
     * client hands them to its base client.
     */
    public j0_2(Context context, Looper looper, ClientSettings settings, CastDevice device, long flags,
                CastApi.CastCallback listener, Bundle extras, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.device = device;
        this.flags = flags;
        this.listener = listener;
        this.extras = extras;
    }
}
