package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

/**
 * Binder interface. getWrappedObject answers transaction code 2 in ImagePickerStub.
 */
public interface ImagePicker extends IInterface {
    ObjectWrapper getWrappedObject() throws RemoteException;
}
