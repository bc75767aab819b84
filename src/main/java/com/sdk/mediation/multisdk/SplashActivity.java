/*
 * Runs the launch screen: a full-screen logo that changes in timed steps and a progress bar.
 * Meanwhile onCreate sets the static SettingsNavigator options, writes preference values and, when
 * a network is active, registers the device and starts a Firebase Remote Config fetch whose
 * completion goes to SplashConfigListener. finishLoading, called directly when offline, shows an
 * interstitial or, in open-ads-only mode, goes through showOpenAd. The shown ad callbacks end in
 * loadMain, which chooses the next screen from stored state and finishes the splash. stepHandler
 * holds the pending step tasks and is cleared in onDestroy.
 */
package com.sdk.mediation.multisdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.nx1;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sdk.admobMeditationSdk.AppOpenAdmobManager;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.permission.RequestPermissionActivity;
import com.norbelor.cameraultra.magnifier.MainActivity;
import com.norbelor.cameraultra.magnifier.R;

import ads2.AdBannerLoader;
import ads2.App;
import ads2.InterstitialResult;
import app.splash.ConfigRequest;
import app.splash.DeviceRegistrar;
import app.splash.PrefsKeys;
import app.splash.SplashConfigListener;
import base.BaseActivity;
import navigation.SettingsNavigator;
import permission.PermissionChecker;
import app.splash2.SplashCallback;
import app.splash2.SplashFadeInTask;
import app.splash2.SplashImage2Task;
import app.splash2.SplashImage3Task;
import app.splash2.SplashImage4Task;
import app.splash2.SplashImage5Task;
import app.splash2.SplashSdkCallback;
import splashprogress.SplashProgress;
import startup.AppStartup;


public class SplashActivity extends BaseActivity {
    public static final int DUMMY_INDEX = 0;
    /**
     * Refers to the activity from inside the anonymous ad callbacks, where this would mean the
     * callback object.
     */
    public final SplashActivity selfRef = this;
    public ImageView logoImage;
    public TextView titleText;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Created with the activity on the main thread, so the posted step tasks run there; onDestroy
     * removes all of them.
     */
    public final Handler stepHandler = new Handler();

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so step tasks still queued
        // never touch the destroyed activity.
        stepHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Routing order: with no stored language, LanguageStartActivity opens. Otherwise, while
     * "IntroSetupFistOpen" is true (its default when never written), WelcomeActivity opens.
     * Failing both, MainActivity opens, or RequestPermissionActivity when the permission flag is
     * set and PermissionChecker.hasPermissions fails. Every route finishes the splash.
     */
    public final void loadMain() {
        nx1.k("AdsV3 -> loadMain -> LanguageSelected: " + PrefsKeys.getLanguage(selfRef));
        final String PREFS_NAME = PrefsKeys.PREFS_NAME;
        nx1.k("AdsV3 -> loadMain -> getFistOpenIntro: " + getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean("IntroSetupFistOpen", true));


        if (PrefsKeys.getLanguage(selfRef) == null) {
            nx1.k("AdsV3 -> loadMain -> LanguageStartActivity call");
            startActivity(new Intent(selfRef, LanguageStartActivity.class));
        } else {
            // Set to true only on the routes past the language check; onCreate stored false.
            PrefsKeys.setSplashVisible(selfRef, true);

            if (getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean("IntroSetupFistOpen", true)) {
                nx1.k("AdsV3 -> loadMain -> WelcomeActivity call");
                startActivity(new Intent(selfRef, WelcomeActivity.class));
            } else {
                nx1.k("AdsV3 -> loadMain -> HomePage call");

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

                // onCreate writes false under this key on every launch, and apply updates the
                // in-memory preferences at once, so on this path the read returns false and
                // MainActivity opens.
                if (prefs.getBoolean("ShowActivityPermission", false)) {

                    if (PermissionChecker.hasPermissions(selfRef)) {
                        startActivity(new Intent(selfRef, MainActivity.class));
                    } else {
                        startActivity(new Intent(selfRef, RequestPermissionActivity.class));
                    }

                } else {
                    startActivity(new Intent(selfRef, MainActivity.class));
                }
                finish();
            }
        }
        // Runs on every route, including the language one, so the splash is removed from the back
        // stack.
        finish();
        nx1.k("AdsV3 "
                + "-----------------------------END SPLASH---------------");
    }

    /**
     * With open-ad mode 0 the app-open manager is asked to show an ad. A skipped ad falls back to
     * an interstitial, and both interstitial outcomes, like a dismissed open ad, call loadMain.
     * Any other mode calls loadMain directly.
     */
    public final void showOpenAd() {
        if (PrefsKeys.getAdmobOpenMode(getApplicationContext()) == 0) {
            nx1.k("AdsV3 Admob Openads -> showAdsOpenV2 -> ADMOB_OPEN_MODE");
            App.instance.appOpenManager.showAdIfAvailable(this, new AppOpenAdmobManager.AdShowCallback() {
                @Override
                public void onAdSkipped() {
                    nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
                    nx1.k("AdsV3 Splash => INTER_ADS Loaded -> Show Ads Inter");
                    AdBannerLoader.showInterstitial(selfRef,true, new InterstitialResult() {
                        @Override
                        public void onAdClosed() {
                            loadMain();
                        }

                        @Override
                        public void onAdUnavailable() {
                            loadMain();
                        }
                    });
                }

                @Override
                public void onAdDismissed() {
                    nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
                    loadMain();
                }
            });

        } else {
            loadMain();
        }

    }

