// Stand-in for an obfuscated Google Mobile Ads SDK internal: the initialization manager.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.rh0;

import java.util.ArrayList;
import java.util.List;

public final class zzej {
    private static final zzej instance = new zzej();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public OnAdInspectorClosedListener g;

    public static zzej zzf() {
        return instance;
    }

    public static rh0 b(List adapterStatusList) {
        return new rh0(adapterStatusList);
    }
}
