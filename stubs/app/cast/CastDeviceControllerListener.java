// Stand-in for a decompiled Cast SDK interface: the events of a receiver device.
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

public interface CastDeviceControllerListener extends IInterface {
    void onDisconnected(int statusCode) throws RemoteException;

    void onApplicationConnected(ApplicationMetadata metadata, String applicationId, String sessionId, boolean relaunched) throws RemoteException;

    void onApplicationConnectionFailed(int statusCode) throws RemoteException;

    void onTextMessageReceived(String namespace, String message) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onApplicationDisconnected(int statusCode) throws RemoteException;

    void onStatusRequestResult(int statusCode) throws RemoteException;

    void onStopApplicationResult(int statusCode) throws RemoteException;

    void onMessageSendFailed(int statusCode, long requestId) throws RemoteException;

    void onApplicationStatusChanged(zza status) throws RemoteException;

    void onDeviceStatusChanged(zzy status) throws RemoteException;

    void onJoinApplicationResult(int statusCode) throws RemoteException;

    void onMessageSent(long requestId) throws RemoteException;

    void onRemoteCallResult(int statusCode) throws RemoteException;

    void onVolumeChanged() throws RemoteException;
}
