/*
 * Loads and shows one app-open ad when the app process comes to the foreground, if a preference
 * mode allows it. The constructor registers the manager for activity callbacks, which track the
 * screen to show over, and for process lifecycle events, whose onStart calls showAdIfAvailable.
 * Loading walks down the ad unit list in AdBannerLoader and shares the openAdIndex and
 * openLoadedIndex statics with that class. A loaded ad stays usable for four hours. After each
 * dismissal or failed show, the index resets to 3 and a new load starts, so an ad is normally kept
 * ready for the next foreground.
 */
package com.sdk.admobMeditationSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.nx1;

import ads2.AdBannerLoader;
import ads2.App;

import app.splash.AdsInitializer;
import app.splash.PrefsKeys;

import java.util.Date;

public class AppOpenAdmobManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Holds at most one loaded ad. It is cleared after it is shown or fails to show, so no ad is
     * shown twice.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Guards against stacked requests. It is true from the start of a load until either load
     * callback runs.
     */
    public boolean isLoading = false;
    /**
     * The process onStart reads this field, and only onActivityStarted sets it.
     */
    public Activity currentActivity;
    public boolean isShowing = false;

    public AppOpenAdmobManager(App app) {
        AdsInitializer.init(app);
        // The activity callbacks registered here are what fill currentActivity for the process
        // onStart below.
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until then, but
     * isAdAvailable checks appOpenAd first, so the 0 is never judged fresh.
     */
    public long loadTime = 0;

    // interface to handle callbacks
    public interface AdShowCallback {
        void onAdDismissed();

        void onAdSkipped();
    }

    /**
     * An ad counts as available only while it is non-null and younger than maxWaitTime. That limit
     * is 4*60*60*1000 = 14,400,000 ms, which fits in an int before it widens to long. An ad loaded
     * at 10:00 is refused from 14:00 on, and showAdIfAvailable then reloads.
     */
    public boolean isAdAvailable() {
        // Set the maximum time (in milliseconds) to check for expiration
        long maxWaitTime = 4 * 60 * 60 * 1000;  // 4 hours

        if (this.appOpenAd != null) {
            nx1.k("AppOpenAdManager isAdAvailable -> appOpenAd != null");
        }

        // Return true if the ad exists and hasn't expired
        return appOpenAd != null && (new Date().getTime() - loadTime < maxWaitTime);
    }

    /**
     * Review mode stops all loading. A skipped open ad sets openLoadedIndex to 2 without making a
     * request. Otherwise a request starts only when none is in flight and no fresh ad is held, so
     * repeated calls never stack loads.
     */
    public void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (PrefsKeys.isAppReview(context)) {
            nx1.k("AppOpenAdManager AdmobReivew");
            return;
        } else  if (PrefsKeys.isOpenAdSkipped(context)) {
            AdBannerLoader.openLoadedIndex=2;
            return;
        }

        if (!isLoading && !isAdAvailable()) {
            // openAdIndex is both the attempt counter and the index into appOpenUnitIds. A
            // negative value left by an exhausted run restarts at 3, so the array needs at least
            // four entries.
            if(AdBannerLoader.openAdIndex < 0){
                AdBannerLoader.openAdIndex = 3;
            }
            nx1.k("AppOpenAdManager  call  loadAdOpen -> id_ Ads:  " + AdBannerLoader.appOpenUnitIds[AdBannerLoader.openAdIndex] + " , "+ AdBannerLoader.openAdIndex);

            // This is set before the asynchronous load, so a call that arrives before either
            // callback is turned away by the check above.
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AdBannerLoader.appOpenUnitIds[AdBannerLoader.openAdIndex], request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                            // Records which list index succeeded.
                            AdBannerLoader.openLoadedIndex=AdBannerLoader.openAdIndex;
                            nx1.k("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  " + AdBannerLoader.openLoadedIndex);
                            AppOpenAdmobManager.this.appOpenAd = appOpenAd;
                            isLoading = false;
                            // Starts the four-hour freshness window that isAdAvailable checks.
                            loadTime = (new Date()).getTime();
                            Log.e("AppOpenAdManager", "onAdLoaded.");
                            // Revenue reporting is attached at load, using the context passed to
                            // loadAd.
                            appOpenAd.setOnPaidEventListener(new PaidEventReporter(context, appOpenAd));

                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // This must be cleared before the retry below, because loadAd refuses
                            // to start while isLoading is true.
                            isLoading = false;
                            // Each failure retries with the next lower index: 3, 2, 1, 0. When
                            // index 0 fails, the counter is -1 and openLoadedIndex becomes -2.
                            // Nothing retries until the counter is reset.
                            --AdBannerLoader.openAdIndex;
                            if (AdBannerLoader.openAdIndex >= 0) {
                                // The retry goes back through loadAd. It runs the review and skip
                                // checks again and reads the lowered index, so a failure at 3
                                // tries unit 2 next.
                                loadAd(context);
                            } else {
                                Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                                AdBannerLoader.openLoadedIndex=-2;
                                nx1.k("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  " + AdBannerLoader.openLoadedIndex);
                            }
                        }
                    });

        }
    }

    /**
     * Each path that does not show calls onAdSkipped, except the already-showing path, which
     * returns without any callback.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull final AdShowCallback callback) {
        if (isShowing) {
            Log.e("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (PrefsKeys.isAppReview(activity)) {
            nx1.k("AppOpenAdManager AdmobReivew");
            callback.onAdSkipped();
            return;
        }
        if (!isAdAvailable()) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
            callback.onAdSkipped();
            // A missing or stale ad starts a load here, so the next foreground can show it.
            loadAd(activity);
            return;
        }

        Log.e("AppOpenAdManager", "Will show ad.");

        // The callbacks are installed before show() so that no event from the show can be missed.
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        appOpenAd = null;
                        isShowing = false;
                        Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.onAdDismissed();
                        // The index goes back to the top of the list. A new run of attempts from 3
                        // down to 0 starts, even if the last run was exhausted.
                        AdBannerLoader.openAdIndex = 3;
                        // appOpenAd was cleared above, so isAdAvailable is false and the old ad
                        // does not block this load.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when ad fails to show.
                        appOpenAd = null;
                        isShowing = false;
                        Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        // The caller gets onAdSkipped here rather than onAdDismissed, then the
                        // same reset and reload as on dismissal.
                        callback.onAdSkipped();
                        AdBannerLoader.openAdIndex = 3;
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        // Replaces the PaidEventReporter attached at load with one that logs and
                        // then hands each paid event on to a reporter of its own.
                        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                nx1.k("Openads onPaidEvent id: " + adValue.getValueMicros()+ "  , "+ appOpenAd.getAdUnitId() );
                                // A new reporter is built for each event, with the activity the ad
                                // was shown over as its context.
                                new PaidEventReporter(activity, appOpenAd).onPaidEvent(adValue);
                            }
                        });

                    }
                });
        // This is set before show(), so activities started while the ad is up are not recorded as
        // currentActivity, and a second call returns early.
        isShowing = true;
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, currentActivity keeps pointing at the screen the ad was shown
        // over.
        if (!isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        nx1.k("AppOpenAdManager AdsHelper.showingInterAds : " + AdBannerLoader.showingInterAds);
        // Gives way to an interstitial that is already showing, so two full-screen ads never
        // overlap.
        if (AdBannerLoader.showingInterAds) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet -> AdsHelper.showingInterAds = true");
            return;
        }
        // Only mode 0 shows an open ad. The no-op callback means nothing waits on the result of
        // that show.
        if (PrefsKeys.getAdmobOpenMode(currentActivity) == 0) {
            nx1.k("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: TRUE");
            showAdIfAvailable(currentActivity, new NoOpShowCallback());
        } else {
            nx1.k("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: false");
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }
}
