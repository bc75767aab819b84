// Stand-in for the StartApp SDK (not served): a banner view that never receives an ad.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class Banner extends FrameLayout {
    /** No ad is served: once the view is made, the listener hears onFailedToReceiveAd. */
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
