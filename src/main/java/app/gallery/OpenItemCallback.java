package app.gallery;

import ads2.InterstitialResult;

/**
 * Both outcomes of the interstitial run the same item click, so the item opens whether or not an
 * ad was shown.
 */
public final class OpenItemCallback implements InterstitialResult {
    /**
     * Holds the adapter, image view and path that the click needs once the ad finishes.
     */
    public final ItemClickListener listener;

    public OpenItemCallback(ItemClickListener listener) {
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
