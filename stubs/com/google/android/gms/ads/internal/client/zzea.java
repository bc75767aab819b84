// Stand-in for an obfuscated Google Mobile Ads SDK internal: the base of an ad view, with its video controller.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.VideoController;

public class zzea {
    public final VideoController d = new VideoController();
    private zzdq videoController;

    public zzdq zzi() {
        return videoController;
    }
}
