/*
 * Robolectric tests of the ad layer: the interstitial gate, the StartApp fallback, app-open ads,
 * the splash preload and the banner and native slots, all run without a real ad fill. Loader state
 * is static and would survive from test to test, so setUp resets it and builds a fresh activity.
 * Interstitial outcomes are recorded as a string of callback tokens, so one assert checks both the
 * order and the number of answers.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.norbelor.cameraultra.magnifier.R;
import com.sdk.admobMeditationSdk.AppOpenAdmobManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.RewardedAdCreator;
import app.splash.PrefsKeys;
import lb.StartAppInterstitial;

@RunWith(RobolectricTestRunner.class)
public class AdsLayerTest {
    private Activity activity;
    private final StringBuilder calls = new StringBuilder();
    /**
     * Each callback appends its own token. The expected string therefore shows which outcome
     * happened, and also that each show call answered exactly once.
     */
    private final InterstitialResult recorder = new InterstitialResult() {
        @Override
        public void onAdUnavailable() {
            calls.append("unavailable;");
        }

        @Override
        public void onAdClosed() {
            calls.append("closed;");
        }
    };

    @Before
    public void setUp() {
        // A show count of 1000 and index 3 are the baseline the gate test counts from, where one
        // shown interstitial moves the count to 1001.
        AdBannerLoader.interShowCount = 1000;
        AdBannerLoader.adIndex = 3;
        AdBannerLoader.interstitialAd = null;
        AdBannerLoader.bannerAdIndex = 3;
        AdBannerLoader.nativeAdIndex = 3;
        AdBannerLoader.openAdIndex = 3;
        // With no StartApp ad object, StartAppInterstitial.showInterstitial answers
        // onAdUnavailable at once unless a test loads one.
        StartAppInterstitial.startAppAd = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Handles only Boolean and Integer values; anything else fails the Integer cast. commit()
     * writes synchronously, so the very next loader call sees the value.
     */
    private void putPref(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putInt(key, (Integer) value);
        editor.commit();
    }

    /**
     * Runs the tasks queued on the main looper so far, so results that were posted are delivered
     * before the asserts.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartsWithTheAppOpenManagerAndUnitIds() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(app.appOpenManager);
        assertEquals(4, AdBannerLoader.interstitialUnitIds.length);
        assertEquals(4, AdBannerLoader.appOpenUnitIds.length);
    }

    @Test
    public void interstitialGateCallsTheCallerBack() {
        AdBannerLoader.showInterstitial(activity, true, recorder);
        assertEquals("unavailable;", calls.toString());

        putPref("TimeShowAds", 2000);
        AdBannerLoader.showInterstitial(activity, true, recorder);
        assertEquals("unavailable;closed;", calls.toString());
        assertEquals(1001, AdBannerLoader.interShowCount);

        putPref("appReviewAdmob", true);
        AdBannerLoader.showInterstitial(activity, true, recorder);
        putPref("appReviewAdmob", false);
        putPref("isPremium", true);
        AdBannerLoader.showInterstitial(activity, true, recorder);
        assertEquals("unavailable;closed;closed;closed;", calls.toString());
    }

    @Test
    public void offerWallFallbackAnswersOnceWhenStartAppHasNoAd() {
        putPref("active_offer_wall", true);
        StartAppInterstitial.loadInterstitial(activity);
        idle();
        AdBannerLoader.showInterstitial(activity, true, recorder);
        assertEquals("unavailable;", calls.toString());
    }

    @Test
    public void offerWallOfAnotherProviderStillAnswersTheCaller() {
        putPref("active_offer_wall", true);
        putPref("OfferWallProvider", 1);
        AdBannerLoader.showInterstitial(activity, true, recorder);
        AdBannerLoader.showInterstitial(activity, false, recorder);
        assertEquals("unavailable;unavailable;", calls.toString());
    }

    @Test
    public void rewardedCreatorWithoutARemoteModuleGivesNull() throws Exception {
        // Without a remote module the creator returns null instead of throwing.
        assertNull(new RewardedAdCreator(activity, "unit", null).createRewardedAd());
    }

    @Test
    public void appOpenPaidEventsAreReportedAfterTheAdShows() {
        final OnPaidEventListener[] paid = new OnPaidEventListener[1];
        AppOpenAdmobManager manager = App.instance.appOpenManager;
        manager.appOpenAd = new AppOpenAd() {
            FullScreenContentCallback content;
            public String getAdUnitId() { return "open-unit"; }
            public ResponseInfo getResponseInfo() { return new ResponseInfo("Adapter"); }
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { content = callback; }
            public void setOnPaidEventListener(OnPaidEventListener listener) { paid[0] = listener; }
            public void show(Activity activity) { content.onAdShowedFullScreenContent(); }
        };
        manager.loadTime = System.currentTimeMillis();
        manager.showAdIfAvailable(activity, null);
        paid[0].onPaidEvent(new AdValue(1500));
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdClickLogger")) {
            reported |= item.msg.equals("paid 1500 micros, open-unit, Adapter");
        }
        assertTrue(reported);
        // The manager is shared through App.instance, so its ad and showing flag are cleared for
        // later tests.
        manager.appOpenAd = null;
        manager.isShowing = false;
    }

    @Test
    public void splashPreloadEndsWithEveryIdFailed() {
        AdBannerLoader.loadInterstitial(activity);
        idle();
        assertEquals(-2, AdBannerLoader.interLoadedIndex);
        assertEquals(3, AdBannerLoader.adIndex);
    }

    @Test
    public void appOpenAdIsSkippedAndItsLoadFails() {
        final boolean[] skipped = {false};
        App.instance.appOpenManager.showAdIfAvailable(activity, new AppOpenAdmobManager.AdShowCallback() {
            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdSkipped() {
                skipped[0] = true;
            }
        });
        assertEquals(true, skipped[0]);
        idle();
        assertEquals(-2, AdBannerLoader.openLoadedIndex);
    }

    @Test
    public void bannerIsEmptiedWhenNoAdLoads() {
        activity.setContentView(R.layout.layout_banner_ads);
        RelativeLayout llAds = activity.findViewById(R.id.ll_ads);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(android.net.NetworkInfo.State.CONNECTED);
        AdBannerLoader.showBanner(activity, llAds);
        idle();
        assertEquals(View.GONE, llAds.getVisibility());
        assertEquals(0, llAds.getChildCount());
    }

    @Test
    public void nativeSlotIsEmptiedWhenNoAdLoads() {
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        AdBannerLoader.showNative(activity, slot, true, false);
        assertEquals(1, slot.getChildCount());
        idle();
        assertEquals(0, slot.getChildCount());
        assertEquals(View.GONE, slot.getVisibility());
    }
}
