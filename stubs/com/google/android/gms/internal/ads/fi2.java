// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the reporter of ad lifecycle events (a.p).
package com.google.android.gms.internal.ads;

public class fi2 {
    public Holder a;

    public static class Holder {
        public nk2 p;
    }
}
