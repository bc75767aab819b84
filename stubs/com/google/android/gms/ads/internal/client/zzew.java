// Stand-in for an obfuscated Google Mobile Ads SDK internal: the holder of an ad listener.
package com.google.android.gms.ads.internal.client;

public final class zzew {
    public zzbh a;
}
