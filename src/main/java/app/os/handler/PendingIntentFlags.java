package app.os.handler;

import android.os.Build;

/**
 * The flag is fixed once, when the class loads, from the device's SDK level.
 */
public final class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE from API 31 on, otherwise no flag.
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 1 << 25 : 0;
}
