/*
 * Sets the given image view to GONE when run; Exit posts it with a 2600 ms delay to hide the
 * rating gif.
 */
package com.norbelor.cameraultra.magnifier;

import android.view.View;
import android.widget.ImageView;

/**
 * Runnable to hide an ImageView.
 */
public final class HideViewRunnable implements Runnable {

    public final ImageView imageView;

    public HideViewRunnable(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setVisibility(View.GONE);
    }
}
