/*
 * Receiving side of BundleCallback, registered under the IBundleCallback interface descriptor.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends com.google.android.gms.internal.cast.e implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    /**
     * Transaction code 1 carries a Bundle, which is unparcelled with Bundle.CREATOR and handed to
     * onBundleReceived; any other code returns false as unhandled.
     */
    @Override
    public final boolean X(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            onBundleReceived(com.google.android.gms.internal.cast.f_2.a(data, Bundle.CREATOR));
            return true;
        }

        return false;
    }
}
