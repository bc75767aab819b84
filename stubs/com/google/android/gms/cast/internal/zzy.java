// Stand-in for an obfuscated Cast SDK internal: a device status update (volume, muted, active
// input, application, standby, settings).
package com.google.android.gms.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.zzam;

public final class zzy implements Parcelable {
    public double a_4;
    public boolean b;
    public int c;
    public ApplicationMetadata d;
    public int e;
    public zzam f;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a_4);
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(c);
        dest.writeParcelable(d, flags);
        dest.writeInt(e);
    }

    public static final Creator<zzy> CREATOR = new Creator<zzy>() {
        @Override
        public zzy createFromParcel(Parcel source) {
            zzy status = new zzy();
            status.a_4 = source.readDouble();
            status.b = source.readInt() != 0;
            status.c = source.readInt();
            status.d = source.readParcelable(ApplicationMetadata.class.getClassLoader());
            status.e = source.readInt();
            return status;
        }

        @Override
        public zzy[] newArray(int size) {
            return new zzy[size];
        }
    };
}
