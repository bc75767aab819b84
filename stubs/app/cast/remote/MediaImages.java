// Stand-in for a decompiled Cast framework type: picks the image of a media item.
package app.cast.remote;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public final class MediaImages {
    /** The first image of the item, or null when it has none. */
    public static WebImage pickImage(MediaMetadata metadata) {
        if (metadata == null || metadata.images.isEmpty()) {
            return null;
        }
        return metadata.images.get(0);
    }
}
