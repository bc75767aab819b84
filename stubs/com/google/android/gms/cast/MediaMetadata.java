// Stand-in for the Cast SDK: the metadata of a media item; here, its images.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public final class MediaMetadata implements Parcelable {
    /**
     * The SDK class also holds a media type and keyed values such as the title; this stub keeps
     * only images.
     */
    public final List<WebImage> images = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(images);
    }

    public static final Creator<MediaMetadata> CREATOR = new Creator<MediaMetadata>() {
        @Override
        public MediaMetadata createFromParcel(Parcel source) {
            MediaMetadata metadata = new MediaMetadata();
            source.readTypedList(metadata.images, WebImage.CREATOR);
            return metadata;
        }

        @Override
        public MediaMetadata[] newArray(int size) {
            return new MediaMetadata[size];
        }
    };
}
