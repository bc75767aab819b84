package app.ui.handlers;

import android.hardware.Camera;

import com.norbelor.cameraultra.magnifier.CameraActivity;

import java.util.Date;

/**
 * Auto focus task.
 */
public final class AutoFocusTask extends java.util.TimerTask {
    /**
     * Camera activity.
     */
    public final CameraActivity activity;

    /**
     * Auto focus task.
     * @param activity Camera activity.
     */
    public AutoFocusTask(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts an auto focus on the UI thread when one is pending.
     */
    @Override
    public void run() {
        // Both the check and the autoFocus call run on the UI thread, which also updates
        // lastTouchTime and focusTouched.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                /* only execute if it's been over a second since the last touch event */
                long atTime = new Date().getTime();

                // Waits until more than 1000 ms have passed since the last touch, so a focus
                // started by a touch is not overridden.
                if (activity.focusTouched && (atTime - activity.lastTouchTime > 1000)) {
                    if (activity.controller.camera != null) {
                        String currentFocusMode;
                        try {
                            currentFocusMode = activity.controller.camera.getParameters().getFocusMode();

                            // Only AUTO and MACRO modes are focused here. In any other mode
                            // focusTouched stays set, so later runs check again.
                            if (currentFocusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) ||
                                    currentFocusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {

                                activity.controller.camera.autoFocus(new FocusIndicatorCallback(activity));
                                // Cleared only after autoFocus was issued. A thrown exception
                                // leaves the request pending for the next run.
                                activity.focusTouched = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        activity.runOnUiThread(runnable);
    }
}
