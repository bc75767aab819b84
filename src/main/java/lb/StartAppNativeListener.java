/*
 * Handles the result of a StartApp native ad request. On success it copies the first ad's image,
 * title, description and call-to-action into the views passed in, then registers the template root
 * for interaction. It then swaps the shimmer for the ad container and reports the ad as loaded. On
 * failure it only reports the failure. The views and the ad object belong to whoever issued the
 * request; this listener only writes to them.
 */
package lb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads2.NativeCallback;

/**
 * Fills a StartApp native template with the first ad received and swaps it in for the shimmer.
 */
public final class StartAppNativeListener implements AdEventListener {
    public final RelativeLayout rootStartAppAds;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final StartAppNativeAd nativeAd;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView button;
    public final RelativeLayout rootStartapp;
    public final NativeCallback callback;
    public final FrameLayout layout;

    public StartAppNativeListener(RelativeLayout rootStartAppAds, ShimmerFrameLayout shimmerFrameLayout, StartAppNativeAd nativeAd,
                               ImageView icon, TextView title, TextView description, TextView button,
                               RelativeLayout rootStartapp, NativeCallback callback, FrameLayout layout) {
        this.rootStartAppAds = rootStartAppAds;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.nativeAd = nativeAd;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.button = button;
        this.rootStartapp = rootStartapp;
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Precondition: a received ad has at least one entry in getNativeAds(); only index 0 is
        // shown and any others are ignored.
        NativeAdDetails details = nativeAd.getNativeAds().get(0);
        icon.setImageBitmap(details.getImageBitmap());
        title.setText(details.getTitle());
        description.setText(details.getDescription());
        button.setText(details.getCallToAction());
        // Registering rootStartapp, not a single child view, makes the whole template the ad's
        // interaction area.
        details.registerViewForInteraction(rootStartapp);
        // The views are swapped only after every field is filled, so the container never appears
        // with empty text.
        shimmerFrameLayout.setVisibility(View.GONE);
        rootStartAppAds.setVisibility(View.VISIBLE);
        callback.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The shimmer and container are left as they were, and the callback decides what becomes
        // of the slot.
        callback.onFailedToLoad();
    }
}
