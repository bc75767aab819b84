// Stand-in for an obfuscated Google Mobile Ads SDK internal: the view of an ad overlay, told when its window shows or hides.
package com.google.android.gms.internal.ads;

public class o50 extends j50 {
    public int windowVisibility;

    public void onWindowVisibilityChanged(int visibility) {
        windowVisibility = visibility;
    }
}
