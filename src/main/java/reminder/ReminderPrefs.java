package reminder;

import android.content.SharedPreferences;

/**
 * The daily reminder settings: its time of day (any instant on that day, only HH:mm counts) and
 * whether it is on. prefs is the file PREFS_NAME, opened by the notification settings screen.
 */
public final class ReminderPrefs {
    public static final String PREFS_NAME = "PreferencesUtils_1";
    public static final String KEY_TIME = "time_notification";
    public static final String KEY_ENABLED = "enable_notification";

    /**
     * Null until the notification settings screen opens it. Meanwhile the getters answer as if
     * nothing were saved.
     */
    public static SharedPreferences prefs;

    /** 0 while no time has been saved. */
    public static long getTimeMillis() {
        return prefs == null ? 0 : prefs.getLong(KEY_TIME, 0);
    }

    public static boolean isEnabled() {
        return prefs != null && prefs.getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        // While prefs is null the change is dropped without notice.
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }
}
