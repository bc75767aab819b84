/*
 * Base class for Cast operations that run through a GoogleApiClient. On execution it takes the
 * session lock, gets the client from a weak reference and sets it on the session's message sender.
 * It then runs the subclass's doExecute and clears the sender's client again. A client that is
 * gone, or a failure other than IllegalArgumentException, ends the operation with a status 2100
 * result.
 */
package app.cast.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * The base pending class for invoking Cast remote APIs.
 *
 */
public abstract class PendingCastOperation extends k6.s_2 {

    public final CastImpl session;
    /**
     * A weak reference, so a pending operation does not keep the client alive; m checks for null.
     */
    public final WeakReference<GoogleApiClient> clientRef;

    public PendingCastOperation(CastImpl castImpl, GoogleApiClient apiClient) {
        super(apiClient);
        session = castImpl;
        clientRef = new WeakReference<GoogleApiClient>(apiClient);
    }

    public CallbackHandle callbackHandle;

    /**
     * Created lazily on first use, with one handle per operation, and reused by later calls
     * without any locking.
     */
    public final k6.p_2 getCallbackHandle() {
        if (callbackHandle == null) {
            callbackHandle = new CallbackHandle(this);
        }
        return callbackHandle;
    }

    @Override
    public final Result c(Status status) {
        return new StatusResult(status);
    }

    @Override
    public final void m(Api.Client client)
            throws RemoteException {
        k6.i0_2 castClient = (k6.i0_2) client;
        // The session lock keeps one operation at a time owning messageSender.apiClient.
        synchronized (session.lock) {
            GoogleApiClient apiClient = clientRef.get();
            if (apiClient == null) {
                Status status = new Status(2100, null);
                g(new StatusResult(status));
                return;
            }
            session.messageSender.apiClient = apiClient;
            try {
                doExecute(castClient);
            } catch (IllegalArgumentException e) {
                session.messageSender.apiClient = null;
                throw e;
            } catch (Throwable e) {
                Status status = new Status(2100, null);
                g(new StatusResult(status));
            }
            session.messageSender.apiClient = null;
        }
    }

    public abstract void doExecute(k6.i0_2 client)
            throws k6.l_2;

}
