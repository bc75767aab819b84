package com.sdk.mediation.multisdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.MyApplication;
import com.google.android.gms.internal.ads.nx1;
import com.sdk.admobMeditationSdk.AppOpenAdmobManager;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.permission.RequestPermissionActivity;
import com.norbelor.cameraultra.magnifier.MainActivity;
import com.norbelor.cameraultra.magnifier.R;

import ads.AdBannerLoader;
import ads.AdConstants;
import ads.PermissionResult;
import app.splash.ConfigRequest;
import app.splash.DeviceRegistrar;
import app.splash.PrefsKeys;
import app.splash.SplashConfigListener;
import base.BaseActivity;
import ia.k_2;
import ia.o;
import navigation.SettingsNavigator;
import permission.PermissionChecker;
import splashflow.InterstitialCallback;
import splashflow.SplashCallback;
import splashflow.SplashStep1;
import splashflow.SplashStep2;
import splashflow.SplashStep3;
import splashflow.SplashStep4;
import splashflow.SplashStep5;
import splashprogress.SplashProgress;
import startup.AppStartup;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import p9.s_2;

import s7.i_2;
import s7.l_2;

/**
 * Launch screen. It resets the onboarding prefs, animates the logo through five timed steps, and
 * loads remote config when online. It then shows an ad and routes to the language picker, the
 * intro, the permission screen or MainActivity.
 */
