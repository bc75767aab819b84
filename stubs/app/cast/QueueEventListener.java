// Stand-in for a decompiled Cast SDK interface: the events of a media queue.
package app.cast;

import com.google.android.gms.cast.MediaQueueItem;

public interface QueueEventListener {
    void onItemsRemoved(int[] itemIds);

    void onItemsMoved(int[] itemIds, int index);

    void onItemsUpdated(int[] itemIds);

    void onQueueChanged();

    void onItemsInserted(int[] itemIds);

    void onItemsAdded(MediaQueueItem[] items);

    void onQueueStatusUpdated();

    void onMetadataUpdated();

    void onPreloadStatusUpdated();

    void onAdBreakStatusUpdated();

    void onQueueItemsUpdated();
}
