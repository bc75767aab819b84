// Stand-in for an obfuscated Cast SDK internal: the base of its binder proxies.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.IInterface;

public class a implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public a(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
