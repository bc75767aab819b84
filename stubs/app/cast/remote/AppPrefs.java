// Stand-in for the decompiled remote media client (the name is the decompiler's): its listeners
// and the requests waiting for an answer.
package app.cast.remote;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppPrefs {
    public final Object lock = new Object();
    public final List<ClientListener> listeners = new ArrayList<>();
    public final List<QueueListener> queueListeners = new ArrayList<>();
    public final Map<Long, PendingRequest> pendingRequests = new HashMap<>();
    public boolean active;

    /** Whether media is loaded on the receiver. */
    public boolean isActive() {
        return active;
    }

    /** The result of a media request. */
    public interface Result extends api.PendingResult {
        Status getStatus();
    }

    /** Told of the media status. */
    public interface ClientListener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onPreloadStatusUpdated();

        void onAdBreakStatusUpdated();

        void onQueueItemsUpdated();

        void onSendingRequest();
    }

    /** Told of the media queue; each change is ignored unless overridden. */
    public abstract static class QueueListener {
        public void itemsRemoved(int[] itemIds) {
        }

        public void itemsMoved(int[] itemIds, int index) {
        }

        public void itemsUpdated(int[] itemIds) {
        }

        public void itemsInserted(int[] itemIds) {
        }

        public void itemsAdded(MediaQueueItem[] items) {
        }

        public void statusUpdated() {
        }
    }
}
