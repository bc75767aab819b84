/*
 * Runs after the interstitial answers, opening VideoView with the path that the tapped page's
 * position points to. The path is read from the adapter's list when the ad answers, not at tap
 * time.
 */
package app.gallery;

import android.content.Intent;

import com.norbelor.cameraultra.magnifier.VideoView;

import ads2.InterstitialResult;

/**
 * Opens VideoView with the path at the stored position whether or not an ad was shown.
 */
public final class OpenVideoCallback implements InterstitialResult {

    public final VideoClickListener listener;

    public OpenVideoCallback(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(listener.adapter.context, VideoView.class);

        // The position was captured when the page was built; a list that shrank since then makes
        // get throw IndexOutOfBoundsException.
        intent.putExtra("path", listener.adapter.paths.get(listener.position));
        listener.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdUnavailable() {
        Intent intent = new Intent(listener.adapter.context, VideoView.class);
        intent.putExtra("path", listener.adapter.paths.get(listener.position));
        listener.adapter.context.startActivity(intent);
    }
}
