/*
 * Holds the preview adapter and a page position, and on a tap starts an interstitial whose
 * OpenVideoCallback then opens the video.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;

import ads2.AdBannerLoader;

public final class VideoClickListener implements View.OnClickListener {

    public final MediaPreviewAdapter adapter;
    public final int position;

    public VideoClickListener(MediaPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be an Activity for this cast to succeed.
        AdBannerLoader.showInterstitial((Activity) adapter.context, true,
                new OpenVideoCallback(this));

    }
}
