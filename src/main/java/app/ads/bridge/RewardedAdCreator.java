/*
 * Gives its base class rewarded-ad objects in three ways: a local zzfc manager, a remote ad from a
 * zzce creator, or a rewarded ad from a creator found by class name. All three use the context, ad
 * unit id and request info captured at construction. On the third path, a failed lookup, or a
 * RemoteException or NullPointerException from the call, is logged and yields null instead of
 * being thrown.
 */
package app.ads.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfc;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.p10;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Ad creator that builds rewarded ads.
 */
public final class RewardedAdCreator extends AbstractAdCreator {

  public final Context context;
  public final String adUnitId;
  public final ev requestInfo;

  public RewardedAdCreator(Context context, String adUnitId, ev requestInfo) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestInfo = requestInfo;
  }

  @Override
  public final Object createAdManager() {
    zzaw.a(this.context, "rewarded");
    return new zzfc();
  }

  @Override
  public final Object createRemoteAd(zzce remoteCreator) throws RemoteException {
    // The context is wrapped so it can cross the binder. The trailing constant is the same value
    // that createRewardedAd sends.
    return remoteCreator.zzo(
        ObjectWrapper.wrap(this.context),
        this.adUnitId,
        this.requestInfo,
        234310000);
  }

  @Override
  public final Object createRewardedAd() throws RemoteException {
    IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
    l10 rewardedAd = null;
    p10 adCreatorByRemoteCreator;
    try {
      // Any exception from this lookup is logged and ends the method with null.
      IBinder remoteCreator =
          m40.b(this.context)
              .b("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
      if (remoteCreator == null) {
        // A null binder leaves the creator null. The zze call below then throws
        // NullPointerException, which the second catch logs before null is returned.
        adCreatorByRemoteCreator = null;
      } else {
        IInterface iinterface =
            remoteCreator.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
        // queryLocalInterface returns an implementation when the binder is in this process;
        // otherwise p10 wraps the remote binder as a proxy.
        adCreatorByRemoteCreator = iinterface instanceof p10 ? (p10) iinterface : new p10(remoteCreator);
      }
    } catch (Exception e) {
      j40.zzl("#007 Could not call remote method.", new l40(e));
      return rewardedAd;
    }
    try {
      IBinder ad = adCreatorByRemoteCreator.zze(
          wrappedContext,
          adUnitId,
          requestInfo,
          234310000);
      // A null binder from the creator means no ad was made, so null is returned.
      if (ad == null) {
        return rewardedAd;
      }
      IInterface iinterface = ad.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
      // The same local-or-proxy choice as above, with j10 as the proxy.
      return iinterface instanceof l10 ? (l10) iinterface : new j10(ad);
    } catch (RemoteException | NullPointerException remoteException) {
      // Remote failures and a missing creator are logged and turned into a null result rather
      // than thrown.
      j40.zzl("#007 Could not call remote method.", remoteException);
    }
    // Reached only after a caught remote or null-pointer failure.
    return rewardedAd;
  }
}
