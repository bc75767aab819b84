// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the listener an ad load error goes to (e.d).
package com.google.android.gms.internal.ads;

public class og1 {
    public ah1.Events e;
}
