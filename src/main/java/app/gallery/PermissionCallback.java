package app.gallery;

import ads2.InterstitialResult;

/**
 * Both outcomes run the same item click, so opening does not depend on the grant.
 */
public final class PermissionCallback implements InterstitialResult {
    public final ItemClickListener listener;

    public PermissionCallback(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        GalleryAdapter.onItemClick(listener.adapter, listener.imageView, listener.path);
    }

    @Override
    public void onAdUnavailable() {
        GalleryAdapter.onItemClick(listener.adapter, listener.imageView, listener.path);
    }
}
