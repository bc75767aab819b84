/*
 * Rating listener for star three. It fills the first three stars and empties the last two.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Star 3 click listener.
 */
public final class Star3ClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Star 3 click listener.
     * @param activity Main activity.
     */
    public Star3ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes 0 like stars one and two. This is the highest star that does, since stars four
        // and five pass 1.
        activity.setStarImages(activity.fillImage, activity.fillImage, activity.fillImage, activity.emptyImage, activity.emptyImage, 0);
    }
}
