/*
 * Full-screen callback for a shown interstitial that keeps the static
 * AdBannerLoader.showingInterAds flag in step with the ad's screen state. The flag turns true when
 * the ad is shown and false when it is dismissed or fails to show, so other code can tell whether
 * an interstitial is covering the screen. It holds the activity for the click logger and the ad
 * whose unit id is logged on a click.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.nx1;

import tracking.AdClickLogger;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final Activity activity;
    public final InterstitialAd interstitialAd;

    public InterstitialCallback(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        String adUnitId = interstitialAd.getAdUnitId();
        AdClickLogger.logAdClick(activity, adUnitId);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared on dismissal so the flag does not stay true after the ad closes.
        AdBannerLoader.showingInterAds = false;
        nx1.k("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show clears the flag too, so neither ending leaves it set.
        AdBannerLoader.showingInterAds = false;
        nx1.k("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdBannerLoader.showingInterAds = true;
        nx1.k("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
    }
}
