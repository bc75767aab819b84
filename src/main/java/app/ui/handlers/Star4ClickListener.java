/*
 * Rating listener for star four. It fills the first four stars and leaves the fifth empty.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Star 4 click listener.
 */
public final class Star4ClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Star 4 click listener.
     * @param activity Main activity.
     */
    public Star4ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the lowest star passing 1 as the last argument. Stars one to three pass 0.
        activity.setStarImages(activity.fillImage, activity.fillImage, activity.fillImage, activity.fillImage, activity.emptyImage, 1);
    }
}
