/*
 * Runs one of two actions chosen by kind. Kind 0 applies a connection result to the session: code
 * 0 marks it connected and notifies listeners. Any other code marks it state 1, reports the
 * failure and closes the connection. Any other kind forwards code as a window visibility value to
 * the view held by payload.
 */
package app.cast.internal;

import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.j50;
import com.google.android.gms.internal.ads.o50;

/**
 * Dispatches, depending on its kind, either a connection result to the
 * session listeners or a window visibility change.
 *
 */
public final class MultiDispatchRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final int code;

    /**
     * Note the argument order: code comes first, then kind, then payload.
     */
    public MultiDispatchRunnable(int code, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            UpdateTarget target = (UpdateTarget) payload;
            int result = code;
            // On success both first-update flags are set again, so the next application status is
            // reported even if it equals the stored one.
            if (result == 0) {
                CastSession session = target.session;
                session.connectionState = 2;
                session.firstDeviceStatusUpdate = true;
                session.firstApplicationStatusUpdate = true;
                synchronized (session.listeners) {
                    for (Listener listener : target.session.listeners) {
                        listener.onConnected();
                    }
                }
            } else {
                CastSession session = target.session;
                session.connectionState = 1;
                synchronized (session.listeners) {
                    for (Listener listener : target.session.listeners) {
                        listener.onConnectionFailed(result);
                    }
                }
                // The session is closed only after every listener has received the failure code.
                target.session.onConnectionClosed();
            }
            break;
        default:
            j50 adView = ((i50) payload).p;
            // The view can be null, in which case nothing is dispatched.
            if (adView != null) {
                ((o50) adView).onWindowVisibilityChanged(code);
            }
            break;
        }
    }

}