    /**
     * Marks loading complete at 100% and hides the loading view before any ad is shown.
     */
    public final void finishLoading() {

        progressText.setText("100%");
        progressBar.setProgress(100);
        findViewById(R.id.loadingViewSplash).setVisibility(View.INVISIBLE);


        if (PrefsKeys.getStartAppWithOnlyOpenAds(selfRef)) {
            showOpenAd();
        } else {

            nx1.k("AdsV3 Splash => showAdsWhenOpenApp : " +  AdBannerLoader.showAdsWhenOpenApp + " and inter: " +  AdBannerLoader.interstitialAd);
            // Re-checks the same condition as above. The result only differs if the flag changes
            // between the two calls.
            if (PrefsKeys.getStartAppWithOnlyOpenAds(selfRef)) {
                showOpenAd();
            } else {
                nx1.k("AdsV3 Splash => INTER_ADS Loaded -> Show Ads Inter");
                // SplashSdkCallback gets this activity and receives the interstitial's outcome.
                AdBannerLoader.showInterstitial(selfRef,true, new SplashSdkCallback(SplashActivity.this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);

        // Statics read by the later screens: showSkip and useBlurBackground by WelcomeActivity,
        // and gridSpan by LanguageStartActivity. They are set here, before loadMain can open
        // either screen.
        SettingsNavigator.showSkip = true;
        SettingsNavigator.showAdsOnStart = false;
        SettingsNavigator.homeActivity = MainActivity.class;
        SettingsNavigator.useBlurBackground = false;
        SettingsNavigator.gridSpan = 1;


        String packetApp = getPackageName();
        // Each value goes through its own editor with apply, which writes to disk in the
        // background; the in-memory values are readable right after each apply.
        SharedPreferences.Editor editor = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString("PacketApp",  packetApp);
        editor.apply();

        String notificationTitle = getString(R.string.app_name);
        SharedPreferences.Editor editor1 = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
        editor1.putString("NotificationTitle",  notificationTitle);
        editor1.apply();

        String notificationContent = getString(R.string.app_name);
        SharedPreferences.Editor editor2 = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
        editor2.putString("NotificationContent",  notificationContent);
        editor2.apply();

        SharedPreferences.Editor editor3 = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
        editor3.putBoolean("ShowActivityAllowNotification",  false);
        editor3.apply();


        // Reset to false on every launch, which is the value loadMain and
        // WelcomeActivity.finishIntro then read.
        SharedPreferences.Editor editor4 = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
        editor4.putBoolean("ShowActivityPermission",  false);
        editor4.apply();


        PrefsKeys.setSplashVisible(selfRef, false);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen, leaving the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        logoImage = findViewById(R.id.splashlogo);
        titleText = findViewById(R.id.tvTitle);
        findViewById(R.id.loadingViewSplash).setVisibility(View.VISIBLE);
        // Step 1 pairs with img_splash_1 set next; it is the starting state for the timed tasks
        // posted below.
        SplashProgress.step = 1;
        logoImage.setImageResource(R.drawable.img_splash_1);
        titleText.setVisibility(View.GONE);

        // The five animation steps run 500, 1500, 3000, 4500 and 6000 ms after creation, on the
        // main thread. Those still waiting are cancelled when the activity is destroyed.
        stepHandler.postDelayed(new SplashFadeInTask(this),500);
        stepHandler.postDelayed(new SplashImage2Task(this),1500);
        stepHandler.postDelayed(new SplashImage3Task(this),3000);
        stepHandler.postDelayed(new SplashImage4Task(this),4500);
        stepHandler.postDelayed(new SplashImage5Task(this),6000);


        progressBar = findViewById(R.id.progress_splash);
        progressText = findViewById(R.id.progressCount);
        progressText.setText("0%");
        progressBar.setProgress(0);
        progressBar.setMax(100);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network; either null or a
        // disconnected network sends the flow straight to finishLoading.
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            //device was connected to a network, there is a possibility that there is an internet connection
            final DeviceRegistrar deviceRegistrar = new DeviceRegistrar();
            final SplashCallback splashCallback = new SplashCallback(SplashActivity.this);
            DeviceRegistrar.register(SplashActivity.this, "getDevice");

            AppStartup.init(this);
            SharedPreferences prefs = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE);

            // FistOpen defaults to true, which gives install "0"; once false it gives "1". Here
            // install only goes into the log line below.
            boolean FistOpen = prefs.getBoolean("FistOpen", true);

            String install = "0";
            if (FistOpen) {
                install = "0";
            } else {
                install = "1";
            }
            nx1.k("callAPI key: " + getPackageName());
            nx1.k("callAPI version: " + Build.VERSION.SDK_INT + " install: " + install);



            // Bundles the registrar, this activity and the splash callback for
            // SplashConfigListener.
            final ConfigRequest request = new ConfigRequest(deviceRegistrar, this, splashCallback);

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // 60 seconds is the minimum fetch interval; the defaults come from the XML resource.
            mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(60L).build());
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            // SplashConfigListener receives completion and carries the flow on to finishLoading.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new SplashConfigListener(request, mFirebaseRemoteConfig));
        } else {
            // Offline, device registration and the config fetch are skipped and the ad and
            // navigation step starts at once.
            finishLoading();
        }
    }
}
