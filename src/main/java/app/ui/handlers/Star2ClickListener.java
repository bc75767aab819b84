/*
 * Rating listener for star two. It fills the first two stars and empties the remaining three.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Star 2 click listener.
 */
public final class Star2ClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Star 2 click listener.
     * @param activity Main activity.
     */
    public Star2ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The last argument is 0 here, as for stars one and three, while stars four and five pass
        // 1.
        activity.setStarImages(activity.fillImage, activity.fillImage, activity.emptyImage, activity.emptyImage, activity.emptyImage, 0);
    }
}
