package com.norbelor.cameraultra.magnifier;

import android.view.View;
import android.widget.ImageView;

/**
 * Delayed task that takes one view out of the layout (GONE). It holds the view until it runs.
 */
public final class HideViewRunnable implements Runnable {
    private final ImageView imageView;

    public HideViewRunnable(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.GONE);
    }
}
