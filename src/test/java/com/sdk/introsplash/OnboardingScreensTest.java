/*
 * Robolectric tests walk the onboarding screens: the language chooser, the intro pager, the
 * permission request screen, the notification settings screen and the thank-you screen. Each test
 * builds one activity, clicks its views and then checks what the screen left behind. That can be
 * the next started activity, a toast, a shared preference, a reminder setting or an alarm
 * scheduled with the shadow AlarmManager. No test starts the following screen; navigation is
 * proved only by the intent the shadow recorded. setUp fixes the shared static navigator fields
 * and the exact-alarm flag before every test, so no result rests on what an earlier test left
 * there.
 */
package com.sdk.introsplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.cameraultra.magnifier.MainActivity;
import com.norbelor.cameraultra.magnifier.R;
import com.sdk.extiapp.MultiSdkThankYouActivity;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.notification.SdkSettingNotificationActivity;
import com.sdk.permission.RequestPermissionActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.splash.PrefsKeys;
import navigation.SettingsNavigator;
import reminder.ReminderPrefs;

@RunWith(RobolectricTestRunner.class)
public class OnboardingScreensTest {
    /**
     * Robolectric's application, used to read strings, preferences and system services.
     */
    private Context app;

    /**
     * Runs before each test; the tests below are written against the values set here.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A phone starts Picasso's provider from the manifest before the app runs.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // Every test that expects the home screen compares against MainActivity, so this target
        // must stay in step with those assertions.
        SettingsNavigator.homeActivity = MainActivity.class;
        SettingsNavigator.showSkip = true;
        SettingsNavigator.waitForNextTap = false;
        // Exact alarms start forbidden, which is why the permission tests see the settings page
        // open; tests that need alarms switch this to true themselves.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
    }

    /**
     * Runs the main-looper tasks already due without moving the clock; delayed tasks need idleFor
     * instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls see two different starts;
     * if nothing started, getComponent on null throws and the test fails there.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * With the Swedish locale the screen shows its not-supported label, and pressing done with no
     * language chosen only toasts and keeps the screen open.
     */
    @Test
    @Config(qualifiers = "sv")
    public void languageDoneWithNoneChosenAsksForOne() {
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, activity.tvNotSupport.getVisibility());
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals("Please select display language!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void choosingALanguageSavesItAndDoneOpensTheIntro() {
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().visible().get();
        // Lets posted work run so the list has laid-out rows before getChildAt is called.
        idle();
        RecyclerView list = activity.recyclerView;
        // The third row (index 2) is the one the next line expects to be stored as fr.
        list.getChildAt(2).findViewById(R.id.layoutItem).performClick();
        assertEquals("fr", PrefsKeys.getLanguage(app));
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals(WelcomeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * The first click moves the pager to index 1 with the second title; three more clicks reach
     * index 4, where the button reads get-started and skip is gone. A fifth click opens home.
     */
    @Test
    public void introNextPagesAndGetStartedOpensHomeForGood() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        TextView next = activity.getStartedButton;
        next.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.multi_sdk_title2), activity.titleView.getText().toString());
        for (int page = 1; page < 4; page++) {
            next.performClick();
        }
        assertEquals(app.getString(R.string.multi_sdk_get_started), next.getText().toString());
        assertEquals(View.GONE, activity.skipButton.getVisibility());
        next.performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        // The default passed is true, so reading false proves the screen wrote the flag.
        assertFalse(app.getSharedPreferences(PrefsKeys.PREFS_NAME, 0).getBoolean("IntroSetupFistOpen", true));
    }

    @Test
    public void introSkipOpensHome() {
        // Only setup, not visible, is needed for the skip click to navigate.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * Initially camera is off and media is on. The notification switch opens the exact-alarm
     * settings page because alarms are forbidden. After alarms are allowed, a CANCELED result
     * still turns the switch on, so the state follows the alarm check rather than the result code.
     */
    @Test
    public void permissionSwitchesAskAndShowTheGrant() {
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        assertFalse(activity.cameraSwitch.isChecked());
        assertTrue(activity.mediaSwitch.isChecked());
        activity.notificationSwitch.performClick();
        Intent alarmPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, alarmPage.getAction());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(activity).receiveResult(alarmPage, Activity.RESULT_CANCELED, null);
        assertTrue(activity.notificationSwitch.isChecked());
        activity.cameraSwitch.performClick();
        // Camera requests use code 123 and the media request below uses 124; the results are fed
        // back with those codes.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.cameraSwitch.isChecked());
        activity.mediaSwitch.performClick();
        // A denied result turns the switch off and toasts the name of the missing permission.
        activity.onRequestPermissionsResult(124, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.mediaSwitch.isChecked());
        assertEquals("Missing permissions WRITE_EXTERNAL_STORAGE!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Camera is granted and alarms are allowed before the screen is built, so one granted result
     * is enough for the all-done toast. Home opens once five seconds of looper time have passed.
     */
    @Test
    public void permissionsAllGrantedGoOnAfterFiveSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.multisdk_per_request_all_done_2), ShadowToast.getTextOfLatestToast());
        // idleFor moves the paused looper's clock forward and runs the delayed tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void permissionSkipGoesHome() {
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        activity.findViewById(R.id.buttonSkipActPermission).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        // Skip stores ShowActivityPermission as false; the default of true shows that the write
        // happened.
        assertFalse(app.getSharedPreferences(PrefsKeys.PREFS_NAME, 0).getBoolean("ShowActivityPermission", true));
    }

    /**
     * Trace: the reminder starts enabled; the first click disables it and leaves no alarm; the
     * second click enables it and schedules one in the future. The third click disables it again,
     * and a freshly built screen shows the switch off, so the state lives in ReminderPrefs and not
     * in the activity.
     */
    @Test
    public void notificationSwitchArmsTheReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SdkSettingNotificationActivity activity = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        assertTrue(ReminderPrefs.isEnabled());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        activity.notificationSwitch.performClick();
        assertFalse(ReminderPrefs.isEnabled());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        activity.notificationSwitch.performClick();
        assertTrue(ReminderPrefs.isEnabled());
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis());
        activity.notificationSwitch.performClick();
        SdkSettingNotificationActivity again = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        assertFalse(ReminderPrefs.isEnabled());
        assertFalse(again.notificationSwitch.isChecked());
    }

    /**
     * Choosing 7:45 in the picker shows zero-padded 07:45 and stores a time whose hour and minute
     * read back as 7 and 45.
     */
    @Test
    public void reminderTimePickerSavesAndShowsTheTime() {
        SdkSettingNotificationActivity activity = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        activity.findViewById(R.id.btn_reminder_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 45);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("07:45", activity.timeText.getText().toString());
        java.util.Calendar saved = java.util.Calendar.getInstance();
        saved.setTimeInMillis(ReminderPrefs.getTimeMillis());
        assertEquals(7, saved.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(45, saved.get(java.util.Calendar.MINUTE));
    }

    /**
     * Alarms are still forbidden here from setUp. The overlay blocks the row and toasts when
     * tapped, while the permission row opens the settings page for this package. After alarms are
     * allowed, pause then resume is enough to hide the overlay and check the switch, so the screen
     * rechecks on resume.
     */
    @Test
    public void permissionRowAsksWhileAlarmsAreNotAllowed() {
        ActivityController<SdkSettingNotificationActivity> controller = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup();
        SdkSettingNotificationActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        activity.overlayView.performClick();
        assertEquals(app.getString(R.string.mutisdk_allow_arlam_permission), ShadowToast.getTextOfLatestToast());
        activity.allowPermissionLayout.performClick();
        Intent alarmPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, alarmPage.getAction());
        assertEquals("package:" + app.getPackageName(), alarmPage.getDataString());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        controller.pause().resume();
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        assertTrue(activity.alarmPermissionSwitch.isChecked());
    }

    /**
     * Closing is driven by a delayed task, so advancing the looper three seconds makes the
     * activity finish.
     */
    @Test
    public void thankYouScreenClosesAfterThreeSeconds() {
        MultiSdkThankYouActivity activity = Robolectric.buildActivity(MultiSdkThankYouActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }
}
