/*
 * Shows three switches that mirror the camera, storage-write and exact-alarm permissions, and lets
 * the user tap each one to request what is missing. The string extra "value" sets the mode. When
 * it is absent, value stays "-1" and the screen acts as a step in a flow that moves on through
 * proceedAfterPermissions. When it is present, the skip button is hidden and back, skip and
 * completion just finish the activity. Each grant result, and each return from the alarm settings
 * page, refreshes its switch and calls checkAllPermissions(true). Once PermissionChecker reports
 * everything granted, that call either shows the next button or posts a 5-second delayed advance,
 * which onDestroy cancels.
 */
package com.sdk.permission;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.nx1;
import com.sdk.notification.SdkSettingNotificationActivity;
import com.norbelor.cameraultra.magnifier.R;

import ads2.AdBannerLoader;
import app.splash.PrefsKeys;
import base.BaseActivity;
import navigation.SettingsNavigator;
import notice.PermissionCallback;
import permission.PermissionChecker;

public class RequestPermissionActivity extends BaseActivity {
    public final RequestPermissionActivity self = this;
    public SwitchCompat cameraSwitch, mediaSwitch,notificationSwitch;
    public TextView nextAction;
    /**
     * "-1" marks that no extra was passed. Every branch compares against it case-insensitively, so
     * any other string, even an empty one, puts the screen in finish-only mode.
     */
    public String value = "-1";
    public PermissionCallback callback;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed advance runs on the main thread.
     */
    public final Handler advanceHandler = new Handler();
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onBackPressed() {
        // In flow mode back does not leave. checkAllPermissions(false) calls show on the callback
        // only when a permission is still missing, and otherwise does nothing.
        if (!value.equalsIgnoreCase("-1")) {
            finish();
            return;
        }
        checkAllPermissions(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_main);
        callback = new PermissionCallback(this);
        // The views must be found before the three update calls below, which pass false so the
        // switches reflect the current grants on open without launching any request.
        cameraSwitch = (SwitchCompat) findViewById(R.id.switchCameraPermission);
        mediaSwitch = (SwitchCompat) findViewById(R.id.switchMediaPermission);
        nextAction = (TextView) findViewById(R.id.nextActionMainHome);
        notificationSwitch = (SwitchCompat) findViewById(R.id.switchNotificationPermission);
        nextAction.setVisibility(View.GONE);
        try {
            // getStringExtra returns null when the extra is missing; the null check below maps
            // that to "-1".
            value = getIntent().getStringExtra("value");
        } catch (Exception unused) {
            unused.printStackTrace();
        }
        if (value == null) {
            value = "-1";
        } else {
            findViewById(R.id.buttonSkipActPermission).setVisibility(View.INVISIBLE);
        }
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        AdBannerLoader.showNative(this, fl_adplaceholder, false, false);
        updateCameraPermission(false);
        updateStoragePermission(false);
        updateNotificationPermission(false);
        // Taps pass true, so tapping an off switch starts its request. Tapping an on switch only
        // re-reads the grant and sets it checked again, so the switches cannot be turned off here.
        cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCameraPermission(true);
            }
        });
        mediaSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStoragePermission(true);
            }
        });
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNotificationPermission(true);
            }
        });
        findViewById(R.id.buttonBackActPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!value.equalsIgnoreCase("-1")) {
                    finish();
                    return;
                }
                // Unlike onBackPressed, this calls show without first checking whether permissions
                // are already granted.
                PermissionCallback permissionCallback = callback;
                if (permissionCallback != null) {
                    permissionCallback.show();
                }
            }
        });
        findViewById(R.id.buttonSkipActPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ShowActivityPermission flag is written as false before the mode check, so it
                // is saved in both modes.
                SharedPreferences.Editor edit = self.getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).edit();
                edit.putBoolean("ShowActivityPermission", false);
                edit.apply();
                if (!value.equalsIgnoreCase("-1")) {
                    finish();
                    return;
                }
                proceedAfterPermissions(RequestPermissionActivity.this);
            }
        });
        nextAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nextAction starts hidden and is made visible only by checkAllPermissions when
                // SettingsNavigator.waitForNextTap is set.
                proceedAfterPermissions(RequestPermissionActivity.this);
            }
        });
    }

    public static void proceedAfterPermissions(RequestPermissionActivity activity) {
        // There are three outcomes. Finish-only mode just finishes. In flow mode, a true
        // ShowActivityAllowNotification preference opens SdkSettingNotificationActivity and
        // finishes, and otherwise SettingsNavigator picks the next screen.
        if (!activity.value.equalsIgnoreCase("-1")) {
            activity.finish();
        } else if (activity.self.getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE).getBoolean("ShowActivityAllowNotification", false)) {
            activity.startActivity(new Intent(activity.self, SdkSettingNotificationActivity.class));
            activity.finish();
        } else {
            SettingsNavigator.navigateNext(activity.self);
        }
    }

    public final void checkAllPermissions(boolean afterPermission) {
        nx1.k("CheckIn----------- - Start -- -------");
        // True comes from the grant callbacks, where success means moving on. False comes from
        // back, where only a remaining gap matters.
        if (afterPermission) {
            if (PermissionChecker.hasPermissions(this.self)) {
                // With waitForNextTap set, the user advances by tapping nextAction. Otherwise the
                // activity advances on its own after 5000 ms.
                if (SettingsNavigator.waitForNextTap) {
                    Toast.makeText(this.self, getString(R.string.multisdk_per_request_all_done_1), Toast.LENGTH_SHORT).show();
                    nextAction.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(this.self, getString(R.string.multisdk_per_request_all_done_2), Toast.LENGTH_SHORT).show();
                // The delayed runnable is dropped if this activity is destroyed within the 5
                // seconds.
                advanceHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        proceedAfterPermissions(RequestPermissionActivity.this);
                    }
                }, 5000);
            }
        } else if (!PermissionChecker.hasPermissions(this.self)) {
            PermissionCallback permissionCallback = callback;
            if (permissionCallback != null) {
                permissionCallback.show();
            }
        }
    }


    public final void updateNotificationPermission(boolean click) {
        try {
            // Exact-alarm access is checked only from API 31 on. Below that the switch is simply
            // shown as on.
            if (Build.VERSION.SDK_INT >= 31) {
                if (PermissionChecker.canScheduleExactAlarms(this.self)) {
                    notificationSwitch.setChecked(true);
                } else {
                    notificationSwitch.setChecked(false);
                    if (click) {
                        // Exact alarms are a special permission, granted on the system's page for
                        // this app; onActivityResult reads it back under request code 121.
                        startActivityForResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())), 121);
                    }
                }
            } else {
                notificationSwitch.setChecked(true);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public final void updateCameraPermission(boolean dialog) {
        boolean isOn = ContextCompat.checkSelfPermission(
                this.self,
                Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED;
        if (!isOn) {
            cameraSwitch.setChecked(false);
            if (dialog) {
                // The answer arrives in onRequestPermissionsResult under request code 123.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
            }
            return;
        }
        cameraSwitch.setChecked(true);
    }

    /**
     * When dialog is true and WRITE_EXTERNAL_STORAGE is not granted, this requests it with code
     * 124. From API 33 on it is not needed (nor granted), so the switch is on.
     */
    public final void updateStoragePermission(boolean dialog) {
        boolean isOn = Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(
                this.self,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
        // For example, on API 30 without the grant, isOn is false, so the switch is cleared and,
        // on a tap, code 124 is requested.
        if (!isOn) {
            mediaSwitch.setChecked(false);
            if (dialog) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
            }
            return;
        }
        mediaSwitch.setChecked(true);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Each request asks for one permission, so only iArr[0] is read. An empty array, as when
        // the request is interrupted, counts as denied, as does any value other than
        // PERMISSION_GRANTED (0).
        super.onRequestPermissionsResult(i, strArr, iArr);

        if (i == 121) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(getApplication(), "Missing permissions NOTIFICATION!", Toast.LENGTH_SHORT).show();
                notificationSwitch.setChecked(false);
                return;
            }
            notificationSwitch.setChecked(true);
            // There is no return after this success, so control falls to the separate if below.
            // Since i is 121, neither 123 nor 124 matches and nothing more runs.
            checkAllPermissions(true);

        }
        if (i == 123) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(getApplication(), "Missing permissions CAMERA!", Toast.LENGTH_SHORT).show();
                cameraSwitch.setChecked(false);
                return;
            }
            cameraSwitch.setChecked(true);
            // A denial returns before checkAllPermissions, so only a new grant can lead to the
            // advance.
            checkAllPermissions(true);
        } else if (i == 124) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(getApplication(), "Missing permissions WRITE_EXTERNAL_STORAGE!", Toast.LENGTH_SHORT).show();
                mediaSwitch.setChecked(false);
                return;
            }
            mediaSwitch.setChecked(true);
            checkAllPermissions(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read. The grant is read again from the system, so leaving the settings
        // page by back still updates the switch.
        if (requestCode == 121) {
            updateNotificationPermission(false);
            // checkAllPermissions runs only when exact alarms ended up allowed; the other two
            // permissions are rechecked inside it.
            if (notificationSwitch.isChecked()) {
                checkAllPermissions(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending runnable and message on this handler, so the delayed
        // proceedAfterPermissions cannot run on a destroyed activity.
        advanceHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * These overrides only call super and add no behavior of their own.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
