// Stand-in for an obfuscated Cast SDK internal: an analytics event of a cast session.
package com.google.android.gms.internal.cast;

public class b1 {
    public f0_2 session;
    public int errorCode;
    private t0_2 details = new t0_2();

    public t0_2 h() {
        return details;
    }

    public static void p(b1 event, t0_2 details) {
        event.details = details;
    }
}
