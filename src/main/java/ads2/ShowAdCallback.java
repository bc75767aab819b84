/*
 * Forwards a StartApp interstitial outcome to the callback held by a ShowFlowListener without
 * repeating its reload check; a null callback is ignored.
 */
package ads2;

import com.google.android.gms.internal.ads.nx1;

public final class ShowAdCallback implements InterstitialResult {
    public final AdBannerLoader.ShowFlowListener owner;

    public ShowAdCallback(AdBannerLoader.ShowFlowListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdUnavailable() {
        nx1.k("ActiveOfferWall OFF");
        if(owner.callback!=null)
            owner.callback.onAdUnavailable();
    }

    @Override
    public final void onAdClosed() {
        if(owner.callback!=null)
            owner.callback.onAdClosed();
    }
}
