/*
 * Runnable that plays the splash animation resource on the activity's logo image.
 */
package app.splash2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sdk.mediation.multisdk.SplashActivity;
import com.norbelor.cameraultra.magnifier.R;

public final class SplashFadeInTask implements Runnable {
    public final SplashActivity activity;

    public SplashFadeInTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        View imageView = activity.logoImage;
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.admob_sdk_splash_anim);
        // Calling setDuration after loading replaces whatever duration the resource declares, here
        // with 3500 ms.
        loadAnimation.setDuration(3500L);
        imageView.startAnimation(loadAnimation);
    }
}
