package app.cast.session;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Session manager contract; each method declares RemoteException, so callers must handle a failed
 * remote call.
 */
public interface SessionManagerInterface extends IInterface
{
    public abstract void registerListener(final SessionManagerListenerImpl listener) throws RemoteException;

    public abstract ObjectWrapper getListenerWrapper() throws RemoteException;

    public abstract ObjectWrapper getSessionWrapper() throws RemoteException;

    public abstract void setEnabled(final boolean enabled) throws RemoteException;
}
