// Stand-in for an obfuscated Google Mobile Ads SDK internal: gives the value of an ad signal.
package com.google.android.gms.internal.ads;

public class ij1 {
    public Object value;

    public Object a() {
        return value;
    }
}
