/*
 * Hides the loading shimmer once a StartApp banner request settles, whichever way it goes. A
 * received banner stays in place with no further call, while a failed request also notifies the
 * callback so its owner can deal with the empty slot.
 */
package lb;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.startapp.sdk.ads.banner.BannerListener;

import ads2.ViewReadyListener;

/**
 * Ends the shimmer of a StartApp banner; when no banner came, the callback empties the layout.
 */
public final class ShimmerBannerListener implements BannerListener {
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final RelativeLayout layout;
    public final ViewReadyListener callback;

    public ShimmerBannerListener(ShimmerFrameLayout shimmerFrameLayout, RelativeLayout layout, ViewReadyListener callback) {
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(View banner) {
        // The shimmer is stopped before it is hidden, so its animation does not keep running on an
        // invisible view.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        // Only the failure path reaches the callback.
        callback.onAdReady();
    }
}
