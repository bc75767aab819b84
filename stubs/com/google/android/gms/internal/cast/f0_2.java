// Stand-in for an obfuscated Cast SDK internal: the analytics record of one cast session
// (application, receiver, session id, event number, device capabilities, receiver session).
package com.google.android.gms.internal.cast;

import app.cast.CastLogger;

public class f0_2 {
    public static final CastLogger g = new CastLogger("ApplicationAnalyticsSession");
    /** The number of the last analytics session made in this process. */
    public static long h;

    public String a;
    public String b;
    public long c;
    public int d;
    public int e;
    public String f;
}
