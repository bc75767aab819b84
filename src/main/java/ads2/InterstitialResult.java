/*
 * The two outcomes of an interstitial request: no ad could be shown, or the flow ended, including
 * when the ad was skipped.
 */
package ads2;

public interface InterstitialResult {
    public void onAdUnavailable();
    public void onAdClosed();
}
