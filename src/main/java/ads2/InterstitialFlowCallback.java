/*
 * Receives full-screen events for an interstitial that showInterstitial shows directly, and turns
 * them into AdBannerLoader state and InterstitialFlowListener results. Showing sets
 * showingInterAds. Dismissal clears the flag, resets the show count and adIndex, then reports
 * onAdClosed. A failed show reports onAdUnavailable and then clears the flag.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.nx1;

import tracking.AdClickLogger;

public final class InterstitialFlowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final InterstitialAd interstitialAd;
    public final InterstitialResult callback;

    public InterstitialFlowCallback(Activity activity, InterstitialAd interstitialAd, AdBannerLoader.InterstitialFlowListener callback) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Each click is passed to AdClickLogger with this ad's unit id.
        AdClickLogger.logAdClick(activity,interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdBannerLoader.showingInterAds = false;
        nx1.k("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
        // A count of 0 makes the reload check inside onAdClosed load a new interstitial, and the
        // next show waits out the full threshold.
        AdBannerLoader.interShowCount=0;
        AdBannerLoader.adIndex = 3;
        callback.onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The count is left as it was, so the reload check in onAdUnavailable reloads only if it
        // is already 0.
        callback.onAdUnavailable();
        nx1.k("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
        AdBannerLoader.showingInterAds = false;
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdBannerLoader.showingInterAds = true;
        nx1.k("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
    }
}
