/*
 * Forwards a StartApp interstitial outcome to the callback held by an InterstitialFlowListener.
 * This skips that listener's reload check, which already ran before the fallback. A null callback
 * is ignored.
 */
package ads2;

import com.google.android.gms.internal.ads.nx1;

public final class ReloadAdCallback implements InterstitialResult {
    public final AdBannerLoader.InterstitialFlowListener owner;

    public ReloadAdCallback(AdBannerLoader.InterstitialFlowListener owner) {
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
