/*
 * Runnable that reads the AppLive flag from the shared preferences and then asks
 * StartAppInterstitial to show an interstitial. Whether that ad is closed or turns out
 * unavailable, either callback moves on to the activity's loadMain. LoadSdkDataTask posts it with
 * a five-second delay when AppLive is false.
 */
package app.splash2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.nx1;
import com.sdk.mediation.multisdk.SplashActivity;

import ads2.InterstitialResult;
import lb.StartAppInterstitial;
import app.splash.PrefsKeys;

public final class DelayedAdLoadTask implements Runnable {
    public final SplashActivity activity;

    public DelayedAdLoadTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        // selfRef is the Context for both the preference read and the ad call. The AppLive value
        // read here, which defaults to true, is only passed to the next line and decides nothing
        // in this task.
        SharedPreferences sharedPreferences = activity.selfRef.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        nx1.k("AdsV3 Load getAppLive: " + sharedPreferences.getBoolean("AppLive", true));
        StartAppInterstitial.showInterstitial(activity.selfRef, new InterstitialResult() {
            @Override
            public final void onAdClosed() {
                DelayedAdLoadTask.this.activity.loadMain();
            }

            @Override
            public final void onAdUnavailable() {
                // Both outcomes lead to loadMain, so a missing ad does not leave the splash screen
                // stuck.
                DelayedAdLoadTask.this.activity.loadMain();
            }
        });
    }
}
