// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad SDK constant.
package com.google.android.gms.internal.ads;

public final class vp1 {
    public static int a_4;
}
