// Stand-in for the Cast SDK: what a receiver application says of itself. It is written as a
// SafeParcel, in the fields app.cast.internal.ApplicationMetadataCreator reads.
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.cast.internal.ApplicationMetadataCreator;

public final class ApplicationMetadata implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Creator<ApplicationMetadata> CREATOR = new ApplicationMetadataCreator();

    public final String applicationId;
    public final String name;
    public final List<String> namespaces;
    public final String senderAppIdentifier;
    public final Uri launchUrl;
    public final String iconUrl;
    public final String applicationType;

    public ApplicationMetadata(String applicationId, String name, List<String> namespaces, String senderAppIdentifier,
                               Uri launchUrl, String iconUrl, String applicationType) {
        this.applicationId = applicationId;
        this.name = name;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.launchUrl = launchUrl;
        this.iconUrl = iconUrl;
        this.applicationType = applicationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, applicationId, false);
        SafeParcelWriter.writeString(dest, 3, name, false);
        SafeParcelWriter.writeStringList(dest, 5, namespaces, false);
        SafeParcelWriter.writeString(dest, 6, senderAppIdentifier, false);
        SafeParcelWriter.writeParcelable(dest, 7, launchUrl, flags, false);
        SafeParcelWriter.writeString(dest, 8, iconUrl, false);
        SafeParcelWriter.writeString(dest, 9, applicationType, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
