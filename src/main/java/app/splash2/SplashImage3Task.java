/*
 * Runnable that switches the logo to img_splash_3, reveals the title text and plays the splash
 * animation on the title for 3.5 seconds.
 */
package app.splash2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sdk.mediation.multisdk.SplashActivity;
import com.norbelor.cameraultra.magnifier.R;

public final class SplashImage3Task implements Runnable {
    public final SplashActivity activity;

    public SplashImage3Task(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        activity.logoImage.setImageResource(R.drawable.img_splash_3);
        // The title is made visible first so the animation plays on a shown view.
        activity.titleText.setVisibility(View.VISIBLE);
        View view = activity.titleText;
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.admob_sdk_splash_anim);
        loadAnimation.setDuration(3500L);
        view.startAnimation(loadAnimation);
    }
}
