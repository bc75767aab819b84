package permission;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The permissions the onboarding asks for: camera, storage (before Android 13) and, from Android
 * 12, exact alarms for the daily reminder.
 */
public final class PermissionChecker {

    /** The three switches of the permission screen are all on. */
    public static boolean hasPermissions(Context context) {
        // From API 33, WRITE_EXTERNAL_STORAGE is no longer granted to apps, so it is not required
        // there.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && canScheduleExactAlarms(context);
    }

    public static boolean canScheduleExactAlarms(Context context) {
        // Before API 31, exact alarms need no grant.
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The user can withdraw this grant in settings, so it is asked afresh on every call.
        return alarmManager.canScheduleExactAlarms();
    }
}
