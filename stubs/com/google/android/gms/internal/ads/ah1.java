// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the listener an ad load error goes to (e.d).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class ah1 {
    public Events e;

    /** Where the events of an ad go. */
    public static class Events {
        public Listener d;
    }

    /** Told that an ad failed. */
    public interface Listener {
        void E(zze error);
    }
}
