// Stand-in for an obfuscated Google Mobile Ads SDK internal: records which ad format a creator builds.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.nx1;

public final class zzaw {
    public static void a(Context context, String adFormat) {
        nx1.k("Creating " + adFormat + " ad");
    }
}
