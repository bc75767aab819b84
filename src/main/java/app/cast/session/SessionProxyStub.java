/*
 * Forwards proxy transactions to the Session held by its SessionProxyImpl subclass. Codes 2, 3, 7,
 * 8 and 9 pass a Bundle read through f_2.a to start, resume, onStarting, onResuming and
 * onTransferring; code 4 ends the session, and codes 1, 5 and 6 reply with the wrapped session,
 * the remaining milliseconds or a fixed integer.
 */
package app.cast.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.e;
import com.google.android.gms.internal.cast.f_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class SessionProxyStub extends e {
    public SessionProxyStub() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean X(int method, Parcel data, Parcel reply) throws RemoteException {
        // z carries code 4's argument: any nonzero int means true.
        boolean z;
        switch (method) {
            case 1:
                // Each downcast requires this stub to be a SessionProxyImpl; another subclass
                // would throw ClassCastException.
                IObjectWrapper wrapper = ObjectWrapper.wrap(((SessionProxyImpl) this).session);
                reply.writeNoException();
                f_2.c(reply, wrapper);
                return true;
            // The session call runs before writeNoException, so an exception it throws propagates
            // out of X with no reply header written.
            case 2:
                ((SessionProxyImpl) this).session.start((Bundle) f_2.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 3:
                ((SessionProxyImpl) this).session.resume((Bundle) f_2.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 4:
                if (data.readInt() != 0) {
                    z = true;
                } else {
                    z = false;
                }
                ((SessionProxyImpl) this).session.end(z);
                reply.writeNoException();
                return true;
            case 5:
                // The remaining time is written as a long after the no-exception header.
                long remainingTime = ((SessionProxyImpl) this).session.getRemainingTimeMs();
                reply.writeNoException();
                reply.writeLong(remainingTime);
                return true;
            case 6:
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            case 7:
                ((SessionProxyImpl) this).session.onStarting((Bundle) f_2.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 8:
                ((SessionProxyImpl) this).session.onResuming((Bundle) f_2.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 9:
                ((SessionProxyImpl) this).session.onTransferring((Bundle) f_2.a(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            // Unrecognised codes return false and leave reply untouched.
            default:
                return false;
        }
    }
}
