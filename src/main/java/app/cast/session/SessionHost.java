/*
 * Declares the binder-facing contract that BaseSessionStub implements: two boolean status queries,
 * an IObjectWrapper accessor, a state-change notification taking an int, and release and reset
 * commands, each able to throw RemoteException.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionHost extends IInterface {
    public abstract boolean isConnected() throws RemoteException;

    public abstract boolean isReady() throws RemoteException;

    public abstract IObjectWrapper getWrapper() throws RemoteException;

    public abstract void notifyStateChanged(int i) throws RemoteException;

    public abstract void release() throws RemoteException;

    public abstract void reset() throws RemoteException;
}
