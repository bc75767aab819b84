/*
 * Handles the result of one interstitial load request and drives the retry chain over interstitial
 * unit ids held in AdBannerLoader. A failure lowers AdBannerLoader.adIndex and asks
 * AdBannerLoader.loadInterstitial to try again, using the activity taken from the listener. A
 * success stores the ad in AdBannerLoader.interstitialAd, records in interLoadedIndex which index
 * produced it, and resets adIndex to 3 for the next chain. The activity field is used only for
 * paid-event logging.
 */
package ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.nx1;

import tracking.AdClickLogger;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdConfigListener listener;
    public final Activity activity;

    public InterstitialLoadCallback(AdConfigListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        nx1.k("loadInterAdAdmob ->3number_InterAd: " + AdBannerLoader.adIndex);
        // Retry with the next interstitial unit id until none are left
        if (--AdBannerLoader.adIndex >= 0) {
            AdBannerLoader.loadInterstitial(listener.activity);
        } else {
            // Reset for the next chain. interLoadedIndex gets -2, a value onAdLoaded here
            // writes only if the counter itself was -2.
            AdBannerLoader.adIndex = 3;
            nx1.k("loadInterAdAdmob ->4number_InterAd: " + AdBannerLoader.adIndex);
            AdBannerLoader.interLoadedIndex = -2;
            nx1.k("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: " + AdBannerLoader.interLoadedIndex);
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        ad.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                nx1.k("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                ResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo();
                String mediationAdapterClassName = loadedAdapterResponseInfo.getMediationAdapterClassName();
                AdClickLogger.logPaidEvent(activity, adValue, ad.getAdUnitId(), mediationAdapterClassName);
            }
        });
        // Recorded before adIndex is reset, so interLoadedIndex keeps the index that actually
        // loaded, for example 2 after a failure at 3.
        AdBannerLoader.interLoadedIndex = AdBannerLoader.adIndex;
        nx1.k("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: " + AdBannerLoader.interLoadedIndex);
        AdBannerLoader.adIndex = 3;
        AdBannerLoader.interstitialAd = ad;
    }


}
