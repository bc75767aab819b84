// Stand-in for an obfuscated Google Mobile Ads SDK internal: its debug logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class nx1 {
    public static void k(String message) {
        Log.d("Ads", message);
    }
}
