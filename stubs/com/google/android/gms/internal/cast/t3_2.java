// Stand-in for an obfuscated Cast SDK internal: a builder of an analytics message; b is the message
// and c says it was already built, so it must be copied before it changes.
package com.google.android.gms.internal.cast;

public class t3_2 {
    public Object b;
    public boolean c;

    public t3_2(Object message) {
        b = message;
    }

    /** Copies the message before a change; a built message is never changed in place. */
    public void c() {
        if (b instanceof t0_2) {
            b = t0_2.i((t0_2) b).b;
        }
    }

    /** Builds the message. */
    public Object e() {
        c = true;
        return b;
    }
}
