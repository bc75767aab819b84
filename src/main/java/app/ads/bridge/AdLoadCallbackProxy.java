/*
 * Wraps a load callback so that, on success or failure alike, the owner's d receives owner.zzi()
 * first, before the inherited handling runs.
 */
package app.ads.bridge;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzea;

public final class AdLoadCallbackProxy extends zzaz {
  public final zzea owner;

  public AdLoadCallbackProxy(zzea owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdLoaded() {
    this.owner.d.zzb(this.owner.zzi());
    super.onAdLoaded();
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    this.owner.d.zzb(this.owner.zzi());
    super.onAdFailedToLoad(loadAdError);
  }
}
