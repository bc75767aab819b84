/*
 * Relays events from a QueueEventListener source to the listener collections of an AppPrefs
 * client. Item-level events (removed, moved, updated, inserted, added) go to queueListeners only,
 * with the same ids or items. Status, metadata, preload, ad-break and queue-items events go to
 * ClientListeners first, then visit queueListeners. A status update also starts or stops each of
 * the client's pendingRequests before any listener hears of it.
 */
package app.cast.remote;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.Collection;
import java.util.Iterator;

import app.cast.QueueEventListener;

/**
 * Forwards queue events to the listeners of an AppPrefs client.
 */
public final class RemoteQueueEventForwarder implements QueueEventListener {
    /**
     * Constructs a forwarder for the given AppPrefs client.
     */
    public RemoteQueueEventForwarder(AppPrefs client) {
        this.client = client;
    }
    /**
     * Every callback reads the client's listeners, queueListeners and pendingRequests at call
     * time, so listeners added to or removed from the client take effect on the next event.
     */
    public final AppPrefs client;

    @Override
    public void onItemsRemoved(int[] itemIds) {
        // The same itemIds array goes to every listener, so a listener that changes it affects the
        // listeners after it.
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            it.next().itemsRemoved(itemIds);
        }
    }

    @Override
    public void onItemsMoved(int[] itemIds, int index) {
        // itemIds and index are forwarded unchanged and unchecked, in the client's listener order.
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            it.next().itemsMoved(itemIds, index);
        }
    }

    @Override
    public void onItemsUpdated(int[] itemIds) {
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            it.next().itemsUpdated(itemIds);
        }
    }

    @Override
    public void onQueueChanged() {
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            it.next().getClass();
        }
    }

    @Override
    public void onItemsInserted(int[] itemIds) {
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            it.next().itemsInserted(itemIds);
        }
    }

    @Override
    public void onItemsAdded(MediaQueueItem[] items) {
        Iterator<AppPrefs.QueueListener> it = client.queueListeners.iterator();
        while (it.hasNext()) {
            // One MediaQueueItem array is shared by all listeners rather than copied for each one.
            it.next().itemsAdded(items);
        }
    }

    @Override
    public void onQueueStatusUpdated() {
        AppPrefs client = this.client;
        client.getClass();
        // Requests are handled before listeners, so a listener already sees them started or
        // stopped. isActive is asked again for the stop branch instead of using else. If the
        // client is active at the first call and inactive at the second, one request is started
        // and then stopped in the same pass.
        for (PendingRequest request : (Collection<PendingRequest>) client.pendingRequests.values()) {
            if (client.isActive()) {
                request.getClass();
                request.start();
            }
            if (!client.isActive()) {
                request.stop();
            }
            request.getClass();
        }
        // ClientListeners are told first, then QueueListeners, the same order as the other status
        // callbacks.
        Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStatusUpdated();
        }
        Iterator<AppPrefs.QueueListener> it3 = client.queueListeners.iterator();
        while (it3.hasNext()) {
            it3.next().statusUpdated();
        }
    }

    @Override
    public void onMetadataUpdated() {
        AppPrefs client = this.client;
        client.getClass();
        Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMetadataUpdated();
        }
        Iterator<AppPrefs.QueueListener> it3 = client.queueListeners.iterator();
        while (it3.hasNext()) {
            it3.next().getClass();
        }
    }

    @Override
    public void onPreloadStatusUpdated() {
        AppPrefs client = this.client;
        // Unlike status updates, this event leaves pendingRequests untouched.
        Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
        while (it.hasNext()) {
            it.next().onPreloadStatusUpdated();
        }
        Iterator<AppPrefs.QueueListener> it2 = client.queueListeners.iterator();
        while (it2.hasNext()) {
            it2.next().getClass();
        }
    }

    @Override
    public void onAdBreakStatusUpdated() {
        AppPrefs client = this.client;
        Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
        while (it.hasNext()) {
            it.next().onAdBreakStatusUpdated();
        }
        Iterator<AppPrefs.QueueListener> it2 = client.queueListeners.iterator();
        while (it2.hasNext()) {
            it2.next().getClass();
        }
    }

    @Override
    public void onQueueItemsUpdated() {
        AppPrefs client = this.client;
        Iterator<AppPrefs.ClientListener> it = client.listeners.iterator();
        while (it.hasNext()) {
            it.next().onQueueItemsUpdated();
        }
        Iterator<AppPrefs.QueueListener> it2 = client.queueListeners.iterator();
        while (it2.hasNext()) {
            it2.next().getClass();
        }
    }
}
