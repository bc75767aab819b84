package com.sdk.admobMeditationSdk;

/**
 * Used by onStart, where nothing waits for the ad outcome.
 */
public final class NoOpShowCallback implements AppOpenAdmobManager.AdShowCallback {
    @Override
    public void onAdDismissed() {
        // No action needed
    }

    @Override
    public void onAdSkipped() {
        // No action needed
    }
}
