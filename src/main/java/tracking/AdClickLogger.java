package tracking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

/**
 * Logs ad clicks and the revenue of paid ad events, with the unit id they came from.
 */
public final class AdClickLogger {
    private static final String TAG = "AdClickLogger";

    public static void logAdClick(Context context, String adUnitId) {
        Log.i(TAG, "click " + adUnitId);
    }

    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        // The value is in micros, so 1500 is 0.0015 of the currency unit. AdsLayerTest matches
        // this exact text.
        Log.i(TAG, "paid " + adValue.getValueMicros() + " micros, " + adUnitId + ", " + adapterClassName);
    }
}
