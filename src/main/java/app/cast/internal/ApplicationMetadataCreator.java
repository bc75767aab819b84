/*
 * Rebuilds an ApplicationMetadata from a SafeParcel-encoded Parcel. The header gives the end
 * position, and the loop reads each field header and uses its id to pick the reader. Unknown ids
 * are skipped, and the position is checked against the end before the object is built. Fields that
 * are absent stay null.
 */
package app.cast.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ApplicationMetadataCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute position where this object's data ends; the loop below must stop
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationId = null;

        String name = null;

        ArrayList<String> namespaces = null;

        String senderAppIdentifier = null;

        Uri launchUrl = null;

        String iconUrl = null;

        String applicationType = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The SafeParcel field header keeps the field id in its low 16 bits, so the char cast
            // drops the size bits.
            switch ((char) readInt) {
                case 2:
                    applicationId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    // the images are read but not passed on
                    SafeParcelReader.createTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 5:
                    namespaces = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    senderAppIdentifier = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    launchUrl = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 8:
                    iconUrl = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    applicationType = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Skipping by the size in the header lets parcels with newer field ids still
                    // be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the last field left the position anywhere other than the end, which catches a
        // corrupt or mis-sized parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApplicationMetadata(applicationId, name, namespaces, senderAppIdentifier, launchUrl, iconUrl,
                applicationType);
    }

    @Override public final Object[] newArray(int i) {
        return new ApplicationMetadata[i];
    }
}
