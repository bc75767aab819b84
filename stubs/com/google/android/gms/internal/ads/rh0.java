// Stand-in for an obfuscated Google Mobile Ads SDK internal: the initialization status of the adapters.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.List;

public final class rh0 implements InitializationStatus {
    public final List adapterStatusList;

    public rh0(List adapterStatusList) {
        this.adapterStatusList = adapterStatusList;
    }
}
