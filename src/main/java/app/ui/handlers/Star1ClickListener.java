/*
 * Rating listener for star one. It fills the first star and empties the other four.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Star 1 click listener.
 */
public final class Star1ClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Star 1 click listener.
     * @param activity Main activity.
     */
    public Star1ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stars one to three pass 0 as the last argument, and stars four and five pass 1.
        activity.setStarImages(activity.fillImage, activity.emptyImage, activity.emptyImage, activity.emptyImage, activity.emptyImage, 0);
    }
}
