package app.splash;

import android.content.Context;
import android.os.Build;

/**
 * Records the device the app runs on before the remote config is read.
 */
public final class DeviceRegistrar {

    public static void register(Context context, String request) {
        // This only writes a debug log line. Nothing is stored or sent.
        DebugLog.log(context, request + ": " + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT);
    }
}
