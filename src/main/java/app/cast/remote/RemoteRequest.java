/*
 * Base for a client operation whose outcome is delivered as a BasePendingResult. A subclass
 * supplies executeRequest, and callers run execute. execute turns a RequestException into an
 * ErrorStatusResult with code 2100 and passes it to g. Later outcomes arrive through the one
 * RequestCallbackImpl from getRequestCallback.
 */
package app.cast.remote;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;

import app.cast.RequestCallback;
import app.cast.RequestException;

public abstract class RemoteRequest extends BasePendingResult {
    public RemoteRequest(AppPrefs client, boolean silent) {
        super(null);
        this.client = client;
        this.silent = silent;
    }

    @Override
    public final api.PendingResult c(Status status) {
        // Any Status handed to c is wrapped as an ErrorStatusResult.
        return new ErrorStatusResult(status);
    }
    public final AppPrefs client;
    public RequestCallbackImpl requestCallback;
    public final boolean silent;
    public final RequestCallback getRequestCallback() {
        // Created on the first call and cached, so every caller gets the same callback bound to
        // this request.
        if (requestCallback == null) {
            requestCallback = new RequestCallbackImpl(this);
        }
        return requestCallback;
    }
    /**
     * Notifies the listeners unless silent, then runs the request while holding the client's lock.
     */
    public final void execute() {
        if (!this.silent) {
            Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
            while (it.hasNext()) {
                it.next().onSendingRequest();
            }
            Iterator<AppPrefs.QueueListener> it2 = client.queueListeners.iterator();
            while (it2.hasNext()) {
                it2.next().getClass();
            }
        }
        try {
            // Listeners are notified before the lock is taken, so their callbacks never run while
            // client.lock is held by this call.
            synchronized (client.lock) {
                executeRequest();
            }
        } catch (RequestException e) {
            Status status = new Status(2100, null);
            g(new ErrorStatusResult(status));
        }
    }
    /**
     * Performs the work of this request.
     */
    public abstract void executeRequest() throws RequestException;
}
