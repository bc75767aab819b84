// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad inspector closed listener.
package com.google.android.gms.ads.internal.client;

public abstract class zzcz {
    public abstract void zze(zze error);
}
