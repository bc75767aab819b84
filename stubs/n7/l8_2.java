// Stand-in for an obfuscated Google measurement internal: checks measurement event parameters.
package n7;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b9_2;

public class l8_2 {
    private static final int MAX_NAME_LENGTH = 40;

    /** Whether a parameter can be stored: a name within the length, of a kind a bundle holds. */
    public boolean S(String kind, String name, int maxLength, Object value) {
        return name != null && name.length() <= maxLength && !Q(value);
    }

    /** Puts a parameter in a bundle. */
    public void A(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value != null) {
            bundle.putString(key, value.toString());
        }
    }

    /** Whether a value is a bundle or an array, which a parameter cannot be. */
    public static boolean Q(Object value) {
        return value instanceof Bundle || value instanceof Parcelable[] || value instanceof Object[];
    }

    /** Reports an error with its code. */
    public static void L(b9_2 reporter, String id, int code, String name, String value, int length) {
        if (reporter != null) {
            reporter.codes.add(code);
        }
    }

    /** Whether a parameter name is reserved. */
    public static boolean m0(String name) {
        return name == null || name.isEmpty() || name.length() > MAX_NAME_LENGTH || name.startsWith("_") || name.startsWith("ga_");
    }
}