public class SplashActivity extends BaseActivity {
    public static final int DUMMY_INDEX = 0;
    public final SplashActivity selfRef = this;
    public ImageView logoImage;
    public TextView titleText;
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Routing order: the language picker comes first until a language is saved, then the intro
     * while IntroSetupFistOpen is true, then home. The splash always finishes, so back never
     * returns to it.
     */
    public final void loadMain() {
        nx1.k("AdsV3 -> loadMain -> LanguageSelected: " + PrefsKeys.getSelectedLanguage(selfRef));
        final String PREFS_NAME = PrefsKeys.PREFS_NAME;
        nx1.k("AdsV3 -> loadMain -> getFistOpenIntro: " + getSharedPreferences(PREFS_NAME, 0).getBoolean("IntroSetupFistOpen", true));


        if (PrefsKeys.getSelectedLanguage(selfRef) == null) {
            nx1.k("AdsV3 -> loadMain -> LanguageStartActivity call");
            startActivity(new Intent(selfRef, LanguageStartActivity.class));
        } else {
            // Marks the splash as passed before the intro or home opens. onCreate resets this to
            // false.
            PrefsKeys.setSplashVisible(selfRef, true);

            if (getSharedPreferences(PREFS_NAME, 0).getBoolean("IntroSetupFistOpen", true)) {
                nx1.k("AdsV3 -> loadMain -> WelcomeActivity call");
                startActivity(new Intent(selfRef, WelcomeActivity.class));
            } else {
                nx1.k("AdsV3 -> loadMain -> HomePage call");

                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

                int URL_Redirect = AdConstants.value;
                // onCreate always writes false for this key before loadMain can run, so this
                // branch opens MainActivity unless the value is changed elsewhere.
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
        finish();
        nx1.k("AdsV3 "
                + "-----------------------------END SPLASH---------------");
    }

    /**
     * Ad mode 0 tries the app-open ad first. If it is not shown, an interstitial is tried instead.
     * Every path, whether closed, failed or not shown, ends in loadMain.
     */
    public final void showOpenAd() {
        if (PrefsKeys.getAdMode(getApplicationContext()) == 0) {
            nx1.k("AdsV3 Admob Openads -> showAdsOpenV2 -> ADMOB_OPEN_MODE");
            MyApplication.instance.appOpenAdmobManager.showAdIfAvailable(this, new AppOpenAdmobManager.ShowAdListener() {
                @Override
                public void onAdNotShown() {
                    nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
                    nx1.k("AdsV3 Splash => INTER_ADS Loaded -> Show Ads Inter");
                    AdBannerLoader.showInterstitial(selfRef,true, new PermissionResult() {
                        @Override
                        public void onAdClosed() {
                            loadMain();
                        }

                        @Override
                        public void onAdFailed() {
                            loadMain();
                        }
                    });
                }

                @Override
                public void onAdClosed() {
                    nx1.k("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
                    loadMain();
                }
            });

        } else {
            loadMain();
        }

    }

    /**
     * Reached either offline at once or after the config flow. It forces the progress to 100%
     * before any ad covers the screen.
     */
    public final void finishLoading() {

        progressText.setText("100%");
        progressBar.setProgress(100);
        findViewById(R.id.loadingViewSplash).setVisibility(View.INVISIBLE);


        if (PrefsKeys.isAdReady(selfRef)) {
            showOpenAd();
        } else {

            nx1.k("AdsV3 Splash => showAdsWhenOpenApp : " +  AdBannerLoader.showAdsWhenOpenApp + " and inter: " +  AdBannerLoader.interstitialAd);
            // Re-checks the same condition as above. The result only differs if isAdReady changes
            // between the two calls.
            if (PrefsKeys.isAdReady(selfRef)) {
                showOpenAd();
            } else {
                nx1.k("AdsV3 Splash => INTER_ADS Loaded -> Show Ads Inter");
                AdBannerLoader.showInterstitial(selfRef,true, new InterstitialCallback(SplashActivity.this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        D().t(1);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);

        // Static navigator settings are set here before any later screen reads them, so they must
        // stay ahead of the startActivity calls.
        SettingsNavigator.showSkip = true;
        SettingsNavigator.showAdsOnStart = false;
        SettingsNavigator.homeActivity = MainActivity.class;
        SettingsNavigator.useBlurBackground = false;
        SettingsNavigator.gridSpan = 1;


        String packetApp = getPackageName();
        // Each key is written with its own apply(). All five writes are asynchronous but ordered,
        // and the in-memory prefs update at once.
        SharedPreferences.Editor editor = getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit();
        editor.putString("PacketApp",  packetApp);
        editor.apply();

        String notificationTitle = getString(R.string.app_name);
        SharedPreferences.Editor editor1 = getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit();
        editor1.putString("NotificationTitle",  notificationTitle);
        editor1.apply();

        String notificationContent = getString(R.string.app_name);
        SharedPreferences.Editor editor2 = getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit();
        editor2.putString("NotificationContent",  notificationContent);
        editor2.apply();

        SharedPreferences.Editor editor3 = getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit();
        editor3.putBoolean("ShowActivityAllowNotification",  false);
        editor3.apply();


        SharedPreferences.Editor editor4 = getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit();
        // Forced to false on every launch, which turns off the permission detour in loadMain and
        // finishIntro.
        editor4.putBoolean("ShowActivityPermission",  false);
        editor4.apply();


        PrefsKeys.setSplashVisible(selfRef, false);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        int statusBarHeight = 0;
        // Looks up the platform status bar height. It stays 0 when the resource id is not found
        // (0).
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        logoImage = findViewById(R.id.splashlogo);
        titleText = findViewById(R.id.tvTitle);
        findViewById(R.id.loadingViewSplash).setVisibility(View.VISIBLE);
        SplashProgress.step = 1;
        logoImage.setImageResource(R.drawable.img_splash_1);
        titleText.setVisibility(View.GONE);

        // The five animation steps run 500, 1500, 3000, 4500 and 6000 ms after creation, on the
        // main thread. None of them are cancelled if the activity finishes first.
        new Handler().postDelayed(new SplashStep1(this),500);
        new Handler().postDelayed(new SplashStep2(this),1500);
        new Handler().postDelayed(new SplashStep3(this),3000);
        new Handler().postDelayed(new SplashStep4(this),4500);
        new Handler().postDelayed(new SplashStep5(this),6000);


        // progressBar and progressText are only bound here. A step that runs earlier than this
        // would see null, and the first step starts 500 ms later.
        progressBar = findViewById(R.id.progress_splash);
        progressText = findViewById(R.id.progressCount);
        progressText.setText("0%");
        progressBar.setProgress(0);
        progressBar.setMax(100);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network does not guarantee internet access. Offline skips config entirely
        // and goes straight to finishLoading.
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            //device was connected to a network, there is a possibility that there is an internet connection
            final DeviceRegistrar deviceRegistrar = new DeviceRegistrar();
            final SplashCallback splashCallback = new SplashCallback(SplashActivity.this);
            DeviceRegistrar.register(SplashActivity.this, "getDevice");

            AppStartup.init(this);
            SharedPreferences prefs = getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE);

            int URL_Redirect = AdConstants.value;

            // FistOpen true maps to install "0", otherwise "1". Here the value is only logged.
            boolean FistOpen = prefs.getBoolean("FistOpen", true);

            String install = "0";
            if (FistOpen) {
                install = "0";
            } else {
                install = "1";
            }
            nx1.k("callAPI key: " + getPackageName());
            nx1.k("callAPI version: " + Build.VERSION.SDK_INT + " install: " + install);



            final ConfigRequest request = new ConfigRequest(deviceRegistrar, this, splashCallback);

            s_2 executor = s_2.INSTANCE;

            h9.e app = h9.e.b();
            app.a();
            ia.f_2 mFirebaseRemoteConfig = ((o) app.d.a(o.class)).c();
            k_2.a builder = new k_2.a();
            // Sets 60 seconds as the minimum fetch interval on the settings builder before the
            // settings are applied asynchronously.
            builder.a = 60L;
            final k_2 configSettings = new k_2(builder);
            Executor configExecutor = mFirebaseRemoteConfig.c;
            l_2.c(new ia.d_2(mFirebaseRemoteConfig, configSettings), configExecutor);
            Context context = mFirebaseRemoteConfig.a;
            final HashMap defaults = new HashMap();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    final XmlPullParser xm = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xm.getEventType();
                    String tag = null;
                    String key = null;
                    String ss = null;
                    // XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT.
                    // The loop walks the defaults resource until the end of the document.
                    while (eventType != 1) {
                        if (eventType == 2) {
                            tag = xm.getName();
                        } else if (eventType == 3) {
                            // On the closing of each entry, the pair is stored only if both the
                            // key and value texts were seen, then both are reset for the next
                            // entry. An incomplete entry is logged and dropped.
                            if (xm.getName().equals("entry")) {
                                if (ss == null || key == null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    defaults.put(ss, key);
                                }

                                ss = null;
                                key = null;
                            }

                            // Clearing the tag on every end tag keeps whitespace text between
                            // elements from being taken as a key or value.
                            tag = null;
                        } else if (eventType == 4 && tag != null) {

                            // 0 for a "key" tag, 1 for a "value" tag
                            byte tagIndex = -1;
                            // Switching on a string hashCode needs the equals check as well,
                            // because different strings can share a hash.
                            switch(tag.hashCode()) {
                                case 106079:
                                    if (tag.equals("key")) {
                                        tagIndex = 0;
                                    }
                                    break;
                                case 111972721:
                                    if (tag.equals("value")) {
                                        tagIndex = 1;
                                    }
                            }

                            switch(tagIndex) {
                                case 0:
                                    ss = xm.getText();
                                    break;
                                case 1:
                                    key = xm.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }

                        eventType = xm.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }

            ja.f_2 defaultsContainer = null;
            try {
                Date unusedFetchTime = ja.f_2.h;
                new JSONObject();
                final Date fetchTime = ja.f_2.h;
                final JSONArray experimentsArray = new JSONArray();
                final JSONObject customVariables = new JSONObject();
                final JSONArray rolloutsArray = new JSONArray();
                // The parsed defaults become the configs object of the container. A JSON failure
                // leaves the container null, so the defaults are not stored.
                final JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new ja.f_2(configs, fetchTime, experimentsArray, customVariables, 0L, rolloutsArray);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                l_2.e(null);
            }

            if (defaultsContainer != null) {
                mFirebaseRemoteConfig.f.d(defaultsContainer).o(executor, new b3.g_2());
            }

            com.google.firebase.remoteconfig.internal.b_2 fetchHandler = mFirebaseRemoteConfig.g;
            com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.g;
            long defaultFetchInterval = com.google.firebase.remoteconfig.internal.b_2.i;
            // The fetch throttle comes from stored metadata, falling back to the handler's default
            // when it has not been stored yet.
            long minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
            HashMap customHeaders = new HashMap<>(fetchHandler.h);
            customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            i_2 fetchTask = fetchHandler.e.b();
            ja.g_2 fetchContinuation = new ja.g_2(fetchHandler, minimumFetchInterval, customHeaders);

            // The fetch runs on the handler's executor and then on the config executor.
            // SplashConfigListener receives completion and carries the flow on to finishLoading.
            fetchTask.g(fetchHandler.c, fetchContinuation)
                    .o(executor, new a5.c_2())
                    .o(configExecutor, new a5.b_2(mFirebaseRemoteConfig))
                    .c(new SplashConfigListener(request, mFirebaseRemoteConfig));
        } else {
            finishLoading();
        }
    }
}
