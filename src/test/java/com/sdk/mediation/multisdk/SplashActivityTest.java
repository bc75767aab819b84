/*
 * Robolectric tests check where the splash screen sends the user. Offline on first launch it goes
 * straight to the language screen. Online it waits for the ad up to the stored maximum wait, then
 * opens the intro. Once the intro flag is cleared, it goes home. setUp clears the Firebase
 * instances and the static ad fields, so no test sees an ad or app left from another test.
 */
package com.sdk.mediation.multisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.norbelor.cameraultra.magnifier.MainActivity;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import ads2.AdBannerLoader;
import app.splash.PrefsKeys;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context app;

    @Before
    public void setUp() {
        // Empties FirebaseApp's registry so the splash can initialise Firebase again in this test.
        FirebaseApp.clearInstancesForTest();
        AdBannerLoader.interstitialAd = null;
        AdBannerLoader.adIndex = 3;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Installs a Wi-Fi NetworkInfo, connected or disconnected, as the active network that the
     * splash reads.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /**
     * Gives null when nothing has been started yet, which the online test uses to show the splash
     * is still waiting.
     */
    private Intent next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void offlineFirstLaunchGoesToTheLanguageScreenAtOnce() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LanguageStartActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineLaunchWaitsForTheAdThenGoesOn() {
        setOnline(true);
        PrefsKeys.setLanguage(app, "en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(next(splash));
        // Idling one second past the maximum wait makes the timeout fire. The progress text then
        // reads 100% and the intro is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PrefsKeys.getMaxWaitTime(app) + 1));
        assertEquals(WelcomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("100%", splash.progressText.getText().toString());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        setOnline(false);
        PrefsKeys.setLanguage(app, "en");
        // A stored language plus IntroSetupFistOpen false counts as a later launch, so even
        // offline the splash opens home.
        app.getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit().putBoolean("IntroSetupFistOpen", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
