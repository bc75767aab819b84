/*
 * Marks the session's connection state as 3 and then calls onConnectionSuspended with the status
 * on each listener.
 */
package app.cast.internal;

/**
 * A runnable that moves the session into the suspended state and notifies
 * the listeners.
 *
 */
public final class ListenerStateRunnable implements Runnable {

    public final UpdateTarget target;
    public final int status;

    public ListenerStateRunnable(UpdateTarget target, int status) {
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        UpdateTarget target = this.target;
        int status = this.status;

        CastSession session = target.session;
        // The state is set before the loop, so listeners already see the new state when they are
        // called.
        session.connectionState = 3;
        // The loop holds the list's monitor, so code that changes the list under the same lock
        // cannot do so mid-loop.
        synchronized (session.listeners) {
            for (Listener listener : target.session.listeners) {
                listener.onConnectionSuspended(status);
            }
        }
    }
}
