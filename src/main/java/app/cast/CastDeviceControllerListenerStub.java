/*
 * Receiving side of the device-controller listener. Incoming binder transactions are decoded by
 * their code into typed arguments and dispatched to the matching abstract callback. Codes 1
 * through 15 each map to one callback, and any other code returns false.
 */
package app.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzy;

public abstract class CastDeviceControllerListenerStub extends com.google.android.gms.internal.cast.e implements CastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    /**
     * Each case must read fields in exactly the order the sender wrote them, because Parcel reads
     * are positional; a skipped or reordered read shifts every later value.
     */
    @Override
    public final boolean X(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                onDisconnected(data.readInt());
                break;
            }
            case 2: {
                // The trailing int becomes a boolean: zero is false and any other value is true.
                onApplicationConnected(com.google.android.gms.internal.cast.f_2.a(data, ApplicationMetadata.CREATOR), data.readString(), data.readString(), data.readInt() != 0);
                break;
            }
            case 3: {
                onApplicationConnectionFailed(data.readInt());
                break;
            }
            case 5: {
                onTextMessageReceived(data.readString(), data.readString());
                break;
            }
            case 6: {
                onBinaryMessageReceived(data.readString(), data.createByteArray());
                break;
            }
            case 7: {
                onApplicationDisconnected(data.readInt());
                break;
            }
            case 8: {
                onStatusRequestResult(data.readInt());
                break;
            }
            case 9: {
                onStopApplicationResult(data.readInt());
                break;
            }
            case 10: {
                // The leading string is read only to move past it. The request id goes into a
                // local before the int is read, which keeps parcel order even though the callback
                // takes the int first.
                data.readString();
                long requestId = data.readLong();
                onMessageSendFailed(data.readInt(), requestId);
                break;
            }
            case 12: {
                onApplicationStatusChanged(com.google.android.gms.internal.cast.f_2.a(data, zza.CREATOR));
                break;
            }
            case 13: {
                onDeviceStatusChanged(com.google.android.gms.internal.cast.f_2.a(data, zzy.CREATOR));
                break;
            }
            case 14: {
                onJoinApplicationResult(data.readInt());
                break;
            }
            case 11: {
                // As in case 10, the string is consumed and dropped so that the following long is
                // read from the right position.
                data.readString();
                onMessageSent(data.readLong());
                break;
            }
            case 15: {
                onRemoteCallResult(data.readInt());
                break;
            }
            case 4: {
                // The payload is read from the parcel but not passed on.
                data.readString();
                data.readDouble();
                data.readInt();
                onVolumeChanged();
                break;
            }
            // Unknown codes leave the parcel untouched and report the transaction as not handled.
            default: {
                return false;
            }
        }
        return true;
    }
}
