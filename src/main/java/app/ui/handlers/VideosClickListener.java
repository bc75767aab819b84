package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

import ads2.AdBannerLoader;
import ads2.InterstitialResult;

/**
 * Videos button of the home screen: opens the gallery on its videos.
 */
public final class VideosClickListener implements View.OnClickListener {

    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Videos click listener.
     *
     * @param activity Main activity.
     */
    public VideosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both ad outcomes lead to the same call, so the gallery check with false runs whether or
        // not an ad was shown.
        InterstitialResult listener = new InterstitialResult() {
            @Override
            public void onAdUnavailable() {
                // false opens the gallery on videos, while the Images button passes true.
                activity.checkPermissionsForGallery(false);
            }

            @Override
            public void onAdClosed() {
                activity.checkPermissionsForGallery(false);
            }
        };
        // The gallery opens only through the listener, so showInterstitial must call one of its
        // methods even when it skips the ad.
        AdBannerLoader.showInterstitial(activity, true, listener);
    }
}
