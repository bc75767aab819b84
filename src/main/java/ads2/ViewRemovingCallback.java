/*
 * Empties the banner layout held by a BannerCloseListener; it is passed to the StartApp banner
 * listener and is also run on that listener's premium branch.
 */
package ads2;

import com.google.android.gms.internal.ads.nx1;

public final class ViewRemovingCallback implements ViewReadyListener {
    public final AdBannerLoader.BannerCloseListener layoutHolder;

    public ViewRemovingCallback(AdBannerLoader.BannerCloseListener layoutHolder) {
        this.layoutHolder = layoutHolder;
    }

    @Override
    public final void onAdReady() {
        nx1.k("ActiveOfferWall OFF");
        layoutHolder.layout.removeAllViews();
    }
}
