// Stand-in for the Cast SDK: a receiver device. It is written as a SafeParcel, in the fields
// app.cast.internal.CastDeviceCreator reads.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import app.cast.internal.CastDeviceCreator;

public final class CastDevice implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Creator<CastDevice> CREATOR = new CastDeviceCreator();

    public final String deviceId;
    public final String hostAddress;
    public final String friendlyName;
    public final String modelName;
    public final String deviceVersion;
    public final int servicePort;
    public final List<WebImage> icons;
    public final int capabilities;
    public final int status;
    public final String serviceInstanceName;
    public final String receiverMetricsId;
    public final int rcnEnabledStatus;
    public final String hotspotBssid;
    public final byte[] ipLowestTwoBytes;
    public final String cloudDeviceId;
    public final boolean cloudOnlyDevice;

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName, String deviceVersion,
                      int servicePort, List<WebImage> icons, int capabilities, int status, String serviceInstanceName,
                      String receiverMetricsId, int rcnEnabledStatus, String hotspotBssid, byte[] ipLowestTwoBytes,
                      String cloudDeviceId, boolean cloudOnlyDevice) {
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
        this.serviceInstanceName = serviceInstanceName;
        this.receiverMetricsId = receiverMetricsId;
        this.rcnEnabledStatus = rcnEnabledStatus;
        this.hotspotBssid = hotspotBssid;
        this.ipLowestTwoBytes = ipLowestTwoBytes;
        this.cloudDeviceId = cloudDeviceId;
        this.cloudOnlyDevice = cloudOnlyDevice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, deviceId, false);
        SafeParcelWriter.writeString(dest, 3, hostAddress, false);
        SafeParcelWriter.writeString(dest, 4, friendlyName, false);
        SafeParcelWriter.writeString(dest, 5, modelName, false);
        SafeParcelWriter.writeString(dest, 6, deviceVersion, false);
        SafeParcelWriter.writeInt(dest, 7, servicePort);
        SafeParcelWriter.writeTypedList(dest, 8, icons, false);
        SafeParcelWriter.writeInt(dest, 9, capabilities);
        SafeParcelWriter.writeInt(dest, 10, status);
        SafeParcelWriter.writeString(dest, 11, serviceInstanceName, false);
        SafeParcelWriter.writeString(dest, 12, receiverMetricsId, false);
        SafeParcelWriter.writeInt(dest, 13, rcnEnabledStatus);
        SafeParcelWriter.writeString(dest, 14, hotspotBssid, false);
        SafeParcelWriter.writeByteArray(dest, 15, ipLowestTwoBytes, false);
        SafeParcelWriter.writeString(dest, 16, cloudDeviceId, false);
        SafeParcelWriter.writeBoolean(dest, 17, cloudOnlyDevice);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
