package notice;

import android.app.Activity;
import android.widget.Toast;

/**
 * What the onboarding screens do when the user tries to leave them.
 */
public final class PermissionCallback {
    public final Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    /** Some permission is still missing: say so and stay. */
    public void show() {
        Toast.makeText(activity, "Please allow the permissions to continue!", Toast.LENGTH_SHORT).show();
    }

    public void goBack() {
        activity.finish();
    }
}
