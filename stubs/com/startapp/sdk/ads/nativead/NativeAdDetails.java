// Stand-in for the StartApp SDK: the assets of one native ad.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    Bitmap getImageBitmap();

    String getCallToAction();

    void registerViewForInteraction(View view);
}
