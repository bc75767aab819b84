/*
 * Loads AdMob banner and native ads into containers supplied by the caller, and shows a shimmer
 * placeholder while a request is pending. Each loader walks a list of ad unit ids held in
 * AdBannerLoader, normally starting at index 3 and stepping down one index per failed request. It
 * retries by calling itself again from the failure callback. Banner and native chains use separate
 * static counters, and the native counter also decides whether a loaded native ad is kept in
 * nativeAd for reuse. pushNativeAdToView fills an inflated NativeAdView from a NativeAd for both
 * native loaders, and click and paid-revenue events go to AdClickLogger.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.nx1;
import com.norbelor.cameraultra.magnifier.R;

import app.splash.PrefsKeys;
import tracking.AdClickLogger;

/**
 * Shared helper that holds the loading dialog and the last cached native ad. The big and small
 * native loaders both read and write the same nativeAd field and the same
 * AdBannerLoader.nativeAdIndex counter, so an ad cached by one can be shown by the other.
 */
public final class AdsHelper {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller of getInstance
     * works on the same dialog and the same cached ad.
     */
    public static AdsHelper instance;
    /**
     * Read by DialogDismisser, which dismisses it only while it is showing and its activity is not
     * destroyed.
     */
    public LoadingDialog dialog;
    /**
     * Cached native ad. On every successful native load the previous one is destroyed and
     * replaced, and the field is left null when the new ad came from unit index 0.
     */
    public NativeAd nativeAd;

