package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Rating dismiss click listener.
 */
public final class RatingDismissClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Rating dismiss click listener.
     * @param activity Main activity.
     */
    public RatingDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    public void onClick(View v) {
        // Closes the rating dialog without recording any star choice.
        activity.ratingDialog.dismiss();
    }
}
