/*
 * Each grid cell gets its own instance, holding the adapter, the cell's border image and its path.
 * A tap first asks AdBannerLoader for an interstitial, and OpenItemCallback then passes these
 * three values to GalleryAdapter.onItemClick.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import ads2.AdBannerLoader;

/**
 * Tap handler for a grid cell; opening waits for the interstitial to answer.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ImageView imageView;
    public final String path;

    public ItemClickListener(GalleryAdapter adapter, ImageView imageView, String path) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's context to be an Activity; any other context throws
        // ClassCastException here.
        AdBannerLoader.showInterstitial((Activity) adapter.context, true, new OpenItemCallback(this));
    }
}
