// Stand-in for an obfuscated Google Mobile Ads SDK internal: a failed remote module lookup.
package com.google.android.gms.internal.ads;

public final class l40 extends Exception {
    public l40(Throwable cause) {
        super(cause);
    }
}
