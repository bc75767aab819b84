/*
 * Result of a native ad request: either it failed to load or it loaded.
 */
package ads2;

public interface NativeCallback {
        public void onFailedToLoad();
        public void onAdLoaded();
}
