/*
 * Handles the interstitial outcome on the splash screen. A closed ad goes straight to loadMain. An
 * unavailable ad falls back to the app-open ad through App.instance.appOpenManager when
 * getAdmobOpenMode is 0, and goes to loadMain otherwise.
 */
package app.splash2;

import com.sdk.mediation.multisdk.SplashActivity;

import ads2.App;
import ads2.InterstitialResult;
import app.splash.PrefsKeys;

public final class SplashSdkCallback implements InterstitialResult {
    public final SplashActivity activity;

    public SplashSdkCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.loadMain();
    }

    @Override
    public final void onAdUnavailable() {
        // Only mode 0 enables the open-ad fallback, and any other value skips it.
        if (PrefsKeys.getAdmobOpenMode(this.activity.getApplicationContext()) == 0) {
            App.instance.appOpenManager.showAdIfAvailable(this.activity, new OpenAdCallback(this));
        } else {
            this.activity.loadMain();
        }
    }
}
