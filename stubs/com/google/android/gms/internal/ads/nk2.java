// Stand-in for an obfuscated Google Mobile Ads SDK internal: reports ad lifecycle events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class nk2 {
    public final List<Object> reported = new ArrayList<>();

    /** A new event. */
    public bk2 s() {
        return new bk2();
    }

    /** Reports an event with its code and data. */
    public void p(bk2 event, int code, Object data) {
        reported.add(data);
    }
}
