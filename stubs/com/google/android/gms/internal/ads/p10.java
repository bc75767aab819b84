// Stand-in for an obfuscated Google Mobile Ads SDK internal: the proxy of the remote rewarded ad creator.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public class p10 implements IInterface {
    private final IBinder remote;

    public p10(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The remote side creates no ad here. */
    public IBinder zze(IObjectWrapper context, String adUnitId, ev adapterCreator, int clientVersion) throws RemoteException {
        return null;
    }
}
