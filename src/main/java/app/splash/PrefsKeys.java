package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings file. SplashConfigListener writes the ad settings into it from the remote
 * config; until that has run once, every reader here returns its default.
 */
public final class PrefsKeys {
    /**
     * Renaming this file loses every value already saved under the old name.
     */
    public static final String PREFS_NAME = "AppPreferences";

    /**
     * AdsInitializer opens the same file, so both see the values the remote config wrote.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Nothing in the app sells the premium version, so this stays false unless the key is set. */
    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean("isPremium", false);
    }

    public static boolean isAppReview(Context context) {
        return prefs(context).getBoolean("appReviewAdmob", false);
    }

    public static boolean isOpenAdSkipped(Context context) {
        return prefs(context).getBoolean("OpenAdSkipped", false);
    }

    public static boolean isOfferWallActive(Context context) {
        return prefs(context).getBoolean("active_offer_wall", false);
    }

    /** 0 is StartApp, the only provider the app has code for. */
    public static int getOfferWallProvider(Context context) {
        return prefs(context).getInt("OfferWallProvider", 0);
    }

    /** How many interstitial requests are let through without an ad after one was shown. */
    public static int getTimeShowAds(Context context) {
        // With the default 0 the count is already reached after a reset, so no request is skipped.
        return prefs(context).getInt("TimeShowAds", 0);
    }

    public static boolean getReloadNativeAds(Context context) {
        return prefs(context).getBoolean("ReloadNativeAds", false);
    }

    /** 0 shows the app-open ad on start and at the end of the splash. */
    public static int getAdmobOpenMode(Context context) {
        return prefs(context).getInt("OpenAdsMode", 0);
    }

    /** The splash waits for the app-open ad instead of an interstitial. */
    public static boolean getStartAppWithOnlyOpenAds(Context context) {
        return prefs(context).getBoolean("StartAppWithOnlyOpenAds", false);
    }

    /** Seconds the splash waits for an ad before it goes on without one. */
    public static int getMaxWaitTime(Context context) {
        // 5 seconds until the remote config stores another value.
        return prefs(context).getInt("TimeWaitLoadAdsSplash", 5);
    }

    /** The language code chosen on the language screen, null until one is chosen. */
    public static String getLanguage(Context context) {
        return prefs(context).getString("LanguageSelected", null);
    }

    public static void setLanguage(Context context, String langCode) {
        // apply writes to disk in the background, but a read in this process right after already
        // sees the new value.
        prefs(context).edit().putString("LanguageSelected", langCode).apply();
    }

    public static void setSplashVisible(Context context, boolean passed) {
        // Written with apply, so a read right after already sees it.
        prefs(context).edit().putBoolean("SplashVisible", passed).apply();
    }
}
