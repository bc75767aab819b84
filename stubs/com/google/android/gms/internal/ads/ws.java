// Stand-in for an obfuscated Google Mobile Ads SDK internal: the initialization status receiver.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public abstract class ws {
    public abstract void r2(List adapterStatusList) throws RemoteException;
}
