// Stand-in for an obfuscated Google measurement internal: the stored measurement state: default event parameters (x) and consent settings.
package n7;

import android.content.SharedPreferences;
import android.os.Bundle;

public class b4_2 {
    public final Stored m = new Stored();
    public final Stored x = new Stored();
    public SharedPreferences preferences;
    private p_2 consent = new p_2();

    /** A stored bundle. */
    public static final class Stored {
        private Bundle value;

        public Bundle a() {
            return value;
        }

        public void b(Bundle value) {
            this.value = value;
        }
    }

    /** Checks it runs on the measurement thread. */
    public void i() {
    }

    public p_2 s() {
        return consent;
    }

    public SharedPreferences q() {
        return preferences;
    }
}
