/*
 * Settings screen where the user turns the reminder on or off, picks its time and grants the
 * exact-alarm permission. onCreate binds the views and points the static ReminderPrefs.prefs at
 * the "PreferencesUtils_1" file. It then seeds a reminder time if none is stored and sets the
 * switch from both the stored choice and the permission. refreshPermissionUi dims the controls and
 * shows a tap-catching overlay whenever exact alarms cannot be scheduled. It runs at creation, on
 * resume after the system settings page, on taps of the permission switch and on permission
 * results. The "value" intent extra decides how the screen exits: when it is present, back
 * finishes and skip is hidden; when it is absent, back and skip go through the app's navigators.
 */
package com.sdk.notification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.internal.ads.nx1;
import com.norbelor.cameraultra.magnifier.R;

import ads2.AdBannerLoader;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.splash.PrefsKeys;

import navigation.SettingsNavigator;

import notice.PermissionCallback;

import permission.PermissionChecker;

import reminder.ReminderPrefs;
import reminder.ReminderScheduler;
import reminder.ReminderTimeClickListener;

public class SdkSettingNotificationActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView timeText;
    public PermissionCallback navigator;
    public RelativeLayout notifyLayout,reminderTimeLayout;
    public SwitchCompat notificationSwitch;
    
    /**
     * Sits over the reminder controls while the permission is missing, so taps reach its toast
     * listener instead of the switch or the time picker.
     */
    public View overlayView;
    public RelativeLayout allowPermissionLayout;
    public SwitchCompat alarmPermissionSwitch;
    /**
     * Lets the anonymous listeners below refer to the activity without qualifying this.
     */
    public final SdkSettingNotificationActivity self = this;
    /**
     * "-1" means the screen was opened without a "value" extra; any other value marks a launch
     * that should simply finish on back.
     */
    public String extraValue = "-1";

    /**
     * Derives all permission-related UI from one check: full opacity, hidden overlay and switch on
     * when granted; half opacity, visible overlay and switch off otherwise. The catch covers a
     * call made before the views are bound.
     */
    public final void refreshPermissionUi() {
        try {
            if (PermissionChecker.canScheduleExactAlarms(self)) {


                overlayView.setVisibility(View.GONE);

                reminderTimeLayout.setAlpha(1f);
                notifyLayout.setAlpha(1f);
                alarmPermissionSwitch.setChecked(true);

            } else {
                overlayView.setVisibility(View.VISIBLE);
                reminderTimeLayout.setAlpha(0.5f);

                notifyLayout.setAlpha(0.5f);
                alarmPermissionSwitch.setChecked(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sdk_activity_setting_notification);


        this.navigator = new PermissionCallback(self);
        timeText = findViewById(R.id.tv_time);
        notifyLayout = findViewById(R.id.btn_notify);
        reminderTimeLayout = findViewById(R.id.btn_reminder_time);
        overlayView = findViewById(R.id.viewOverLayControll);
        notificationSwitch = findViewById(R.id.switchNotification);

        allowPermissionLayout = findViewById(R.id.btn_allow_permission);
        alarmPermissionSwitch = findViewById(R.id.switchArlamPermission);


        try {
            // getStringExtra returns null when the extra is absent, and the null check below turns
            // that into the "-1" sentinel.
            extraValue = getIntent().getStringExtra("value");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (extraValue == null){
            extraValue = "-1";
        }
        else{
            // A caller that passes the extra gets no skip option; only the plain launch can skip.
            findViewById(R.id.buttonSkipActNotification).setVisibility(View.INVISIBLE);
        }
        // Must run before any ReminderPrefs read below, because those reads go through this static
        // field.
        ReminderPrefs.prefs = self.getSharedPreferences("PreferencesUtils_1", Context.MODE_PRIVATE);
        AdBannerLoader.showNative(this, findViewById(R.id.fl_adplaceholder), false, false);

        // Zero is treated as no time saved yet. The screen then shows the current time and saves
        // it under "time_notification"; commit writes synchronously, so the value is on disk
        // before the screen continues.
        if(ReminderPrefs.getTimeMillis() == 0) {
            timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            long time = Calendar.getInstance().getTimeInMillis();
            SharedPreferences prefs =   ReminderPrefs.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("time_notification", time);
                editor.commit();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ReminderPrefs.getTimeMillis());
            timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()));
        }

        // With the permission the user's stored choice stands, on when none was made yet; without
        // it reminders are off.
        if (PermissionChecker.canScheduleExactAlarms(self)) {
            if (!ReminderPrefs.prefs.contains(ReminderPrefs.KEY_ENABLED)) ReminderPrefs.setEnabled(true);
            notificationSwitch.setChecked(ReminderPrefs.isEnabled());

        } else {
            ReminderPrefs.setEnabled(false);
            notificationSwitch.setChecked(false);

        }
        // Tapping the time row opens the picker handled by ReminderTimeClickListener, with this
        // activity passed in.
        findViewById(R.id.btn_reminder_time).setOnClickListener(new ReminderTimeClickListener(this));

        // Runs after the switch setup so the overlay and opacity match the same permission state
        // the switch was set from.
        refreshPermissionUi();

        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                    // The branch follows the stored setting, not the switch's own toggled state,
                    // and the switch is then forced to match the new stored value.
                    if (!ReminderPrefs.isEnabled()) {
                        notificationSwitch.setChecked(true);
                        ReminderPrefs.setEnabled(true);
                        boolean hasEnabled = ReminderPrefs.isEnabled();
                        if (hasEnabled) {
                            // Scheduling runs only when the setting reads back as enabled after
                            // the write.
                            ReminderScheduler.schedule(self);
                        }
                    } else {
                        notificationSwitch.setChecked(false);
                        ReminderPrefs.setEnabled(false);
                        // Scheduling here depends on the value read back after disabling, so it
                        // runs only if that read still returns true.
                        boolean hasEnabled = ReminderPrefs.isEnabled();
                        if (hasEnabled) {
                            ReminderScheduler.schedule(self);
                        }
                    }

            }
        });

        findViewById(R.id.buttonBackActNotification).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // A launch with the extra came from a caller that expects this activity to close;
                // a plain launch hands navigation to PermissionCallback.
                if (!extraValue.equalsIgnoreCase("-1")){
                    finish();
                }else{
                    if (navigator != null) {
                        navigator.goBack();
                    }
                }

            }
        });

        findViewById(R.id.buttonSkipActNotification).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Saving false under "ShowActivityAllowNotification" happens before any
                // navigation; apply writes asynchronously, so the change is already visible in
                // memory while the disk write finishes in the background.
                SharedPreferences.Editor editor = self.getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("ShowActivityAllowNotification", false);
                editor.apply();

                if (!extraValue.equalsIgnoreCase("-1")){
                    finish();
                }
                else if (!extraValue.equalsIgnoreCase("-1")){
                    finish();
                }
                else{
                    // Reached on a launch without the "value" extra, where the skip button stays
                    // visible.
                    SettingsNavigator.openSettings(self);
                }

            }
        });


        overlayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                nx1.k("Please allow permission SCHEDULE_EXACT_ALARM");
                Toast.makeText(self,getString(R.string.mutisdk_allow_arlam_permission),Toast.LENGTH_SHORT).show();

            }
        });

        // A tap flips the switch visually, so the UI is immediately reset to reflect the real
        // permission state; granting goes through the allow row instead.
        alarmPermissionSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                refreshPermissionUi();

            }

        });

        allowPermissionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Exact alarms are granted on the system's page for this app. The switch stays off
                // until onResume finds the permission there.
                if (!PermissionChecker.canScheduleExactAlarms(self)) {
                    alarmPermissionSwitch.setChecked(false);
                    startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())));
                } else {
                    alarmPermissionSwitch.setChecked(true);


                }
            }

        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    /**
     * Handles request code 124 only. Whichever way the result goes, refreshPermissionUi then sets
     * the switch from the actual exact-alarm check, so that check decides the final state.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124: {
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    alarmPermissionSwitch.setChecked(true);
                    refreshPermissionUi();

                } else {

                    alarmPermissionSwitch.setChecked(false);
                    refreshPermissionUi();

                }
                return;
            }
        }
    }

    /**
     * Returning from the system's exact-alarm page lands here, so the UI picks up a newly granted
     * or revoked permission. The null check skips the refresh if the overlay view was never found.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (overlayView != null) {
            refreshPermissionUi();
        }

    }
}
