package camera;

import android.content.Context;

/**
 * Writes the camera screen's settings, which it reads back when it is made.
 */
public final class PrefsHelper {
    /**
     * This file is separate from PrefsKeys.PREFS_NAME, so camera settings do not mix with the app
     * settings.
     */
    public static final String PREFS_NAME = "Telescope";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
