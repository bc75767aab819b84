package ads2;

/**
 * Has no methods. loadInterstitial passes an empty anonymous instance.
 */
public interface BaseAdListener {
}
