/*
 * Binder interface whose one callback delivers a Bundle sent across the binder.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    public void onBundleReceived(Bundle bundle) throws RemoteException;
}
