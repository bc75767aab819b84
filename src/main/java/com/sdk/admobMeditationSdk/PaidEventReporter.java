/*
 * Forwards each paid event of an app-open ad to AdClickLogger.logPaidEvent. It sends the event
 * together with the ad unit id and the mediation adapter class name, both read from the ad when
 * the event arrives rather than when the reporter is built.
 */
package com.sdk.admobMeditationSdk;

import tracking.AdClickLogger;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.nx1;

public final class PaidEventReporter implements OnPaidEventListener {
    public final AppOpenAd appOpenAd;
    public final Context context;

    public PaidEventReporter(Context context, AppOpenAd appOpenAd) {
        this.context = context;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        nx1.k("OnPaidEvent getInterstitalAds:"+ adValue.getValueMicros());
        AdClickLogger.logPaidEvent( context,adValue,appOpenAd.getAdUnitId(),appOpenAd.getResponseInfo().getMediationAdapterClassName());
    }
}
