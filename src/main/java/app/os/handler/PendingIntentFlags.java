package app.os.handler;

import android.app.PendingIntent;
import android.os.Build;

/**
 * The flag is fixed once, when the class loads, from the device's SDK level.
 */
public final class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE from API 31 on, otherwise no flag.
    public static final int mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
