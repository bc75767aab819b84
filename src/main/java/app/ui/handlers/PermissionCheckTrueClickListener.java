package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

import ads2.AdBannerLoader;
import ads2.InterstitialResult;

/**
 * Permission check true click listener.
 */
public final class PermissionCheckTrueClickListener implements View.OnClickListener {

    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Permission check true click listener.
     *
     * @param activity Main activity.
     */
    public PermissionCheckTrueClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both ad outcomes lead to the same call, so the gallery check with true runs whether or
        // not an ad was shown.
        InterstitialResult listener = new InterstitialResult() {
            @Override
            public void onAdUnavailable() {
                activity.checkPermissionsForGallery(true);
            }

            @Override
            public void onAdClosed() {
                activity.checkPermissionsForGallery(true);
            }
        };
        AdBannerLoader.showInterstitial(activity, true, listener);
    }
}
