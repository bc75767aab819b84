/*
 * Binder interface whose only call returns an IObjectWrapper and may throw RemoteException.
 */
package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ImagePicker extends IInterface {
    IObjectWrapper getWrappedObject() throws RemoteException;
}
