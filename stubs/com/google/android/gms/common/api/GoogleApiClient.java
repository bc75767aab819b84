// Stand-in for the Google Play services base API (not used: it clashes with the stand-ins): a
// client of Play services. There is no Play services here, so calls stay pending.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    /** Queues a call; it is returned so its result can be waited for. */
    public <T> T a(T call) {
        return call;
    }
}
