package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

import ads2.AdBannerLoader;
import ads2.InterstitialResult;

/**
 * Images button of the home screen: opens the gallery on its images.
 */
public final class ImagesClickListener implements View.OnClickListener {

    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Images click listener.
     *
     * @param activity Main activity.
     */
    public ImagesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both ad outcomes lead to the same call, so the gallery check with true runs whether or
        // not an ad was shown.
        InterstitialResult listener = new InterstitialResult() {
            @Override
            public void onAdUnavailable() {
                // true opens the gallery on images, while the Videos button passes false.
                activity.checkPermissionsForGallery(true);
            }

            @Override
            public void onAdClosed() {
                activity.checkPermissionsForGallery(true);
            }
        };
        // The gallery opens only through the listener, so showInterstitial must call one of its
        // methods even when it skips the ad.
        AdBannerLoader.showInterstitial(activity, true, listener);
    }
}
