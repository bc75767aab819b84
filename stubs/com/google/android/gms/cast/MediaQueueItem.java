// Stand-in for the Cast SDK: an item of a media queue.
package com.google.android.gms.cast;

public final class MediaQueueItem {
    public int itemId;
}
