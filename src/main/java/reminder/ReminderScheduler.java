/*
 * Reads the reminder switch and time straight from the preference file and arms one alarm for the
 * next moment the clock shows that hour and minute. The PendingIntent always uses request code 0
 * and FLAG_UPDATE_CURRENT, so each call replaces the alarm armed by the previous one.
 */
package reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sdk.notification.ReminderNotifierReceiver;

import java.util.Calendar;

import permission.PermissionChecker;

/**
 * Arms the alarm that brings ReminderNotifierReceiver at the next occurrence of the saved time. A
 * reminder that is off, or has no time, is not armed.
 */
public final class ReminderScheduler {

    public static void schedule(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ReminderPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        long time = prefs.getLong(ReminderPrefs.KEY_TIME, 0);
        // An off switch or an unset time of 0 returns before any alarm call, so an alarm armed
        // earlier is left in place.
        if (!prefs.getBoolean(ReminderPrefs.KEY_ENABLED, false) || time == 0) {
            return;
        }
        // Only the hour and minute of the saved instant are laid onto today's date. For example, a
        // saved 08:30 checked at 09:00 gives today 08:30, which is not after now, so it becomes
        // tomorrow 08:30. after() is strict, so a time equal to now also rolls over a day.
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(time);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, saved.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, saved.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, ReminderNotifierReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without exact-alarm permission the inexact set() is used, and the system may deliver the
        // alarm later than the chosen minute.
        if (PermissionChecker.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        }
    }
}
