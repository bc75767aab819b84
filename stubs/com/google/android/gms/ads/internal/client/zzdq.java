// Stand-in for an obfuscated Google Mobile Ads SDK internal: the video controller of a loaded ad.
package com.google.android.gms.ads.internal.client;

public interface zzdq {
}
