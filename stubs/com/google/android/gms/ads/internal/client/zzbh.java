// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad listener across the binder.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zze(int errorCode) throws RemoteException;
}
