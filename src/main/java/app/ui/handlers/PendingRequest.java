package app.ui.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbelor.cameraultra.magnifier.MainActivity;
import com.norbelor.cameraultra.magnifier.R;

import camera.SessionManager;

/**
 * Pending request.
 */
public final class PendingRequest extends AppCompatActivity {
    public boolean permissionRequested;
    public View permissionInfoLayout;
    public boolean navigatedToMain;

    public void openMainActivity() {
        // Both onResume and onRequestPermissionsResult can call this, so the flag keeps
        // MainActivity from being started twice.
        if (navigatedToMain) {
            return;
        }

        navigatedToMain = true;
        // The session is marked completed before leaving. finish removes this screen from the back
        // stack.
        SessionManager.getInstance().markCompleted();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Btn turn on_click.
     *
     * @param view View.
     */
    public void btnTurnOn_Click(View view) {
        // After the user returns from the settings page, onResume checks the camera permission
        // again.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * On create.
     *
     * @param savedInstanceState Saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep any orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_permissions);
        this.permissionInfoLayout = findViewById(R.id.layInfo);
    }

    /**
     * Opens the main activity when every requested permission was granted,
     * otherwise shows the permission info layout.
     *
     * @param requestCode  The request code.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request code used in onResume.
        if (requestCode == 100) {
            // An empty grantResults means the request was interrupted, which grants nothing.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                openMainActivity();
            } else {
                // On denial the info layout stays visible. onResume will not request again,
                // because permissionRequested is already set.
                permissionInfoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the main activity when the camera permission is granted,
     * otherwise requests it once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the camera permission is needed to continue.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openMainActivity();
        } else if (!permissionRequested) {
            // onResume runs again once the permission dialog closes. The flag stops the request
            // from being re-issued in a loop.
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
            }, 100);
        }
    }
}
