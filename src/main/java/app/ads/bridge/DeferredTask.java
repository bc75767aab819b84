/*
 * Runnable that performs one of two deferred actions, chosen by tag. It either reports a failed ad
 * load through a zzew's listener or closes a ControlSession that is still pending.
 */
package app.ads.bridge;

import android.os.RemoteException;

import app.cast.ControlSession;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.internal.ads.j40;

public final class DeferredTask implements Runnable {
  public final Object target;
  public final int tag;

  /**
   * The target must be a zzew for tag 0 and a ControlSession for any other tag, or run() throws
   * ClassCastException.
   */
  public DeferredTask(Object target, int tag) {
    this.tag = tag;
    this.target = target;
  }

  @Override
  public final void run() {
    // Tag 0 reports a failed ad load; any other tag closes the session if it is still pending.
    switch (tag) {
      case 0:
      {
        zzbh listener = ((zzew) target).a;
        if (listener != null) {
          try {
            // A RemoteException is only logged, so the task still ends normally.
            listener.zze(1);
          } catch (RemoteException e) {
            j40.zzk("Could not notify onAdFailedToLoad event.", e);
          }
        }
        return;
      }
      default:
      {
        ControlSession session = (ControlSession) target;
        // The test and the close(15) run under one lock, so pendingSince cannot change between
        // them.
        synchronized (ControlSession.lock) {
          // -1 marks a session that is no longer pending; such sessions are left untouched.
          if (session.pendingSince != -1L) {
            session.close(15);
          }
          return;
        }
      }
    }
  }
}
