/*
 * Rating listener for star five. It fills all five stars.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Star 5 click listener.
 */
public final class Star5ClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Star 5 click listener.
     * @param activity Main activity.
     */
    public Star5ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes 1 like star four, while stars one to three pass 0.
        activity.setStarImages(activity.fillImage, activity.fillImage, activity.fillImage, activity.fillImage, activity.fillImage, 1);
    }
}
