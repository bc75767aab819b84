// Stand-in for the Google Mobile Ads SDK: initialization completes at once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
        };
        NoFill.post(() -> listener.onInitializationComplete(status));
    }

    /**
     * Only stored; the SDK mutes ad sound.
     */
    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
