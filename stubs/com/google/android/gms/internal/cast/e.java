// Stand-in for an obfuscated Cast SDK internal: the base of its binder stubs. Incoming calls are
// checked against the interface descriptor and handed to X.
package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class e extends Binder implements IInterface {
    private final String descriptor;

    public e(String descriptor) {
        this.descriptor = descriptor;
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION + 0xFFFFFF - 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (descriptor != null) {
            data.enforceInterface(descriptor);
        }
        return X(code, data, reply);
    }

    /** Handles one call; false when the code is unknown. */
    public boolean X(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
