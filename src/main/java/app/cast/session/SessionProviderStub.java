/*
 * Answers provider transactions from a wrapped SessionProvider: code 1 creates a session from a
 * string read from data and replies with its wrapper, code 2 reports recoverability as 1 or 0,
 * code 3 returns the category string and code 4 a fixed integer.
 */
package app.cast.session;

import android.os.Parcel;

import com.google.android.gms.internal.cast.e;
import com.google.android.gms.internal.cast.f_2;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProviderStub extends e {
    public final SessionProvider provider;

    public SessionProviderStub(SessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }

    @Override
    public final boolean X(int method, Parcel data, Parcel reply) {
        // z stays true for codes 1 to 4 and is cleared only for unknown codes, which write nothing
        // to reply.
        boolean z = true;
        SessionProvider sessionProvider = this.provider;
        if (method != 1) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        z = false;
                    } else {
                        reply.writeNoException();
                        reply.writeInt(12451000);
                    }
                } else {
                    String category = sessionProvider.category;
                    reply.writeNoException();
                    reply.writeString(category);
                }
            } else {
                boolean recoverable = sessionProvider.isSessionRecoverable();
                reply.writeNoException();
                reply.writeInt(recoverable ? 1 : 0);
            }
        } else {
            Session session = sessionProvider.createSession(data.readString());
            // A null session is answered with a null wrapper rather than an error.
            IObjectWrapper nativeSession = session == null ? null : session.getWrapper();
            reply.writeNoException();
            f_2.c(reply, nativeSession);
        }
        return z;
    }
}
