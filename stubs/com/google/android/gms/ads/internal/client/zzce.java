// Stand-in for an obfuscated Google Mobile Ads SDK internal: the remote ad creator.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ev;

public interface zzce {
    Object zzo(IObjectWrapper context, String adUnitId, ev adapterCreator, int clientVersion) throws RemoteException;
}
