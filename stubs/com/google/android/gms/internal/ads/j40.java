// Stand-in for an obfuscated Google Mobile Ads SDK internal: its error logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class j40 {
    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
