/*
 * Delayed step of the dialog path in showInterstitial that shows the cached interstitial. It
 * resets the show count to 0 and calls the listener's onAdClosed before showing, so the caller
 * continues and the reload check starts a new load while this ad is on screen. DialogDismisser is
 * posted to run 1500 ms later with the same AdsHelper.
 */
package ads2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.nx1;

import app.splash.PrefsKeys;

public final class InterstitialShowTask implements Runnable {
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public final InterstitialResult callback;
    public final AdsHelper adManager;

    public InterstitialShowTask(AdsHelper adManager, Activity activity, InterstitialAd interstitialAd, AdBannerLoader.ShowFlowListener callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdBannerLoader.showingInterAds = false;
        // Premium status is read again here, after the 1000 ms delay.
        if (PrefsKeys.isPremium(activity)) {
            callback.onAdClosed();
            return;
        }
        // InterstitialCallback, not InterstitialFlowCallback, receives this ad's full-screen
        // events.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity, interstitialAd));
        AdBannerLoader.interShowCount = 0;
        nx1.k("AdmobInitializeAdsCheckIn -> 1");
        callback.onAdClosed();
        new Handler().postDelayed(new DialogDismisser(adManager, activity), 1500L);
        interstitialAd.show(activity);
        AdBannerLoader.showingInterAds = true;
        Log.e("TAG", "onShowSplash: mInterstitial dialog .show -> index return: " + AdBannerLoader.adIndex);
    }
}
