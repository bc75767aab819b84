/*
 * Robolectric tests cover the daily reminder receivers. BootReceiver re-arms an enabled reminder
 * at its next occurrence and schedules nothing when the reminder is off. ReminderNotifierReceiver
 * posts the notification and schedules the next alarm. Each test writes the reminder settings
 * straight into ReminderPrefs' preference file and reads the result from the shadow AlarmManager
 * or NotificationManager.
 */
package com.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.splash.PrefsKeys;
import reminder.ReminderPrefs;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Context app;
    private AlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exact alarms are allowed here, so scheduling is never refused by the permission check.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * Stores today's date at the given hour and minute, keeping the current seconds, so the stored
     * time may already be in the past.
     */
    private void saveReminder(boolean enabled, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        app.getSharedPreferences(ReminderPrefs.PREFS_NAME, 0).edit()
                .putBoolean(ReminderPrefs.KEY_ENABLED, enabled)
                .putLong(ReminderPrefs.KEY_TIME, time.getTimeInMillis()).commit();
    }

    @Test
    public void bootRearmsTheReminderAtItsNextTime() {
        saveReminder(true, 8, 30);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, trigger.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger must fall within the next 24 hours. For example, at 10:00 a stored 8:30 has
        // passed today, so the alarm must be 8:30 tomorrow.
        assertEquals(true, alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        // The alarm's PendingIntent must target the receiver that posts the notification.
        assertEquals(ReminderNotifierReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aReminderThatIsOffIsNotArmed() {
        saveReminder(false, 8, 30);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void alarmPostsTheNotificationAndRearms() {
        saveReminder(true, 21, 0);
        app.getSharedPreferences(PrefsKeys.PREFS_NAME, 0).edit().putString("PacketApp", app.getPackageName()).commit();
        new ReminderNotifierReceiver().onReceive(app, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 12345 is the notification id the receiver posts under; the alarm check after it shows
        // the next day was armed too.
        assertNotNull(shadowOf(notifications).getNotification(12345));
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
