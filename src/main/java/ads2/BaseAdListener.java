package ads2;

/**
 * Has no methods. AdConfigListener, the one loadInterstitial passes, implements it.
 */
public interface BaseAdListener {
}
