/*
 * Fixed ad configuration: four ad-unit id lists, each holding four entries separated by '|', plus
 * a weight list and single default values.
 */
package ads2;

public final class AdConstants {

    public static final int startIndex =0 ;
    public static final int defaultIndex = 0;
    public static final int value = 0;

    // Ad unit ID lists, separated by '|'
    public static final String bannerIdList = "ca-app-pub-0000000000000000/0000000001|ca-app-pub-0000000000000000/0000000002|ca-app-pub-0000000000000000/0000000003|ca-app-pub-0000000000000000/0000000004";
    public static final String interstitialIdList = "ca-app-pub-0000000000000000/0000000005|ca-app-pub-0000000000000000/0000000006|ca-app-pub-0000000000000000/0000000007|ca-app-pub-0000000000000000/0000000008";
    public static final String nativeIdList = "ca-app-pub-0000000000000000/0000000009|ca-app-pub-0000000000000000/0000000010|ca-app-pub-0000000000000000/0000000011|ca-app-pub-0000000000000000/0000000012";
    public static final String appOpenIdList = "ca-app-pub-0000000000000000/0000000013|ca-app-pub-0000000000000000/0000000014|ca-app-pub-0000000000000000/0000000015|ca-app-pub-0000000000000000/0000000016";

    /**
     * Four '|'-separated entries, all equal, the same count as each id list above.
     */
    public static final String adWeights = "1|1|1|1";

    public static final String defaultWeight = "1";
}
