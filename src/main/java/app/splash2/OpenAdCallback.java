/*
 * Callback for the app-open ad shown from SplashSdkCallback. Whether the ad is dismissed or
 * skipped, it calls loadMain on the activity held by that SplashSdkCallback, so the splash
 * continues either way.
 */
package app.splash2;

import com.google.android.gms.internal.ads.nx1;
import com.sdk.admobMeditationSdk.AppOpenAdmobManager;

public final class OpenAdCallback implements AppOpenAdmobManager.AdShowCallback {
    public final SplashSdkCallback splashCallback;

    public OpenAdCallback(SplashSdkCallback callback) {
        this.splashCallback = callback;
    }

    @Override
    public final void onAdDismissed() {
        nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
        this.splashCallback.activity.loadMain();
    }

    @Override
    public final void onAdSkipped() {
        nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
        this.splashCallback.activity.loadMain();
    }
}
