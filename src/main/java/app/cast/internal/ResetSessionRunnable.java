/*
 * Resets a session after a disconnect. It clears the application and device state, marks the
 * connection state 1, and calls onDisconnected with the status code on each listener. It then
 * closes the connection and resets it with the session's stored connection config.
 */
package app.cast.internal;

/**
 * A runnable that resets the session after a disconnection from the Cast
 * service and notifies the listeners.
 *
 */
public final class ResetSessionRunnable implements Runnable {

    public final UpdateTarget target;
    public final int statusCode;

    public ResetSessionRunnable(UpdateTarget target, int statusCode) {
        this.target = target;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        UpdateTarget target = this.target;
        int statusCode = this.statusCode;

        CastSession session = target.session;
        // -1 marks the active-input and standby states as unknown rather than off.
        session.activeInputState = -1;
        session.standbyState = -1;
        session.applicationId = null;
        session.applicationStatus = null;
        session.volume = 0.0;
        session.clearSessionState();
        session.muted = false;
        session.applicationMetadata = null;
        CastSession notifiedSession = target.session;
        // The state is set before the loop, so listeners see it as disconnected when called.
        notifiedSession.connectionState = 1;
        synchronized (notifiedSession.listeners) {
            for (Listener listener : target.session.listeners) {
                listener.onDisconnected(statusCode);
            }
        }
        
        // Closing happens after listeners are notified, and the reset comes last.
        target.session.onConnectionClosed();
        
        CastSession currentSession = target.session;
        currentSession.resetConnection(currentSession.connectionConfig);
    }
}
