/*
 * Robolectric tests of the camera screen: the permission flow, held zoom and amplification
 * buttons, focus, flash, motion sensing, camera switching, overlays, white balance, effects,
 * brightness, the capture timer, recording, the gallery thumbnail and settings kept across a
 * pause. Capture, view-mode, session and ad state are static and outlive each activity, so setUp
 * resets them and defines one back camera with camera and audio granted. Time moves only when a
 * test idles the main looper, so repeats and countdowns advance by exactly the amounts given.
 */
package com.norbelor.cameraultra.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads2.AdBannerLoader;
import app.ui.handlers.ElapsedTimerTask;
import app.ui.handlers.PendingRequest;
import camera.CaptureTimer;
import camera.SessionManager;
import camera.ViewMode;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        // Camera info is held by the shadow across tests, so it is cleared before camera 0 is
        // added. Tests that need a second camera add it themselves.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A delay of 0 makes capture immediate unless a test picks a timer.
        CaptureTimer.delayMs = 0;
        CameraActivity.lastCapturePath = null;
        ViewMode.mode = 0;
        SessionManager.getInstance().capturedPaths.clear();
        AdBannerLoader.interstitialAd = null;
        AdBannerLoader.interShowCount = 1000;
        // ImageLoader is a singleton, so it is destroyed here to let each new activity initialise
        // it again.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static CameraActivity open() {
        // setup() runs create, start and resume; visible() attaches the window so views are laid
        // out, have a size and receive touches.
        return Robolectric.buildActivity(CameraActivity.class).setup().visible().get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) with meta state 0, recycled once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutTheCameraPermissionItAsksAndGrantingGoesHome() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = open();
        assertEquals(PendingRequest.class.getName(), next(camera).getComponent().getClassName());
        assertTrue(camera.isFinishing());
        PendingRequest request = Robolectric.buildActivity(PendingRequest.class).setup().get();
        assertEquals(100, shadowOf(request).getLastRequestedPermission().requestCode);
        request.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals(View.VISIBLE, request.permissionInfoLayout.getVisibility());
        request.permissionInfoLayout.setVisibility(View.GONE);
        request.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, request.permissionInfoLayout.getVisibility());
        request.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), next(request).getComponent().getClassName());
        assertTrue(SessionManager.getInstance().completed);
    }

    @Test
    public void heldZoomButtonsRepeatWithinOneToFortyFive() {
        CameraActivity camera = open();
        View plus = camera.findViewById(R.id.btnZoomPlus);
        touch(plus, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1.1f, camera.zoomLevel, 0.001f);
        assertEquals(" 1. 1 X ZOOM", camera.zoomText.getText().toString());
        idleFor(100);
        assertEquals(1.3f, camera.zoomLevel, 0.001f);
        idleFor(10_000);
        assertEquals(45f, camera.zoomLevel, 0f);
        assertEquals(45f, camera.zoomFilter.matrix[0], 0f);
        touch(plus, MotionEvent.ACTION_UP, 1, 1);
        idleFor(200);
        View minus = camera.findViewById(R.id.btnZoomMinus);
        touch(minus, MotionEvent.ACTION_DOWN, 1, 1);
        idleFor(10_000);
        touch(minus, MotionEvent.ACTION_UP, 1, 1);
        idleFor(200);
        assertEquals(1f, camera.zoomLevel, 0f);
        assertEquals(1f, camera.zoomFilter.matrix[0], 0f);
    }

    @Test
    public void heldAmplificationButtonsStayWithinMinusTwoToFive() {
        CameraActivity camera = open();
        View plus = camera.findViewById(R.id.btnAmpPlus);
        touch(plus, MotionEvent.ACTION_DOWN, 1, 1);
        idleFor(10_000);
        touch(plus, MotionEvent.ACTION_UP, 1, 1);
        idleFor(200);
        assertEquals(5f, camera.ampFilter.level, 0f);
        assertEquals(" 100 % AMP", camera.amplificationPercentText.getText().toString());
        View minus = camera.findViewById(R.id.btnAmpMinus);
        touch(minus, MotionEvent.ACTION_DOWN, 1, 1);
        idleFor(10_000);
        touch(minus, MotionEvent.ACTION_UP, 1, 1);
        idleFor(200);
        assertEquals(-2f, camera.ampFilter.level, 0f);
        assertEquals("  0.000 % AMP", camera.amplificationPercentText.getText().toString());
    }

    @Test
    public void tapToFocusWorksOnceAutoFocusIsTurnedOff() {
        CameraActivity camera = open();
        Camera.Parameters parameters = camera.controller.camera.getParameters();
        shadowOf(parameters).setMaxNumFocusAreas(1);
        camera.controller.camera.setParameters(parameters);
        assertTrue(camera.focusButton.isSelected());
        touch(camera.cameraPreview, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(View.GONE, camera.focusImage.getVisibility());
        camera.focusButton.performClick();
        assertFalse(camera.focusButton.isSelected());
        touch(camera.cameraPreview, MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(View.VISIBLE, camera.focusImage.getVisibility());
        assertTrue(camera.focusTouched);
        assertEquals("auto", camera.controller.camera.getParameters().getFocusMode());
        assertEquals(1, camera.controller.camera.getParameters().getFocusAreas().size());
    }

    @Test
    public void flashTurnsTheTorchOnAndOffOrSaysThereIsNone() {
        CameraActivity without = open();
        without.btnFlash.performClick();
        assertEquals("Sorry, your device doesn't support flash light!", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraActivity camera = open();
        camera.btnFlash.performClick();
        assertEquals("torch", camera.controller.camera.getParameters().getFlashMode());
        assertTrue(camera.btnFlash.isSelected());
        camera.btnFlash.performClick();
        assertEquals("off", camera.controller.camera.getParameters().getFlashMode());
        assertFalse(camera.btnFlash.isSelected());
    }

    @Test
    public void movingTheDeviceAsksForFocusWhileAutoFocusIsOn() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        CameraActivity camera = open();
        assertTrue(camera.autoFocusEnabled);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        assertFalse(camera.focusTouched);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{2, 0, 9.8f}).build());
        assertTrue(camera.focusTouched);
    }

    @Test
    public void refreshReopensTheCameraAtOneTimesAndNoAmplification() {
        CameraActivity camera = open();
        camera.zoomLevel = 5f;
        camera.setAmplification(3f);
        Camera before = camera.controller.camera;
        camera.btnRefresh.performClick();
        assertNotSame(before, camera.controller.camera);
        assertEquals(1f, camera.zoomLevel, 0f);
        assertEquals(0f, camera.ampFilter.level, 0f);
    }

    @Test
    public void switchCameraCyclesThroughTheCameras() {
        assertEquals(View.INVISIBLE, open().btnSwitchCamera.getVisibility());
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        CameraActivity camera = open();
        assertEquals(View.VISIBLE, camera.btnSwitchCamera.getVisibility());
        camera.btnSwitchCamera.performClick();
        assertEquals(1, camera.controller.cameraId);
        camera.btnSwitchCamera.performClick();
        assertEquals(0, camera.controller.cameraId);
    }

    @Test
    public void compassLevelAndWhiteBalanceBarsShowAndHide() {
        CameraActivity camera = open();
        assertEquals(View.VISIBLE, camera.compassTarget.getVisibility());
        camera.compassToggle.performClick();
        assertEquals(View.GONE, camera.compassTarget.getVisibility());
        assertFalse(camera.compassToggle.isChecked());
        camera.btnWater.performClick();
        assertEquals(View.VISIBLE, camera.attitudeIndicator.getVisibility());
        camera.btnWater.performClick();
        assertEquals(View.GONE, camera.attitudeIndicator.getVisibility());
        camera.btnThermalEffect.performClick();
        assertEquals(View.INVISIBLE, camera.thirdBottomLayout.getVisibility());
        camera.btnThermalEffect.performClick();
        assertEquals(View.VISIBLE, camera.thirdBottomLayout.getVisibility());
    }

    @Test
    public void whiteBalanceButtonsSetTheCameraAndAreKeptPerCamera() {
        Camera.Parameters parameters = Camera.open(0).getParameters();
        parameters.set("whitebalance-values", "auto,cloudy-daylight,daylight,fluorescent,incandescent");
        CameraActivity camera = open();
        camera.controller.camera.setParameters(parameters);
        camera.filterCloudy.performClick();
        assertEquals("cloudy-daylight", camera.controller.camera.getParameters().getWhiteBalance());
        assertEquals("cloudy-daylight", camera.controller.whiteBalanceMap.get(0));
        camera.filterIncandescent.performClick();
        assertEquals("incandescent", camera.controller.camera.getParameters().getWhiteBalance());
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) camera.filterCloudy.getBackground()).getColor());
    }

    @Test
    public void effectButtonOpensTheColourPicker() {
        CameraActivity camera = open();
        camera.btnEffect.performClick();
        assertEquals(1, camera.effectIndex);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
    }

    @Test
    public void brightnessSliderSetsTheWindowBrightness() {
        CameraActivity camera = open();
        View slider = camera.brightnessSeekBar;
        touch(slider, MotionEvent.ACTION_DOWN, 1, slider.getHeight() / 4f);
        assertEquals(0.75f, camera.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void timerCountsDownBeforeTheCapture() {
        CameraActivity camera = open();
        camera.btnTimer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn3s).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3000, CaptureTimer.getDelay(camera));
        camera.btnCapture.performClick();
        idleFor(1000);
        assertEquals("3s", camera.countdownText.getText().toString());
        idleFor(800);
        assertEquals("2s", camera.countdownText.getText().toString());
        idleFor(1200);
        assertEquals("Image Capture Successfully", ShadowToast.getTextOfLatestToast());
        idleFor(1000);
        assertEquals("", camera.countdownText.getText().toString());
        // Duration.ZERO here means the main looper has no delayed task left, so the countdown has
        // stopped posting.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        camera.btnRecord.performClick();
        idleFor(4000);
        assertTrue(camera.recording);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void recordingStartsAndStopsIntoTheAppFolder() {
        CameraActivity camera = open();
        camera.btnRecord.performClick();
        idleFor(10);
        assertTrue(camera.recording);
        assertTrue(camera.videoFile.getAbsolutePath().startsWith(config.AppSettings.appFolderPath + "/"));
        assertFalse(CameraActivity.galleryThumbnail.isEnabled());
        assertFalse(camera.btnSwitchCamera.isEnabled());
        camera.btnRecord.performClick();
        assertEquals("Video Recorded Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.recording);
        assertEquals(camera.videoFile.getAbsolutePath(), SessionManager.getInstance().capturedPaths.get(0));
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                shadowOf(camera.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("00:00:00", camera.durationText.getText().toString());
        assertEquals("file:///" + camera.videoFile.getAbsolutePath(), CameraActivity.lastCapturePath);
        assertTrue(CameraActivity.galleryThumbnail.isEnabled());
    }

    @Test
    public void recordingDotBlinksAndPausingFilesTheVideo() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        camera.btnRecord.performClick();
        idleFor(10);
        new ElapsedTimerTask(camera).run();
        assertEquals(View.VISIBLE, camera.recordingDot.getVisibility());
        new ElapsedTimerTask(camera).run();
        assertEquals(View.GONE, camera.recordingDot.getVisibility());
        controller.pause();
        assertFalse(camera.recording);
        assertEquals(camera.videoFile.getAbsolutePath(), SessionManager.getInstance().capturedPaths.get(0));
        assertNull(camera.elapsedTimerTask);
        assertTrue(CameraActivity.galleryThumbnail.isEnabled());
    }

    @Test
    public void deniedRecordingShowsTheSettingsPanelAndBackHidesIt() {
        CameraActivity camera = open();
        camera.onRequestPermissionsResult(200, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, camera.permissionInfoLayout.getVisibility());
        assertEquals(camera.getString(R.string.record_permission), camera.infoText.getText().toString());
        CaptureTimer.delayMs = 5000;
        camera.onBackPressed();
        assertEquals(0, CaptureTimer.delayMs);
        assertEquals(View.GONE, camera.permissionInfoLayout.getVisibility());
        assertFalse(camera.isFinishing());
        camera.btnTurnOn_Click(null);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next(camera).getAction());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void thumbnailOpensTheViewerOnTheLastCaptureOrSaysThereIsNone() {
        CameraActivity camera = open();
        CameraActivity.galleryThumbnail.performClick();
        assertEquals("First Capture Image or Record Video", ShadowToast.getTextOfLatestToast());
        String photo = config.AppSettings.appFolderPath + "/20240101_120000.jpg";
        SessionManager.getInstance().capturedPaths.add(0, photo);
        camera.loadLastImage(false);
        CameraActivity.galleryThumbnail.performClick();
        Intent viewer = next(camera);
        assertEquals(GallaryView.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo, viewer.getStringExtra("path"));
        assertEquals("Images", viewer.getStringExtra("type"));
    }

    @Test
    public void settingsAreSavedOnPauseAndRestored() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        camera.zoomLevel = 7.5f;
        camera.compassToggle.performClick();
        camera.btnEffect.performClick();
        controller.pause();
        assertNull(camera.controller.camera);
        CameraActivity again = open();
        assertEquals(7.5f, again.zoomLevel, 0f);
        assertEquals(View.GONE, again.compassTarget.getVisibility());
        assertEquals(1, again.effectIndex);
    }
}
