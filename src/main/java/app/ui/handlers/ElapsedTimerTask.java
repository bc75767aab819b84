package app.ui.handlers;

import android.view.View;

import com.norbelor.cameraultra.magnifier.CameraActivity;

import java.util.Locale;
import java.util.TimerTask;

/**
 * Elapsed timer task.
 */
public final class ElapsedTimerTask extends TimerTask {
    /**
     * Camera activity.
     */
    public final CameraActivity activity;

    /**
     * Elapsed timer task.
     *
     * @param activity Camera activity.
     */
    public ElapsedTimerTask(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Counts one more second and shows the elapsed time on the UI thread.
     */
    @Override
    public void run() {
        // recordStartTime serves as an elapsed-seconds counter. Each run adds one, so the display
        // is only right when the task is scheduled at a one-second period.
        activity.recordStartTime++;
        // Views may only be touched on the UI thread. The counter is bumped on the timer thread
        // and formatted here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //set time
                long elapsed = activity.recordStartTime;
                // Example: 3725 seconds gives hours 1, minutes 2, secs 5.
                long hours = elapsed / 3600;
                long minutes = (elapsed - (3600 * hours)) / 60;
                long secs = elapsed - ((3600 * hours) + (minutes * 60));
                String minutesSt = minutes < 10 ? String.format(Locale.US, "0%d", minutes) : String.valueOf(minutes);
                String startSt = secs < 10 ? String.format(Locale.US, "0%d", secs) : String.valueOf(secs);

                if (hours != 0) {
                    // Every "1" gets a space before it, so 00:01:15 is shown as "00:0 1: 15".
                    activity.durationText.setText(("0" + hours + ":" + minutesSt + ":" + startSt).replace("1", " 1"));
                } else {
                    activity.durationText.setText(("00:" + minutesSt + ":" + startSt).replace("1", " 1"));
                }
                // The dot blinks: shown one second, hidden the next.
                if (activity.recordingDot.getVisibility() != View.VISIBLE) {
                    activity.recordingDot.setVisibility(View.VISIBLE);
                } else {
                    activity.recordingDot.setVisibility(View.GONE);
                }
            }
        });
    }
}
