// Stand-in for an obfuscated Google Mobile Ads SDK internal: reads the default event parameters of the measurement service into a reference.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import n7.y6_2;

public class hj2 implements Runnable {
    public final y6_2 service;
    public final AtomicReference<Object> result;
    public final Object appInfo;
    public final Bundle bundle;

    public hj2(y6_2 service, AtomicReference result, Object appInfo, Bundle bundle) {
        this.service = service;
        this.result = result;
        this.appInfo = appInfo;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        synchronized (result) {
            result.set(bundle);
            result.notifyAll();
        }
    }
}
