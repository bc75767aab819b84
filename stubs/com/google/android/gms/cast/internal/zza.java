// Stand-in for an obfuscated Cast SDK internal: an application status update.
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zza implements Parcelable {
    public String a_4;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_4);
    }

    public static final Creator<zza> CREATOR = new Creator<zza>() {
        @Override
        public zza createFromParcel(Parcel source) {
            zza status = new zza();
            status.a_4 = source.readString();
            return status;
        }

        @Override
        public zza[] newArray(int size) {
            return new zza[size];
        }
    };
}
