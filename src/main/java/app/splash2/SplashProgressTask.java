/*
 * Polling loop for the splash screen. Each run bumps the static AdBannerLoader.splashTicks counter
 * and shows it as a percentage of getMaxWaitTime. It then either calls finishLoading or reposts
 * itself one second later on the same handler. The loop ends when the counter reaches the limit or
 * when the ad index it watches becomes 0 or more. LoadSdkDataTask resets splashTicks to 0 before
 * the first run. Because the counters are static, two loops running at once would advance the same
 * count.
 */
package app.splash2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.internal.ads.nx1;
import com.sdk.mediation.multisdk.SplashActivity;

import ads2.AdBannerLoader;
import app.splash.PrefsKeys;

// Ticks once a second, updating the splash progress until an ad is ready or the wait time runs out.
public final class SplashProgressTask implements Runnable {
    public final SplashActivity activity;
    /**
     * context is the activity's selfRef and is used for preference lookups, while activity
     * supplies the progress views and finishLoading.
     */
    public final Activity context;
    public final Handler handler;

    public SplashProgressTask(SplashActivity splashActivity, SplashActivity activity, Handler handler) {
        this.activity = splashActivity;
        this.context = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        AdBannerLoader.splashTicks++;
        // Float division keeps the fraction. For example, with a maximum wait of 8, tick 3 gives 3
        // / 8 * 100 = 37.5, which the cast turns into 37. On tick 8 it reaches 100, and the check
        // below then ends the loop.
        int percent = (int) ((float) AdBannerLoader.splashTicks / PrefsKeys.getMaxWaitTime(this.context) * 100.0f);
        this.activity.progressText.setText(percent + "%");
        this.activity.progressBar.setProgress(percent);
        nx1.k("AdsV3 Splash WithOnlyOpenAds Checking time: " + AdBannerLoader.splashTicks + " ?= " + PrefsKeys.getMaxWaitTime(this.context));
        // The time limit is checked before any ad state, so on the last tick the screen finishes
        // even if no ad has loaded. removeCallbacks drops any copy of this task still queued.
        if (AdBannerLoader.splashTicks >= PrefsKeys.getMaxWaitTime(this.context)) {
            nx1.k("AdsV3 Splash WithOnlyOpenAds => not fill any ads -> goto homepage ");
            this.activity.finishLoading();
            this.handler.removeCallbacks(this);
            return;
        }
        nx1.k("AdsV3 Splash => still On time wait load ads ");
        // Only-open-ads mode waits for openLoadedIndex to reach 0 or more. Otherwise it waits for
        // interLoadedIndex.
        if (PrefsKeys.getStartAppWithOnlyOpenAds(this.context)) {
            if (AdBannerLoader.openLoadedIndex < 0) {
                nx1.k("AdsV3 Splash => Loading... OnlyOpenAds: " + AdBannerLoader.openLoadedIndex + " and inter: " + AdBannerLoader.interLoadedIndex);
                // Each repost adds one tick, so the whole wait lasts about getMaxWaitTime seconds
                // at most.
                this.handler.postDelayed(this, 1000L);
                return;
            }
            this.activity.finishLoading();
            this.handler.removeCallbacks(this);
        } else if (AdBannerLoader.interLoadedIndex >= 0) {
            this.activity.finishLoading();
            this.handler.removeCallbacks(this);
        } else {
            nx1.k("AdsV3 Splash => Loading... open check inter : " + AdBannerLoader.openLoadedIndex + " and inter: " + AdBannerLoader.interLoadedIndex);
            // Every branch either finishes or reposts. Returning without either would freeze the
            // progress display.
            this.handler.postDelayed(this, 1000L);
        }
    }
}
