/*
 * Runnable that swaps the splash logo to the img_splash_5 drawable. Because it touches a view, it
 * must run on the main thread.
 */
package app.splash2;

import com.sdk.mediation.multisdk.SplashActivity;
import com.norbelor.cameraultra.magnifier.R;

public final class SplashImage5Task implements Runnable {
    public final SplashActivity activity;

    public SplashImage5Task(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.logoImage.setImageResource(R.drawable.img_splash_5);
    }
}
