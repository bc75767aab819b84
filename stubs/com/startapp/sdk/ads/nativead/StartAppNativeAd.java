// Stand-in for the StartApp SDK: a native ad request that is never filled.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public final class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    /** No ad is served: the listener hears onFailedToReceiveAd. */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
        return false;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        // Always empty; the SDK lists the loaded ads.
        return nativeAds;
    }
}
