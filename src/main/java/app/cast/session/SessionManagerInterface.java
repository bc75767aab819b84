/*
 * Declares a remote contract for registering a SessionManagerListenerImpl, fetching listener and
 * session wrappers and toggling an enabled flag; every call can fail with RemoteException across
 * the binder.
 */
package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionManagerInterface extends IInterface
{
    public abstract void registerListener(final SessionManagerListenerImpl listener) throws RemoteException;

    public abstract IObjectWrapper getListenerWrapper() throws RemoteException;

    public abstract IObjectWrapper getSessionWrapper() throws RemoteException;

    public abstract void setEnabled(final boolean enabled) throws RemoteException;
}
