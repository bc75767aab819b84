/*
 * Rebuilds a CastDevice from a SafeParcel-encoded Parcel. It reads field headers up to the end
 * position from the object header and uses each field id to pick the reader. Unknown ids are
 * skipped and the final position is checked. Missing fields keep their defaults: null for objects,
 * 0 or false for primitives, and -1 for status.
 */
package app.cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String deviceId = null;
        String hostAddress = null;
        String friendlyName = null;
        String modelName = null;
        String deviceVersion = null;
        ArrayList icons = null;

        String serviceInstanceName = null;
        String receiverMetricsId = null;
        String hotspotBssid = null;
        byte[] ipLowestTwoBytes = null;
        String cloudDeviceId = null;
        int servicePort = 0;
        int capabilities = 0;
        int rcnEnabledStatus = 0;
        boolean cloudOnlyDevice = false;
        // Defaults to -1 rather than 0, so a parcel without field 10 can be told apart from one
        // that sent 0.
        int status = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) readInt) {
                case 2:
                    deviceId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    hostAddress = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    friendlyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    modelName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    deviceVersion = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    servicePort = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    icons = SafeParcelReader.createTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 9:
                    capabilities = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 10:
                    status = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 11:
                    serviceInstanceName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    receiverMetricsId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    rcnEnabledStatus = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    hotspotBssid = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 15:
                    ipLowestTwoBytes = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 16:
                    cloudDeviceId = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 17:
                    cloudOnlyDevice = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Skips an unknown field by the size in its header, so parcels carrying newer
                    // ids still read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless the fields used up exactly the bytes up to the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the field id order from 2 to 17. A mismatch here would swap values of
        // the same type without any error, for example two strings.
        return new CastDevice(deviceId, hostAddress, friendlyName, modelName, deviceVersion, servicePort, icons,
                capabilities, status, serviceInstanceName, receiverMetricsId, rcnEnabledStatus, hotspotBssid,
                ipLowestTwoBytes, cloudDeviceId, cloudOnlyDevice);
    }

    @Override public final Object[] newArray(int i) {
        return new CastDevice[i];
    }
}
