package lb;

import android.app.Activity;

import com.google.android.gms.internal.ads.nx1;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads2.InterstitialResult;

/**
 * The StartApp interstitial that stands in when no AdMob interstitial is ready.
 */
public final class StartAppInterstitial {
    /**
     * Replaced on every load. While it is null, showInterstitial answers onAdUnavailable at once.
     */
    public static StartAppAd startAppAd;

    public static void loadInterstitial(Activity activity) {
        // A new ad for each call, so a show always uses the latest load.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                nx1.k("StartappIO -> interstitial loaded");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                nx1.k("StartappIO -> interstitial failed");
            }
        });
    }

    /**
     * Calls back exactly once: onAdClosed when the ad was shown and hidden, onAdUnavailable when
     * none was loaded or it could not be shown.
     */
    public static void showInterstitial(Activity activity, InterstitialResult callback) {
        if (startAppAd == null) {
            callback.onAdUnavailable();
            return;
        }
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Called only once the ad is hidden, so the caller goes on after it has left the
                // screen.
                callback.onAdClosed();
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // The failure path answers as unavailable, just like the case where nothing was
                // loaded.
                callback.onAdUnavailable();
            }
        });
    }
}
