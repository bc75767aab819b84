// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad listener proxy.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public class zzaz extends AdListener {
}
