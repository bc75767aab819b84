package app.ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzce;

/**
 * Builds one ad format: locally, through a remote creator, or as a rewarded ad.
 */
public abstract class AbstractAdCreator {
    /**
     * Builds the ad in this process, without a remote creator.
     */
    public abstract Object createAdManager();

    /**
     * The remote call may fail with RemoteException.
     */
    public abstract Object createRemoteAd(zzce remoteCreator) throws RemoteException;

    public abstract Object createRewardedAd() throws RemoteException;
}
