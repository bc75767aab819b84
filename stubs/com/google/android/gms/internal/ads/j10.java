// Stand-in for an obfuscated Google Mobile Ads SDK internal: the proxy of a remote rewarded ad.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class j10 implements l10 {
    private final IBinder remote;

    public j10(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
