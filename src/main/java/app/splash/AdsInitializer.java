package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import ads2.AdBannerLoader;
import ads2.AdConstants;

/**
 * Fills the four unit-id lists of AdBannerLoader: the ids the remote config stored, else the
 * built-in ones. Each list is '|'-separated and the loaders index it from 3 down to 0.
 */
public final class AdsInitializer {

    /**
     * Must run before any loader reads the lists. Later changes to the preferences apply only on
     * the next call.
     */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        // The separator is escaped because split takes a regex, and a bare "|" would split between
        // every character.
        AdBannerLoader.interstitialUnitIds = prefs.getString("Inter_Ids", AdConstants.interstitialIdList).split("\\|");
        AdBannerLoader.bannerUnitIds = prefs.getString("Banner_Ids", AdConstants.bannerIdList).split("\\|");
        AdBannerLoader.nativeUnitIds = prefs.getString("Native_Ids", AdConstants.nativeIdList).split("\\|");
        AdBannerLoader.appOpenUnitIds = prefs.getString("Open_Ids", AdConstants.appOpenIdList).split("\\|");
    }
}
