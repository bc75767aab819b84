// Stand-in for the Google Play services base API (not used: it clashes with the stand-ins): an
// API and the builder of its client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    /** A connected client of an API. */
    public interface Client {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                           GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                           GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
