// Stand-in for the Google Mobile Ads SDK: the video controller of an ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdq;

public final class VideoController {
    private zzdq controller;

    public void zzb(zzdq controller) {
        this.controller = controller;
    }
}
