/*
 * Passes the ad inspector's close callback on to the listener held by the object returned from
 * zzej.zzf(). Any error is first converted to a public AdInspectorError.
 */
package app.ads.bridge;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzej;

/** Forwards the ad inspector closing to the listener registered in {@link zzej}. */
public final class AdInspectorClosedBridge extends zzcz {

  @Override
  public final void zze(zze inspectorError) {
    OnAdInspectorClosedListener onAdInspectorClosedListener =
        zzej.zzf().g;
    // With no listener registered, the callback is dropped.
    if (onAdInspectorClosedListener != null) {
      // A null inspectorError reaches the listener as a null error.
      AdInspectorError error = null;
      if (inspectorError != null) {
        error = new AdInspectorError(inspectorError.zza, inspectorError.zzb, inspectorError.zzc);
      }
      onAdInspectorClosedListener.onAdInspectorClosed(error);
    }
  }
}
