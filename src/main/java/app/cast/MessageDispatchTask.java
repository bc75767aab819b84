/*
 * Runnable that delivers a text message to the callback registered for its namespace on the owning
 * session, or logs and discards the message when no callback is registered.
 */
package app.cast;

public final class MessageDispatchTask implements Runnable {
    public final CastSession owner;
    public final String namespace;
    public final String message;

    public MessageDispatchTask(CastSession owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        f6.a.d_2 messageCallback;
        // The map is read under its own lock, but the callback is invoked after the lock is
        // released, so it never runs while the map is locked.
        synchronized(this.owner.namespaceListeners) {
            messageCallback = (f6.a.d_2)this.owner.namespaceListeners.get(this.namespace);
        }
        if(messageCallback != null) {
            messageCallback.onMessageReceived(this.owner.device, this.namespace, this.message);
            return;
        }
        CastSession.LOGGER.logDebug("Discarded message for unknown namespace \'%s\'", new Object[]{this.namespace});
    }
}
