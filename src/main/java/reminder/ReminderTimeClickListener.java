/*
 * Opens a 24-hour time picker preset to the saved reminder time, or to now when none is saved. On
 * a pick it stores the new instant in ReminderPrefs.prefs and shows it as HH:mm in the activity's
 * time text. If the reminder is on, it also calls ReminderScheduler.schedule so the alarm moves to
 * the new time.
 */
package reminder;

import android.app.TimePickerDialog;
import android.view.View;

import com.sdk.notification.SdkSettingNotificationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The reminder time row: picks a time, saves it, shows it and re-arms the reminder if it is on.
 */
public final class ReminderTimeClickListener implements View.OnClickListener {
    public final SdkSettingNotificationActivity activity;

    public ReminderTimeClickListener(SdkSettingNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // A value of 0 means no time has been saved yet, so the picker keeps the current time.
        if (ReminderPrefs.getTimeMillis() != 0) {
            calendar.setTimeInMillis(ReminderPrefs.getTimeMillis());
        }
        new TimePickerDialog(activity, (picker, hourOfDay, minute) -> {
            // The date and seconds come from now; the scheduler uses only the hour and minute.
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            // ReminderPrefs.prefs is used without a null check, so the screen must have opened it
            // before this row can be tapped.
            ReminderPrefs.prefs.edit().putLong(ReminderPrefs.KEY_TIME, picked.getTimeInMillis()).commit();
            activity.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(picked.getTime()));
            if (ReminderPrefs.isEnabled()) {
                ReminderScheduler.schedule(activity);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
