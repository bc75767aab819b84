// Stand-in for the Google Play services common images API: an image on the web and its size.
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class WebImage implements Parcelable {
    public final Uri url;
    public final int width;
    public final int height;

    /**
     * Unlike the SDK constructor, which throws IllegalArgumentException on a negative width or
     * height, this one accepts any values.
     */
    public WebImage(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(url, flags);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<WebImage> CREATOR = new Creator<WebImage>() {
        @Override
        public WebImage createFromParcel(Parcel source) {
            return new WebImage(source.readParcelable(Uri.class.getClassLoader()), source.readInt(), source.readInt());
        }

        @Override
        public WebImage[] newArray(int size) {
            return new WebImage[size];
        }
    };
}
