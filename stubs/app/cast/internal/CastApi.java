// Stand-in for the decompiled Cast API: its listener, the callback of a namespace and its options.
package app.cast.internal;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

public final class CastApi {
    /** Told of the receiver application; each change is ignored unless overridden. */
    public static class CastCallback {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }
    }

    /** Told of each message in its namespace. */
    public interface Callback {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }

    /** The device to cast to and who hears of it. */
    public static final class CastOptions {
        public CastDevice castDevice;
        public CastCallback castListener;
        public Bundle extras;
    }
}
