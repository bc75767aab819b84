package navigation;

import android.app.Activity;

import ads2.InterstitialResult;

/**
 * Opens home once the interstitial is over, whether or not one was shown.
 */
public final class OpenHomeCallback implements InterstitialResult {
    public final Activity activity;

    public OpenHomeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        // Both outcomes lead home, so the onboarding never waits on an ad.
        SettingsNavigator.openHome(activity);
    }

    @Override
    public void onAdClosed() {
        SettingsNavigator.openHome(activity);
    }
}
