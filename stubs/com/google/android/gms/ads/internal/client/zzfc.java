// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad manager that serves nothing.
package com.google.android.gms.ads.internal.client;

public final class zzfc {
}
