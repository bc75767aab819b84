// Stand-in for an obfuscated Google measurement internal: the measurement log and its channels (k, l, m, n).
package n7;

import android.util.Log;

public class q3_2 {
    public final Channel k = new Channel("warn");
    public final Channel l = new Channel("info");
    public final Channel m = new Channel("debug");
    public final Channel n = new Channel("verbose");

    /** One log channel. */
    public static final class Channel {
        private final String level;

        Channel(String level) {
            this.level = level;
        }

        public void a(Object first, Object second, String message) {
            Log.d("Measurement", level + ": " + message + " " + first + ", " + second);
        }

        public void b(Object value, String message) {
            Log.d("Measurement", level + ": " + message + " " + value);
        }

        public void c(String message) {
            Log.d("Measurement", level + ": " + message);
        }
    }
}
