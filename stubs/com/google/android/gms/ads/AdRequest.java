// Stand-in for the Google Mobile Ads SDK (not served in a version with these names): no ad is ever served.
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request; the stand-in keeps only the network extras it is given. */
public class AdRequest {
    public final Bundle networkExtras;

    AdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class Builder {
        private final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
