package camera;

import android.content.Context;

/**
 * The self-timer of photos and videos, in milliseconds. It lasts while the app runs; leaving the
 * camera screen sets it back to 0.
 */
public final class CaptureTimer {
    public static int delayMs;

    /**
     * The context is not read. The value lives only in this static field.
     */
    public static int getDelay(Context context) {
        return delayMs;
    }

    public static void setDelay(Context context, int delay) {
        delayMs = delay;
    }
}
