/*
 * Handles the result of an AdMob native request started by showNative. On failure, when the offer
 * wall is active with provider 0, it fills the same layout with a StartApp native ad. It inflates
 * one of four templates chosen by useMedium and useTopItem, shows a shimmer, and passes the
 * template's views to StartAppNativeListener with a local callback. With the offer wall off the
 * layout is emptied; with another provider it is left as is.
 */
package ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.nx1;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.norbelor.cameraultra.magnifier.R;

import app.splash.PrefsKeys;
import lb.StartAppNativeListener;

public final class NativeAdCallback implements NativeCallback {
    public final Activity activity;
    public final FrameLayout layout;
    public final NativeCallback callback;
    /**
     * True when showNative was asked for the navigation-bar size; selects the medium templates,
     * while false selects the max ones.
     */
    public final boolean useMedium;
    /**
     * Selects the top variant of whichever template size is chosen.
     */
    public final boolean useTopItem;

    public NativeAdCallback(Activity activity, FrameLayout layout, boolean useMedium, boolean useTopItem) {
        this.activity = activity;
        this.layout = layout;
        this.callback = null;
        this.useMedium = useMedium;
        this.useTopItem = useTopItem;
    }

    @Override
    public final void onFailedToLoad() {

        nx1.k("ActiveOfferWall OFF Check Native onFailedToLoad ____START____" +PrefsKeys.isOfferWallActive(activity));

        if(PrefsKeys.isOfferWallActive(activity)){
            if(PrefsKeys.getOfferWallProvider(activity)==0){
            // Local result handler for the StartApp attempt: a failure empties layout before
            // forwarding, and success is only forwarded.
            NativeCallback callback2 = new NativeCallback() {
                @Override
                public void onFailedToLoad() {
                    nx1.k("ActiveOfferWall OFF -native for startapp");
                    layout.removeAllViews();
                    if (callback != null) {
                        callback.onFailedToLoad();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (callback != null)
                        callback.onAdLoaded();
                }
            };

                // Premium users get no StartApp request: the layout is emptied and hidden, and
                // callback2's failure path runs.
                if (PrefsKeys.isPremium(activity)) {
                    nx1.k("StartappIO Premium Verison");
                    layout.removeAllViews();
                    layout.setVisibility(View.GONE);
                    callback2.onFailedToLoad();
                }
                else {
                    layout.setVisibility(View.VISIBLE);
                    if (useMedium) {
                        nx1.k("StartAppIO -> loadNativeAd");
                        // Removing old views first leaves only the new template in layout, so
                        // every findViewById below resolves inside it.
                        layout.removeAllViews();
                        RelativeLayout adView = null;
                        if (useTopItem) {
                            // Inflating with a null parent drops the template root's layout
                            // attributes, so addView gives it FrameLayout's default parameters,
                            // which match the parent in both dimensions.
                            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.startappio_native_ad_item_medium_top, null);
                        } else {
                            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.startappio_native_ad_item_medium, null);
                        }
                        layout.addView(adView);

                        // The shimmer and the item root are shown, while the ad area
                        // rootStartAppAds is INVISIBLE, which keeps its space in the layout;
                        // StartAppNativeListener receives all three.
                        ShimmerFrameLayout shimmerFrameLayout = layout.findViewById(R.id.shimmer_container_native_startapp);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        RelativeLayout root_startapp = layout.findViewById(R.id.startapp_itempvew);
                        root_startapp.setVisibility(View.VISIBLE);
                        RelativeLayout rootStartAppAds = layout.findViewById(R.id.rootStartAppAds);
                        rootStartAppAds.setVisibility(View.INVISIBLE);
                        // The templates must declare the icon, title, description and button ids.
                        final ImageView icon = layout.findViewById(R.id.icon);
                        final TextView title = layout.findViewById(R.id.title);
                        final TextView description = layout.findViewById(R.id.description);
                        final TextView button = layout.findViewById(R.id.button);

                        // Create native ad object
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
                        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                                .setAdsNumber(1)                // Load only one ad
                                .setAutoBitmapDownload(true)    // Retrieve images
                                .setPrimaryImageSize(2);

                        // The listener gets every view it may fill, the native ad object,
                        // callback2 for the outcome, and layout itself.
                        StartAppNativeListener adListener = new StartAppNativeListener(rootStartAppAds, shimmerFrameLayout, startAppNativeAd, icon, title, description, button, root_startapp, callback2, layout);

                        // Load an ad
                        startAppNativeAd.loadAd(nativePrefs, adListener);
                    } else {
                        // Max-size branch: the same steps as the medium one except for the two
                        // template layouts, so all four templates must define the same ids.
                        nx1.k("StartAppIO -> loadNativeAd");
                        layout.removeAllViews();
                        RelativeLayout adView = null;
                        if (useTopItem) {
                            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.startappio_native_ad_item_max_top, null);
                        } else {
                            adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.startappio_native_ad_item_max, null);
                        }
                        layout.addView(adView);

                        ShimmerFrameLayout shimmerFrameLayout = layout.findViewById(R.id.shimmer_container_native_startapp);
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        RelativeLayout root_startapp = layout.findViewById(R.id.startapp_itempvew);
                        root_startapp.setVisibility(View.VISIBLE);
                        RelativeLayout rootStartAppAds = layout.findViewById(R.id.rootStartAppAds);
                        rootStartAppAds.setVisibility(View.INVISIBLE);
                        final ImageView icon = layout.findViewById(R.id.icon);
                        final TextView title = layout.findViewById(R.id.title);
                        final TextView description = layout.findViewById(R.id.description);
                        final TextView button = layout.findViewById(R.id.button);

                        // Create native ad object
                        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
                        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                                .setAdsNumber(1)                // Load only one ad
                                .setAutoBitmapDownload(true)    // Retrieve images
                                .setPrimaryImageSize(2);

                        StartAppNativeListener adListener = new StartAppNativeListener(rootStartAppAds, shimmerFrameLayout, startAppNativeAd, icon, title, description, button, root_startapp, callback2, layout);

                        // Load an ad
                        startAppNativeAd.loadAd(nativePrefs, adListener);
                    }
                }
            }
        }else {
            // Offer wall off: the layout is emptied and the failure forwarded, with no StartApp
            // attempt.
            nx1.k("ActiveOfferWall OFF Check Native Crash");
            layout.removeAllViews();
            nx1.k("ActiveOfferWall OFF Check Native Crash1");
            if (callback != null) {
                callback.onFailedToLoad();
            }
            nx1.k("ActiveOfferWall OFF Check Native Crash2");
        }
    }

    @Override
    public final void onAdLoaded() {
        // AdMob success changes nothing here; the result is only forwarded.
        if (callback != null)
            callback.onAdLoaded();
    }
}
