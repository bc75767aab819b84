package app.splash;

import android.content.Context;
import android.util.Log;

/**
 * Debug log of the start-up steps, tagged with the package.
 */
public final class DebugLog {

    public static void log(Context context, String message) {
        // Tagged with the package name, so filtering logcat by package shows these lines.
        Log.d(context.getPackageName(), message);
    }
}