    public static AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }

    /**
     * Tries banner unit ids from index bannerAdIndex downward, one per failure.
     * listener.onAdReady fires only when every id has failed or setup throws; a successful load
     * does not call it.
     */
    public void loadBannerAd(
            final Activity activity,
            final RelativeLayout ads,
            final FrameLayout bannerAdContainer,
            final ShimmerFrameLayout shimmerFrameLayout,
            @NonNull final ViewReadyListener listener
    ) {
        // The shimmer is restarted on each attempt, retries included, and is stopped only after a
        // successful load or once every unit id has failed.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        try {
            // A negative index means the previous chain ran out of ids, so the walk restarts at 3.
            // For example, failures move it through 3, 2, 1 and 0 to -1, which gives four attempts
            // before listener.onAdReady.
            if (AdBannerLoader.bannerAdIndex < 0) {
                AdBannerLoader.bannerAdIndex = 3;
            }
            int id = AdBannerLoader.bannerAdIndex;
            // An index outside bannerUnitIds throws ArrayIndexOutOfBoundsException, and the catch
            // below handles it by hiding the views and calling onAdReady.
            String idAdmobBanner = AdBannerLoader.bannerUnitIds[id];
            nx1.k("Banner admob id: " + idAdmobBanner + " , " + id);

            // Create an ad.
            AdView adView = new AdView(activity);
            adView.setAdUnitId(idAdmobBanner);
            AdSize adSize = AdSize.BANNER;
            adView.setAdSize(adSize);

            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Each retry adds a fresh AdView to the same container before its request is made; a
            // failed one is taken out again.
            bannerAdContainer.addView(adView);

            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Logs the click against the unit id of this attempt's own AdView.
                    AdClickLogger.logAdClick(activity, adView.getAdUnitId());
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    super.onAdFailedToLoad(loadAdError);
                    // The shared counter is lowered before the retry so that the recursive call
                    // reads the next lower unit id.
                    AdBannerLoader.bannerAdIndex -= 1;
                    nx1.k("Banner loadAdError: " + loadAdError.getMessage() + " number_BannerAd: " + AdBannerLoader.bannerAdIndex);
                    // Removing and destroying the failed view stops the container from gathering
                    // one dead AdView per failed attempt.
                    bannerAdContainer.removeView(adView);
                    adView.destroy();

                    // Retry with the next banner unit id until none are left
                    if (AdBannerLoader.bannerAdIndex >= 0) {
                        // The retry is started from the failure callback, not from a loop, so
                        // attempts run one after another and each waits for the previous request
                        // to fail.
                        loadBannerAd(activity, ads, bannerAdContainer, shimmerFrameLayout, listener);
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        bannerAdContainer.setVisibility(View.GONE);
                        ads.setVisibility(View.GONE);
                        nx1.k("Banner loadAdError: onFailedToLoad Call");
                        // Only this path and the setup catch notify the listener; after a
                        // successful load the caller hears nothing.
                        listener.onAdReady();
                    }


                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    nx1.k("Banner Loaded");
                    // Resetting to 3 makes the next loadBannerAd call begin with the first id
                    // again instead of going on down from the id that just worked.
                    AdBannerLoader.bannerAdIndex = 3;
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    bannerAdContainer.setVisibility(View.VISIBLE);
                    // Paid events are wired only after a successful load. Each one logs the
                    // revenue value with the unit id and the mediation adapter class that served
                    // the ad.
                    OnPaidEventListener onPaidEventListener = new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            nx1.k("OnPaidEvent banner:" + adValue.getValueMicros());
                            String id = adView.getAdUnitId();
                            ResponseInfo loadedAdapterResponseInfo = adView.getResponseInfo();
                            String mediationAdapterClassName = loadedAdapterResponseInfo.getMediationAdapterClassName();
                            AdClickLogger.logPaidEvent(activity, adValue, id, mediationAdapterClassName);
                        }
                    };
                    adView.setOnPaidEventListener(onPaidEventListener);


                }
            });

            nx1.k("Banner admob load with collapsible : " + activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("admobCollapsible", false));
            // The admobCollapsible preference, false when absent, chooses between a collapsible
            // request and a plain one.
            if (activity.getSharedPreferences(PrefsKeys.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("admobCollapsible", false)) {

                Bundle extras = new Bundle();
                // AdMob's collapsible-banner extra, passed through the AdMob adapter's network
                // extras; the value anchors the expanded banner to the bottom.
                extras.putString("collapsible", "bottom");
                AdRequest adRequest =
                        new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                adView.loadAd(adRequest);
            } else {
                adView.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            // Any exception during setup or request ends the chain at once with no retry. The
            // views are left hidden and the listener is notified.
            nx1.k("Banner admob load error: " + e);
            e.printStackTrace();
            String err = e.toString();
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            bannerAdContainer.setVisibility(View.GONE);
            ads.setVisibility(View.GONE);
            listener.onAdReady();
        }
    }


    /**
     * t picks the top variant of the large native layout. The steps run in order: premium check,
     * reuse of the cached ad, then a fresh request behind a shimmer. That request's failure
     * callback re-enters this method with the next lower unit id, and nativeCallback gets
     * onAdLoaded or, once all ids fail, onFailedToLoad.
     */
    public void loadNativeBigAd(Activity activity, boolean t, FrameLayout containerAds, NativeCallback nativeCallback) {

        // Premium users get no request at all: the container is hidden and the callback is told
        // the load failed.
        if (PrefsKeys.isPremium(activity)) {
            containerAds.setVisibility(View.GONE);
            nativeCallback.onFailedToLoad();
            return;
        }

        nx1.k("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) = " + PrefsKeys.getReloadNativeAds(activity));
        // Reuse the cached native ad instead of requesting a new one
        if (PrefsKeys.getReloadNativeAds(activity) && (AdBannerLoader.nativeAdIndex > 0) && nativeAd != null) {
            nx1.k("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) Reload");
            nx1.k("loadNative_BigAds idNative  nativeAd OK: " + AdBannerLoader.nativeAdIndex);

            NativeAdView nativeAdView = t
                    ? (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max_top, null)
                    : (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max, null);
            // Clearing first leaves a single ad view in the container when an earlier ad or
            // shimmer is already there.
            containerAds.removeAllViews();
            containerAds.addView(nativeAdView);
            pushNativeAdToView(nativeAd, nativeAdView);
            nativeCallback.onAdLoaded();
            return;
        }

        // Every attempt, each retry included, replaces the container's content with a fresh
        // shimmer placeholder.
        containerAds.removeAllViews();
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)
                LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_shimer_big, null);
        containerAds.addView(shimmerLayout);
        containerAds.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // Same restart rule as the banner chain: the -1 left by a used-up chain, or by an uncached
        // load, becomes 3.
        if (AdBannerLoader.nativeAdIndex < 0) {
            AdBannerLoader.nativeAdIndex = 3;
        }
        String id;
        // Guards the array read so an index at or past the end does not throw; the request is then
        // built with the fallback id.
        if (AdBannerLoader.nativeAdIndex < AdBannerLoader.nativeUnitIds.length) {
            id = AdBannerLoader.nativeUnitIds[AdBannerLoader.nativeAdIndex];
        } else {
            id = "";
        }
        nx1.k("loadNativeBigAds idNative: " + id + "id: " + AdBannerLoader.nativeAdIndex);

        AdLoader adLoader = new AdLoader.Builder(activity, id)
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // The previously cached ad is destroyed before the new one takes
                                // its place, whichever loader cached it.
                                if (AdsHelper.this.nativeAd != null) AdsHelper.this.nativeAd.destroy();
                                // An ad loaded from index 0 is shown but not cached, and the index
                                // becomes -1 so the next call restarts at 3 with a fresh request.
                                // For example, failures at 3, 2 and 1 followed by success at 0
                                // leave no cache.
                                if (AdBannerLoader.nativeAdIndex < 1) {
                                    AdsHelper.this.nativeAd = null;
                                    AdBannerLoader.nativeAdIndex = -1;
                                } else {
                                    AdsHelper.this.nativeAd = nativeAd;
                                }

                                nx1.k("loadNativeBigAdsi dNative  onNativeAdLoaded: " + id);

                                NativeAdView nativeAdView = t
                                        ? (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max_top, null)
                                        : (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max, null);
                                containerAds.removeAllViews();
                                containerAds.addView(nativeAdView);
                                // The callback's own ad is bound, not the field, so the ad is
                                // shown whether or not it was cached.
                                pushNativeAdToView(nativeAd, nativeAdView);
                                nativeCallback.onAdLoaded();

                            }
                        })
                .withAdListener(
                        new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AdClickLogger.logAdClick(activity, id);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                nx1.k("loadNativeBigAds loadAdError: " + loadAdError.getMessage());
                                // Lowered before the retry; the recursive call inflates a new
                                // shimmer and requests the next lower unit id.
                                AdBannerLoader.nativeAdIndex -= 1;
                                // Retry with the next native unit id until none are left
                                if (AdBannerLoader.nativeAdIndex >= 0) {
                                    loadNativeBigAd(activity, t, containerAds, nativeCallback);
                                } else {
                                    // When the ids run out, the callback fires first; then the
                                    // shimmer is hidden while the container itself stays visible.
                                    nativeCallback.onFailedToLoad();
                                    containerAds.setVisibility(View.VISIBLE);
                                    shimmerLayout.setVisibility(View.GONE);
                                    shimmerLayout.stopShimmer();
                                }
                            }
                        })
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                .build())
                .build();
        // Starts the request for the unit id chosen above; results arrive through the listeners
        // attached to the loader.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same chain as loadNativeBigAd but with the medium layouts and the medium shimmer. It differs
     * in registering a paid-event listener on each loaded ad and in hiding the container once
     * every id has failed.
     */
    public void loadNativeSmallAd(Activity activity, boolean t, FrameLayout containerAds, NativeCallback nativeCallback) {
        if (PrefsKeys.isPremium(activity)) {
            containerAds.setVisibility(View.GONE);
            if (nativeCallback != null) nativeCallback.onFailedToLoad();
            return;
        }

        // Reuse the cached native ad instead of requesting a new one
        if (PrefsKeys.getReloadNativeAds(activity) && (AdBannerLoader.nativeAdIndex > 0) && nativeAd != null) {
            nx1.k("loadNative_SmallAds idNative  nativeAd OK: " + AdBannerLoader.nativeAdIndex);

            NativeAdView nativeAdView = t
                    ? (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium_top, null)
                    : (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium, null);
            containerAds.removeAllViews();
            containerAds.addView(nativeAdView);

            pushNativeAdToView(nativeAd, nativeAdView);
            nativeCallback.onAdLoaded();
            return;
        }

        containerAds.removeAllViews();
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)
                LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_shimer_medium, null);
        containerAds.addView(shimmerLayout);
        containerAds.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        if (AdBannerLoader.nativeAdIndex < 0) {
            AdBannerLoader.nativeAdIndex = 3;
        }
        // The index is read once into adx, so the bounds check and the id choice use the same
        // value.
        int adx = AdBannerLoader.nativeAdIndex;
        String id;
        if (adx < AdBannerLoader.nativeUnitIds.length) {
            id = AdBannerLoader.nativeUnitIds[adx];
        } else {
            id = "";
        }
        nx1.k(("loadNative_SmallAds idNative: " + id + "Id: " + AdBannerLoader.nativeAdIndex));

        AdLoader adLoader = new AdLoader.Builder(activity, id)
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // Destroys the previously cached ad, even one cached by the big
                                // loader, before deciding whether to cache this one.
                                if (AdsHelper.this.nativeAd != null) AdsHelper.this.nativeAd.destroy();
                                if (AdBannerLoader.nativeAdIndex < 1) {
                                    AdsHelper.this.nativeAd = null;
                                    AdBannerLoader.nativeAdIndex = -1;
                                } else {
                                    AdsHelper.this.nativeAd = nativeAd;
                                }
                                nx1.k("loadNative_SmallAds idNative onNativeAdLoaded: " + id);
                                NativeAdView nativeAdView = t
                                        ? (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium_top, null)
                                        : (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium, null);
                                containerAds.removeAllViews();
                                containerAds.addView(nativeAdView);

                                // Paid events are reported against the unit id of the attempt that
                                // loaded this ad.
                                nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(@NonNull AdValue adValue) {
                                        nx1.k("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                                        ResponseInfo loadedAdapterResponseInfo = nativeAd.getResponseInfo();
                                        String mediationAdapterClassName = loadedAdapterResponseInfo.getMediationAdapterClassName();
                                        AdClickLogger.logPaidEvent(activity, adValue, id, mediationAdapterClassName);
                                    }
                                });

                                pushNativeAdToView(nativeAd, nativeAdView);
                                nativeCallback.onAdLoaded();
                            }
                        })
                .withAdListener(
                        new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AdClickLogger.logAdClick(activity, id);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                nx1.k("loadNative_SmallAds loadAdError: " + loadAdError.getMessage());
                                // Lowered, then retried with the next lower unit id, as in the big
                                // loader.
                                AdBannerLoader.nativeAdIndex -= 1;
                                // Retry with the next native unit id until none are left
                                if (AdBannerLoader.nativeAdIndex >= 0) {
                                    loadNativeSmallAd(activity, t, containerAds, nativeCallback);
                                } else {
                                    // Unlike the big loader, this one hides the whole container
                                    // when every id has failed.
                                    containerAds.setVisibility(View.GONE);
                                    shimmerLayout.setVisibility(View.GONE);
                                    shimmerLayout.stopShimmer();
                                    nativeCallback.onFailedToLoad();
                                }
                            }
                        })
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a loaded native ad's assets to the views inside an inflated NativeAdView. The layouts
     * must contain the ad_* ids looked up below, and setNativeAd comes last, after the asset views
     * are filled.
     */
    public static void pushNativeAdToView(
            @NonNull NativeAd nativeAd, @NonNull NativeAdView adView
    ) {
        // The outer catch also covers the headline step, which has no try of its own. A missing
        // headline view, or one that is not a TextView, skips every later step, setNativeAd
        // included.
        try {
            nx1.k("loadNativeBigAds -> pushAdsNativeToView call");
            // Registers the asset views with the NativeAdView by resource id; an id missing from
            // the layout leaves that asset view null.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

            try {
                // Media content is set only when both the media view and the ad's media content
                // exist; an error here is logged and binding goes on.
                if (adView.getMediaView() != null) {
                    if (nativeAd.getMediaContent() != null) {
                        nx1.k("loadNativeBigAds -> setMediaContent Call");
                        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                    } else {
                        nx1.k("loadNativeBigAds -> getMediaContent Null");
                    }
                } else {
                    nx1.k("loadNativeBigAds -> getMediaView Null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getBodyView error: " + e);
            }

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            try {
                // Each optional asset is hidden first and shown only when the ad supplies it. Its
                // own try stops a null view or a wrong view type from halting the remaining
                // assets.
                adView.getBodyView().setVisibility(View.GONE);
                if (nativeAd.getBody() != null) {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getBodyView error: " + e);
            }

            try {
                adView.getAdvertiserView().setVisibility(View.GONE);
                if (nativeAd.getAdvertiser() != null) {
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getAdvertiserView error: " + e);
            }

            try {
                adView.getCallToActionView().setVisibility(View.GONE);
                if (nativeAd.getCallToAction() != null) {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getCallToActionView error: " + e);
            }

            try {
                adView.getIconView().setVisibility(View.GONE);
                if (nativeAd.getIcon() != null) {
                    adView.getIconView().setVisibility(View.VISIBLE);
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getIconView error: " + e);
            }

            try {
                // Price, store and star rating follow the same hide-then-show pattern; a null view
                // throws inside its try and is only logged.
                adView.getPriceView().setVisibility(View.GONE);
                if (nativeAd.getPrice() != null) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getPriceView error: " + e);
            }
            try {
                adView.getStoreView().setVisibility(View.GONE);
                if (nativeAd.getStore() != null) {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> getStoreView error: " + e);
            }
            try {
                adView.getStarRatingView().setVisibility(View.GONE);
                // The star rating comes as a Double and is narrowed to float for the RatingBar.
                if (nativeAd.getStarRating() != null) {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) adView.getStarRatingView()).setRating((float) nativeAd.getStarRating().doubleValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
                nx1.k("loadNativeBigAds -> StarRating error: " + e);
            }
            // Registers the ad with the view only after all assets are bound, so the SDK tracks
            // impressions and clicks on those views.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            // Errors are only logged. Both loaders still call onAdLoaded after this method, even
            // if binding failed partway.
            e.printStackTrace();
            nx1.k("loadNativeBigAds -> pushAdsNativeToView error: " + e);
        }
    }
}
