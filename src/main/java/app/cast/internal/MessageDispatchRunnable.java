/*
 * Looks up the callback registered for a message's namespace and hands it the device, namespace
 * and message. A message whose namespace has no callback is only logged.
 */
package app.cast.internal;

/**
 * A runnable that dispatches a received message to the callback registered
 * for its namespace.
 *
 */
public final class MessageDispatchRunnable implements Runnable {

    public final UpdateTarget target;
    public final String namespace;
    public final String message;

    public MessageDispatchRunnable(UpdateTarget target, String namespace, String message) {
        this.target = target;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        UpdateTarget target = this.target;
        String namespace = this.namespace;
        String message = this.message;

        CastApi.Callback callback;
        // Only the map lookup holds the lock. The callback then runs without holding it.
        synchronized (target.session.messageCallbacks) {
            callback = (CastApi.Callback) target.session.messageCallbacks.get(namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(target.session.castDevice, namespace, message);
        } else {
            // An unknown namespace is not an error: the message is dropped with a debug log.
            CastSession.LOGGER.logDebug("Discarded message for unknown namespace '%s'", namespace);
        }
    }

}
