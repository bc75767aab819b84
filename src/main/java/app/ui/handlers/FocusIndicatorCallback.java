package app.ui.handlers;

import android.hardware.Camera;

import com.norbelor.cameraultra.magnifier.CameraActivity;
import com.norbelor.cameraultra.magnifier.R;

/**
 * Camera auto focus callback.
 */
public final class FocusIndicatorCallback implements android.hardware.Camera.AutoFocusCallback {
    /**
     * Camera activity.
     */
    public final CameraActivity activity;

    /**
     * Camera auto focus callback.
     * @param activity Camera activity.
     */
    public FocusIndicatorCallback(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the focus result and hides it again after a second.
     *
     * @param success <code>true</code> if focus was successful, <code>false</code> if
     *                otherwise
     * @param camera  the Camera service object
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        activity.focusImage.setImageResource(success ? R.drawable.focus_succeed : R.drawable.focus_failed);
        // The result image stays up for 1000 ms, then hideFocusRunnable hides it.
        activity.uiHandler.postDelayed(activity.hideFocusRunnable, 1000);
    }
}
