/*
 * Loads and shows interstitial, native and banner ads, keeping shared state in static fields that
 * other classes in this package read and reset. loadInterstitial and the three show methods do
 * nothing, clear the layout or report closed for premium users and in app-review mode.
 * Interstitials are gated by interShowCount against PrefsKeys.getTimeShowAds: calls below the
 * threshold only raise the count, a call at or above it shows the cached interstitialAd, and
 * showing resets the count to 0. Each interstitial outcome passes through ShowFlowListener or
 * InterstitialFlowListener. These run reloadInterstitialIfNeeded and, when the offer wall is
 * active with provider 0, try StartApp before the caller's callback.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.nx1;
import com.startapp.sdk.ads.banner.Banner;
import com.norbelor.cameraultra.magnifier.R;

import app.splash.AdsInitializer;
import app.splash.PrefsKeys;
import lb.ShimmerBannerListener;
import lb.StartAppInterstitial;

public final class AdBannerLoader {

    public static int interLoadedIndex = -1;
    public static int openLoadedIndex = -1;
    public static int splashTicks = -1;
    /**
     * Set true when an interstitial is shown, and false when it is dismissed, fails to show, or a
     * new show attempt begins.
     */
    public static boolean showingInterAds = false;
    /**
     * Starts at 1000, so the first showInterstitial after launch passes the gate whenever
     * getTimeShowAds returns 1000 or less. After a show it is 0 and each skipped call adds 1.
     * Example: with a threshold of 3, counts 0, 1 and 2 are skipped (rising to 3), and the fourth
     * call, at 3, shows.
     */
    public static int interShowCount = 1000;
    public static int bannerAdIndex = 3;
    public static int nativeAdIndex = 3;
    /**
     * Index into interstitialUnitIds used by loadInterstitial; set back to 3 before each reload
     * and when an interstitial is dismissed.
     */
    public static int adIndex = 3;
    /**
     * Cached interstitial read by showInterstitial; when it is null both show paths report
     * onAdUnavailable.
     */
    public static InterstitialAd interstitialAd = null;
    public static int openAdIndex = 3;
    public static int interstitialDelay;
    public static boolean showAdsWhenOpenApp;
    public static String[] interstitialUnitIds = new String[0];
    public static String[] bannerUnitIds = new String[0];
    public static String[] nativeUnitIds = new String[0];
    public static String[] appOpenUnitIds = new String[0];

    public static void loadInterstitial(Activity activity) {
        // Initialization runs before the premium and review checks, so it happens even when no ad
        // is requested.
        AdsInitializer.init(activity);
        if (PrefsKeys.isPremium(activity)) {
            return;
        }
        if (PrefsKeys.isAppReview(activity)) {
            nx1.k("AppReviewAdmob");
            return;
        }
        nx1.k("number_InterAd________________________________");

        nx1.k("loadInterAdAdmob ->1" + "number_InterAd: " + adIndex);
        // adIndex must lie inside interstitialUnitIds; with the value 3 set on reload and
        // dismissal the array needs at least four entries.
        String unitId = interstitialUnitIds[adIndex];
        nx1.k(" loadInterAdAdmob" + "-> id_Inter: " + unitId + " id : " + (adIndex) + " timeshowads: " + interShowCount);
        AdsHelper.getInstance();
        // InterstitialAd.load is asynchronous, so this returns before any result reaches
        // InterstitialLoadCallback, which is built with a new AdConfigListener for this activity.
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(new AdConfigListener(activity), activity));
    }

    /**
     * The count is only ever incremented or reset to 0, so this reloads only right after an
     * interstitial was shown or an unavailable ad reset it. Example: count 0 reloads, count 2
     * keeps the cached ad. StartAppInterstitial loads its own interstitial too.
     */
    public static void reloadInterstitialIfNeeded(Activity activity) {
        nx1.k("-----------------" + "loadInterAdAdmob" + " -> reloadInterAdmobWhenCallShowAds---------------" + " " + AdBannerLoader.interShowCount);
        if (AdBannerLoader.interShowCount <= 0) {
            nx1.k("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: RELOAD = " + AdBannerLoader.interShowCount);
            AdBannerLoader.adIndex = 3;
            loadInterstitial(activity);
            StartAppInterstitial.loadInterstitial(activity);
        } else {
            nx1.k("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: NOT NEED RELOAD = " + AdBannerLoader.interShowCount);
        }
    }

    public static void showNative(Activity activity, FrameLayout layout, boolean isNavigationBarActive, boolean isTopItemActive) {
        // Premium and app-review users get no request, and the layout is left untouched, including
        // its visibility.
        if (PrefsKeys.isPremium(activity)) {
        } else if (PrefsKeys.isAppReview(activity)) {
            nx1.k("AppReviewAdmob");
        } else {
            AdsInitializer.init(activity);
            AdsHelper adsHelper = AdsHelper.getInstance();
            NativeAdCallback nativeAdCallback = new NativeAdCallback(activity, layout, isNavigationBarActive, isTopItemActive);
            // The layout is shown before the request; on failure NativeAdCallback decides whether
            // to empty it or fill it from StartApp.
            layout.setVisibility(View.VISIBLE);
            // A navigation bar selects the small AdMob native. The same flag reaches
            // NativeAdCallback as useMedium, where it picks the medium StartApp template over the
            // max one.
            if (isNavigationBarActive) {
                adsHelper.loadNativeSmallAd(activity, isTopItemActive, layout, nativeAdCallback);
            } else {
                adsHelper.loadNativeBigAd(activity, isTopItemActive, layout, nativeAdCallback);
            }
        }
    }

    public static void showInterstitial(Activity activity, boolean isInterstitialCheck, InterstitialResult callback) {
        // Premium and app-review users get onAdClosed straight away, without the reload check the
        // wrapper listeners run.
        if (PrefsKeys.isPremium(activity)) {
            callback.onAdClosed();
        } else if (PrefsKeys.isAppReview(activity)) {
            callback.onAdClosed();
            nx1.k("AppReviewAdmob");
        } else {
            AdsInitializer.init(activity);
            // True selects a loading dialog and a 1000 ms delay. False shows at once through
            // InterstitialFlowCallback.
            if (isInterstitialCheck) {
                AdsHelper adsHelper = AdsHelper.getInstance();
                InterstitialAd ad = interstitialAd;
                ShowFlowListener showListener = new ShowFlowListener(activity, callback);
                if (PrefsKeys.isPremium(activity)) {
                    showListener.onAdClosed();
                } else if (interShowCount < PrefsKeys.getTimeShowAds(activity)) {
                    nx1.k("AdmobInitializeAdscheckTimeShowAds not SHOW ads because not engluch time show ads : " + interShowCount + " /"
                            + PrefsKeys.getTimeShowAds(activity));
                    showListener.onAdClosed();
                    interShowCount++;
                } else {
                    nx1.k("AdmobInitializeAdscheckTimeShowAds  SHOW ads because engluch time show ads : " + interShowCount + " = "
                            + PrefsKeys.getTimeShowAds(activity));
                    if (ad == null) {
                        showListener.onAdUnavailable();
                    } else {
                        // The dialog is also stored on the shared AdsHelper, the same instance
                        // InterstitialShowTask later hands to DialogDismisser.
                        LoadingDialog dialog = adsHelper.dialog = new LoadingDialog(activity);
                        // Dialog.show throws when the activity's window is no longer valid; the
                        // exception is swallowed and the delayed show is still posted.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            nx1.k("LoadingAdsDialog show after activity distroy!");
                        }
                        // new Handler() binds to the calling thread's Looper, so this path must
                        // run on a thread that has one, normally the main thread.
                        // InterstitialShowTask runs 1000 ms later with the ad captured now.
                        new Handler().postDelayed(new InterstitialShowTask(adsHelper, activity, ad, showListener), 1000L);
                    }
                }
            } else {
                AdsHelper.getInstance();
                InterstitialAd ad = interstitialAd;
                InterstitialFlowListener flowListener = new InterstitialFlowListener(activity, callback);
                // The flag is cleared on every direct attempt, before the gate is checked.
                showingInterAds = false;
                nx1.k("showInterAds -> Call");
                if (PrefsKeys.isPremium(activity)) {
                    flowListener.onAdClosed();
                } else {
                    boolean timeReached = true;
                    // Same gate as the dialog path, but here the count is raised before
                    // flowListener.onAdClosed, so a count of 0 becomes 1 first and the reload
                    // check does not reload.
                    if (interShowCount < PrefsKeys.getTimeShowAds(activity)) {
                        nx1.k("checkTimeShowAds not SHOW ads because not engluch time show ads : " + interShowCount + " /" + PrefsKeys.getTimeShowAds(activity));
                        interShowCount++;
                        timeReached = false;
                    } else {
                        nx1.k("checkTimeShowAds  SHOW ads because engluch time show ads : " + interShowCount + " = " + PrefsKeys.getTimeShowAds(activity));
                    }
                    if (!timeReached) {
                        nx1.k("showInterAds -> checkTimeShowAds FALSE ");
                        flowListener.onAdClosed();
                    } else if (ad != null) {
                        nx1.k("showInterAds -> Start interstitialAd != null");
                        // InterstitialFlowCallback resets the count and adIndex on dismissal and
                        // routes every outcome back to flowListener.
                        ad.setFullScreenContentCallback(new InterstitialFlowCallback(activity, ad, flowListener));
                        ad.show(activity);
                    } else {
                        nx1.k("showInterAds -> Start interstitialAd = NULL");
                        flowListener.onAdUnavailable();
                    }
                }
            }
        }
    }
    public static void showBanner(Activity activity, RelativeLayout layout) {

        // Premium and app-review users get an emptied layout; a null layout is tolerated only on
        // these two branches and is used without a check further down.
        if (PrefsKeys.isPremium(activity)) {
            if(layout!=null)
                layout.removeAllViews();
        } else if (PrefsKeys.isAppReview(activity)) {
            if(layout!=null)
                layout.removeAllViews();
            nx1.k("AppReviewAdmob");
        } else {
            AdsInitializer.init(activity);

            AdsHelper adsHelper = AdsHelper.getInstance();
            // BannerCloseListener is handed to loadBannerAd and is also called directly on the
            // premium branch below.
            BannerCloseListener bannerListener = new BannerCloseListener(activity, layout);
            if (PrefsKeys.isPremium(activity)) {
                nx1.k("AdmobInitializeAds Premium Verison");
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                bannerListener.onAdReady();
            } else {
                layout.setVisibility(View.VISIBLE);
                // Both containers are looked up in the whole activity rather than in layout, so
                // the activity's view tree must contain these ids or setVisibility below fails.
                FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);
                ShimmerFrameLayout shimmerContainer = activity.findViewById(R.id.shimmer_container_banner);
                if (PrefsKeys.isPremium(activity)) {
                    bannerContainer.setVisibility(View.GONE);
                    shimmerContainer.setVisibility(View.GONE);
                } else {
                    // getActiveNetworkInfo returns null when no network is active. Either that or
                    // a network that is not connected hides both containers and skips the request.
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
                        nx1.k("Banner load but NOT INTERNET");
                        bannerContainer.setVisibility(View.GONE);
                        shimmerContainer.setVisibility(View.GONE);
                    } else {
                        adsHelper.loadBannerAd(activity, layout, bannerContainer, shimmerContainer, bannerListener);
                    }
                }
            }

        }
    }

    // Falls back to a StartApp banner when the AdMob banner could not be shown.
    static final class BannerCloseListener implements ViewReadyListener {
        final Activity activity;
        final RelativeLayout layout;

        BannerCloseListener(Activity activity, RelativeLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onAdReady() {
            if(PrefsKeys.isOfferWallActive(activity)){
                if(PrefsKeys.getOfferWallProvider(activity)==0){

                    ViewRemovingCallback callback2 = new ViewRemovingCallback(this);
                    if (PrefsKeys.isPremium(activity)) {
                        nx1.k("StartappIO Premium Verison");
                        layout.removeAllViews();
                        layout.setVisibility(View.GONE);
                        callback2.onAdReady();
                    }
                    else {
                        nx1.k("StartappIO -> showBanner call " );
                        layout.setVisibility(View.VISIBLE);
                        // This shimmer is searched inside layout, unlike showBanner, which
                        // searched the activity, so it must be a descendant of layout.
                        ShimmerFrameLayout shimmerFrameLayout = layout.findViewById(R.id.shimmer_container_banner);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        // ShimmerBannerListener receives the shimmer, the layout and callback2,
                        // whose onAdReady empties layout.
                        Banner banner = new Banner(activity, new ShimmerBannerListener(shimmerFrameLayout, layout, callback2));
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The banner wraps its own size and sits centered at the bottom of layout.
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Everything already in layout is removed before the StartApp banner is
                        // added, so the banner is its only child.
                        layout.removeAllViews();
                        layout.addView(banner, bannerParameters);
                    }

                }
            }
            else {
                nx1.k("ActiveOfferWall OFF");
                layout.removeAllViews();
            }


        }
    }

    /**
     * Wraps the caller's callback for the dialog path. Every outcome runs the reload check first.
     * callback may be null. If the offer wall is active with a provider other than 0, an
     * unavailable ad goes straight to the caller.
     */
    static final class ShowFlowListener implements InterstitialResult {
        final Activity activity;
        final InterstitialResult callback;

        ShowFlowListener(Activity activity, InterstitialResult callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onAdUnavailable() {
            // The reload check runs before any fallback, so a count of 0 starts a new AdMob and
            // StartApp load even while StartApp is about to show its own ad.
            reloadInterstitialIfNeeded(activity);
            if(PrefsKeys.isOfferWallActive(activity)){
                if(PrefsKeys.getOfferWallProvider(activity)==0){
                    // ShowAdCallback forwards StartApp's outcome to callback without running the
                    // reload check a second time.
                    ShowAdCallback callback2 = new ShowAdCallback(this);
                    StartAppInterstitial.showInterstitial(activity,callback2);
                }
                else if(callback!=null)
                    callback.onAdUnavailable();
            }
            else {
                nx1.k("ActiveOfferWall OFF");
                if(callback!=null)
                    callback.onAdUnavailable();
            }
        }

        @Override
        public void onAdClosed() {
            // The count at this moment decides whether a new interstitial is loaded before the
            // caller continues.
            reloadInterstitialIfNeeded(activity);
            if(callback!=null)
                callback.onAdClosed();
        }
    }

    /**
     * Same routing as ShowFlowListener but for the direct show path; StartApp results come back
     * through ReloadAdCallback.
     */
    static final class InterstitialFlowListener implements InterstitialResult {
        final Activity activity;
        final InterstitialResult callback;

        InterstitialFlowListener(Activity activity, InterstitialResult callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onAdUnavailable() {
            reloadInterstitialIfNeeded(activity);
            if(PrefsKeys.isOfferWallActive(activity)){
                if(PrefsKeys.getOfferWallProvider(activity)==0){
                    ReloadAdCallback callback2 = new ReloadAdCallback(this);
                    StartAppInterstitial.showInterstitial(activity,callback2);
                }
                else if(callback!=null)
                    callback.onAdUnavailable();
            }
            else {
                nx1.k("ActiveOfferWall OFF");
                if(callback!=null)
                    callback.onAdUnavailable();
            }
        }

        @Override
        public void onAdClosed() {
            // On dismissal InterstitialFlowCallback has already set the count to 0, so this check
            // reloads; after a skipped call the count is at least 1 and it does not.
            reloadInterstitialIfNeeded(activity);
            if(callback!=null)
                callback.onAdClosed();
        }
    }
}
