// Stand-in for an obfuscated Google Mobile Ads SDK internal: the data of an ad lifecycle event.
package com.google.android.gms.internal.ads;

public class el {
    public final bk2 event;
    public final String message;

    public el(bk2 event, String message) {
        this.event = event;
        this.message = message;
    }
}
