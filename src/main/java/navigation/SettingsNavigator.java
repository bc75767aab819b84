package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.splash.PrefsKeys;

/**
 * How the onboarding screens look and where they lead. SplashActivity sets the statics before any
 * of those screens opens.
 */
public final class SettingsNavigator {
    public static boolean showSkip = true;
    public static boolean showAdsOnStart;
    public static boolean useBlurBackground;
    /** When all permissions are granted, wait for the Next tap instead of going on by itself. */
    public static boolean waitForNextTap;
    /**
     * Must be set before openHome runs, because it is the Intent target.
     */
    public static Class homeActivity;
    /**
     * A span of 1 means a single column until it is changed.
     */
    public static int gridSpan = 1;
    /** 1 picks the first language row layout, anything else the second. */
    public static int layoutType;
    public static ArrayList<IntroPage> introPages = new ArrayList<>();

    /**
     * Ends the onboarding: the intro is recorded as seen, so later launches go straight home, and
     * the home screen replaces this one.
     */
    public static void openHome(Activity activity) {
        // The key is kept exactly as spelled. A corrected spelling would be a different key, and
        // the intro would show again.
        activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("IntroSetupFistOpen", false).apply();
        activity.startActivity(new Intent(activity, homeActivity));
        // Finished so that Back from home does not return to the onboarding.
        activity.finish();
    }

    /** After the permission screen there is only home left. */
    public static void navigateNext(Activity activity) {
        openHome(activity);
    }

    /** After the notification settings there is only home left. */
    public static void openSettings(Activity activity) {
        openHome(activity);
    }
}
