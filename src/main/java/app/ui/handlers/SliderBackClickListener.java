package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.ImageVideoSliderActivity;

/**
 * Slider back click listener.
 */
public final class SliderBackClickListener implements View.OnClickListener {
    /**
     * Image video slider activity.
     */
    public final ImageVideoSliderActivity activity;

    /**
     * Slider back click listener.
     * @param activity Image video slider activity.
     */
    public SliderBackClickListener(ImageVideoSliderActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    public void onClick(View v) {
        // The button routes through onBackPressed, so it behaves exactly like the system back key.
        activity.onBackPressed();
    }
}
