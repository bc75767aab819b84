/*
 * Finishes ad initialization once the adapter status list arrives. Under the owner's lock it
 * clears c, sets d and drains the waiting listeners. Then, outside the lock, it calls each drained
 * listener with a status built by zzej.b.
 */
package app.ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.ws;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the initialization status for {@link zzej} and notifies its waiting listeners.
 */
public final class InitCompleteNotifier extends ws {

  public final zzej initManager;

  public InitCompleteNotifier(zzej owner) {
    this.initManager = owner;
  }

  /**
   * Notifies all registered {@link OnInitializationCompleteListener}'s.
   */
  @Override
  public final void r2(List adapterStatusList) throws RemoteException {
    List<OnInitializationCompleteListener> copy;
    // Copying b and then clearing it in the same locked block means each waiting listener is
    // drained only once.
    synchronized (initManager.a) {
      initManager.c = false;
      initManager.d = true;
      copy = new ArrayList<>(initManager.b);
      initManager.b.clear();
    }
    // The status is built after the lock is released, so the lock is held only for the flag and
    // list updates.
    rh0 status = zzej.b(adapterStatusList);
    // Listeners run on the copy without holding a, so their code never executes inside the owner's
    // lock.
    for (OnInitializationCompleteListener listener : copy) {
      listener.onInitializationComplete(status);
    }
  }
}
