/*
 * AsyncTask whose background step is empty, so its real work runs on the main thread in
 * onPostExecute, where it picks one of two splash paths from the AppLive flag. With AppLive true,
 * the default, it resets static counters in AdBannerLoader, starts an interstitial load and begins
 * the SplashProgressTask polling loop. Otherwise it schedules DelayedAdLoadTask after five
 * seconds. SplashCallback starts it when SDK loading fails.
 */
package app.splash2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.gms.internal.ads.nx1;
import com.sdk.mediation.multisdk.SplashActivity;

import ads2.AdBannerLoader;
import app.splash.PrefsKeys;

public final class LoadSdkDataTask extends AsyncTask {
    public final SplashActivity activity;

    public LoadSdkDataTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        // There is nothing to do off the main thread, so returning null hands control straight to
        // onPostExecute.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        SplashActivity activity = this.activity.selfRef;
        nx1.k("AdsV3 Splash startMainHomeV2  => getStartAppWithOnlyOpenAds: " + PrefsKeys.getStartAppWithOnlyOpenAds(activity));
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE);
        nx1.k("AdsV3 Splash startMainHomeV2  => getMediation: " + sharedPreferences.getBoolean("Mediation", false));
        // AppLive defaults to true, so a missing key takes the ad-waiting path.
        if (activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("AppLive", true)) {
            // These statics are shared with SplashProgressTask. interLoadedIndex of -1 means no
            // interstitial has loaded yet, and splashTicks at 0 restarts the progress count. Both
            // must be reset before the first tick is posted.
            AdBannerLoader.adIndex = 3;
            AdBannerLoader.interLoadedIndex = -1;
            AdBannerLoader.loadInterstitial(activity);
            nx1.k("AdsV3 Splash ->startMainHomeWithOnlyOpenAds");
            AdBannerLoader.splashTicks = 0;
            AdBannerLoader.interShowCount = 1000;
            Handler handler = new Handler();
            // A delay of 0 runs the first tick on the next pass of the message loop. The task then
            // reposts itself on this same handler.
            handler.postDelayed(new SplashProgressTask(this.activity, activity, handler), 0L);
        } else {
            AdBannerLoader.interShowCount = 1000;
            nx1.k("AdsV3 Splash startMainHomeWithAppDissible => App die or admob die");
            // Waits 5000 ms, then tries the interstitial, and either outcome leads to the main
            // screen.
            new Handler().postDelayed(new DelayedAdLoadTask(this.activity), 5000L);
        }
    }
}
