// Stand-in for an obfuscated Cast SDK internal: the details of an analytics event.
package com.google.android.gms.internal.cast;

public class t0_2 {
    public int reason;
    public boolean enabled;

    /** A builder holding a copy of the details. */
    public static t3_2 i(t0_2 details) {
        t0_2 copy = new t0_2();
        copy.reason = details.reason;
        copy.enabled = details.enabled;
        return new t3_2(copy);
    }

    public static void m(t0_2 details, boolean enabled) {
        details.enabled = enabled;
    }

    public static void o(t0_2 details, int reason) {
        details.reason = reason;
    }
}
