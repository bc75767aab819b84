// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the view of an ad overlay.
package com.google.android.gms.internal.ads;

public class i50 {
    public j50 p;
}
