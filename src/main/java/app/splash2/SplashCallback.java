/*
 * AdCallback used when SDK loading fails. It logs a load_sdk_faild event carrying the failure
 * message to Firebase Analytics, then starts LoadSdkDataTask to choose the next ad path.
 */
package app.splash2;

import android.os.Bundle;

import com.google.android.gms.internal.ads.nx1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sdk.mediation.multisdk.SplashActivity;

import ads2.AdCallback;

public final class SplashCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkLoadFailed(String message) {
        SplashActivity activity = this.activity;
        // The analytics call is wrapped so that an exception there is only printed and does not
        // prevent LoadSdkDataTask from starting below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("value", message);
            FirebaseAnalytics.getInstance(activity.selfRef).logEvent("load_sdk_faild", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        nx1.k("loadSDKdata onFailedToLoad");
        new LoadSdkDataTask(activity).execute(new Void[0]);
    }
}
