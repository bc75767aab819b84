/*
 * Single-signal callback used by the banner flow in AdBannerLoader and its StartApp fallback.
 */
package ads2;

public interface ViewReadyListener {
    void onAdReady();
}
