// Stand-in for the Cast framework: what an image is wanted for (a is its type).
package com.google.android.gms.cast.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageHints implements Parcelable {
    /**
     * The SDK class also holds a requested pixel width and height; this stub keeps neither.
     */
    public int a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
    }

    public static final Creator<ImageHints> CREATOR = new Creator<ImageHints>() {
        @Override
        public ImageHints createFromParcel(Parcel source) {
            ImageHints hints = new ImageHints();
            hints.a = source.readInt();
            return hints;
        }

        @Override
        public ImageHints[] newArray(int size) {
            return new ImageHints[size];
        }
    };
}
