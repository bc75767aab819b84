// Stand-in for the StartApp SDK: an interstitial that never loads, so it is never displayed.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAd extends Ad {
    public StartAppAd(Context context) {
        super(context);
    }

    /** No ad is served: the listener hears onFailedToReceiveAd. */
    public boolean loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
        return false;
    }

    /** Nothing was loaded, so nothing is displayed: the listener hears adNotDisplayed at once. */
    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }
}
