/*
 * Click listener that hands the tapped view to the main activity's startSuperZoom.
 */
package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;

public final class StartSuperZoomClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Start super zoom click listener.
     * @param activity Main activity.
     */
    public StartSuperZoomClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        activity.startSuperZoom(view);
    }
}
