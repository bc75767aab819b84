// Stand-in for an obfuscated Google Mobile Ads SDK internal: holds the handler a value is passed to.
package com.google.android.gms.internal.ads;

public class ot {
    public Handler a;

    /** Takes one value. */
    public interface Handler {
        void zza(String value);
    }
}
