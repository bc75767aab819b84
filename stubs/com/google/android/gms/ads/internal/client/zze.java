// Stand-in for an obfuscated Google Mobile Ads SDK internal: an error parcel (code, message, domain).
package com.google.android.gms.ads.internal.client;

public final class zze {
    public int zza;
    public String zzb;
    public String zzc;
}
