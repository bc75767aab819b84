/*
 * Runs a zoomable full-screen camera screen: the live preview goes through a chain of zoom,
 * amplification, color and rendering filters, and buttons drive zoom, amplification, white
 * balance, torch, photos, video recording, a capture delay and a gallery shortcut. onCreate binds
 * views and listeners and restores settings from the "Telescope" preferences. onResume, once the
 * camera permission is held, builds the preview view, starts the camera and builds the filter
 * chain, in that order; onPause stops any recording, releases the camera, removes the preview and
 * saves the settings back. Zoom is split by applyZoom between the camera's hardware zoom steps and
 * extra scaling in the zoom filter. Photos and videos share the capture delay, permission requests
 * whose grants restart the action, and the session's list of captured paths, whose first entry
 * feeds the gallery thumbnail.
 */
package com.norbelor.cameraultra.magnifier;

import android.animation.Animator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads2.AdBannerLoader;
import ads2.InterstitialResult;

import camera.CameraController;
import camera.CaptureTimer;
import camera.ColorFilter;
import camera.PrefsHelper;
import camera.RotationSensorHelper;
import camera.SessionManager;
import camera.ViewMode;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.norbelor.cameraultra.magnifier.utils.AttitudeIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import filters.AmplificationFilter;
import filters.AmplificationUpdate;
import filters.CameraPreview;
import filters.FilterChain;
import filters.ZoomFilter;
import filters.ZoomUpdate;

import app.ui.handlers.AutoFocusTask;
import app.ui.handlers.EglRenderer;
import app.ui.handlers.ElapsedTimerTask;
import app.ui.handlers.EncoderStartTask;
import app.ui.handlers.EncoderStopTask;
import app.ui.handlers.PendingRequest;

import java.io.File;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as its own click, seek bar, accelerometer and rotation listener; most button clicks arrive
 * in onClick and are told apart by view id, and the seek bar callbacks have empty bodies.
 */
public class CameraActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, SensorEventListener, RotationSensorHelper.OrientationListener {
    public static String lastCapturePath;
    /**
     * Static and reassigned in every onCreate, so it points at the view of the newest activity.
     */
    public static CircleImageView galleryThumbnail;
    public final Handler uiHandler = new Handler();
    /**
     * Hides the focus marker; posted 1 s after a failed tap-to-focus and removed when a new tap
     * begins.
     */
    public final Runnable hideFocusRunnable = new Runnable() {
        @Override
        public final void run() {
            focusImage.setVisibility(View.GONE);
        }
    };
    /**
     * True between ACTION_DOWN and ACTION_UP on a zoom or amplification button; touchedView keeps
     * repeating while it is set.
     */
    public boolean zoomPressed = false;
    /**
     * Increment for each run of touchedView; starts at 0.1, grows by 0.1 per repeat and goes back
     * to 0.1 once the button is released.
     */
    public float zoomStep = 0.1f;
    public OrientationEventListener orientationEventListener;
    public AmplificationFilter ampFilter;
    public ZoomFilter zoomFilter;
    public boolean hasFlash;
    public ImageView focusButton, btnEffect, btnThermalEffect, btnRefresh, btnSwitchCamera, btnWater, btnTimer;
    public ImageView btnRecord, btnFlash;
    public File videoFile;
    public boolean recording;
    public ImageView btnCapture;
    public TextView amplificationPercentText, ampText, zoomHintText, zoomText, infoText;
    public EglRenderer eglRenderer;
    public ElapsedTimerTask elapsedTimerTask;
    public float bottomBarBaseY = 0.0f;
    public RelativeLayout rootLayout;
    public ImageView recordingDot;
    public CameraController controller;
    public Timer recordTimer;
    public RelativeLayout bottomBar;
    public ToggleButton compassToggle;
    public ColorFilter colorFilter;
    public RotationSensorHelper rotationSensorHelper;
    public AttitudeIndicator attitudeIndicator;
    public VerticalRangeSeekBar brightnessSeekBar;
    public TextView durationText, filterAuto, filterCloudy, filterDaylight, filterFluorescent, filterIncandescent, countdownText;
    public ImageView compassTarget, focusImage;
    public LinearLayout thirdBottomLayout;
    public View animView;
    public boolean focusTouched;
    public boolean autoFocusEnabled;
    public boolean flashOn;
    public boolean attitudeHidden = true;
    public boolean compassEnabled;
    /**
     * Cycles 0 to 3 on the effect button and is saved as currentEffect.
     */
    public int effectIndex;
    /**
     * Kept within -2 to 5 by setAmplification.
     */
    public float amplification = 0f;
    public boolean sensorInitialized;
    public long recordStartTime = 0L;
    public float screenBrightness;
    /**
     * Extra scale the zoom filter applies on top of the camera's hardware zoom; recomputed by
     * applyZoom.
     */
    public float zoomScale = 1f;
    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions leave the state as it is. Down
     * starts the repeat loop in touchedView, and up ends it and clears the pressed look 100 ms
     * later through PressResetRunnable. Returning true consumes the events, so these buttons get
     * no click callbacks.
     */
    public final View.OnTouchListener zoomTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int act = event.getAction();
            if (act == 0) {
                zoomPressed = true;
                v.setPressed(true);
                touchedView(v);
            } else if (act == 1) {
                zoomPressed = false;
                new Handler().postDelayed(new PressResetRunnable(v), 100);
            }
            return true;
        }
    };
    public CameraPreview cameraPreview;
    public long lastTouchTime;
    public View permissionInfoLayout;
    /**
     * Requested zoom, clamped to 1 to 45 by touchedView and saved as currentZoom.
     */
    public float zoomLevel = 1f;
    public float lastAccelX = 0f, lastAccelY = 0f, lastAccelZ = 0f;
    public Timer orientationTimer;
    /**
     * Set in onCreate from the screen width, with the height at 16:9 of it; used as the preview
     * layout size and as the video encoder size.
     */
    public int previewHeight, previewWidth;
    public boolean thirdBarHidden = false;
    public String mediaType;
    /**
     * Only modes 0 and 4 keep the effect button enabled when recording starts.
     */
    public int cameraMode = 0;
    public final int[] normalButtonRes = new int[4];
    public final int[] pressedButtonRes = new int[4];


    public static void openGallery(CameraActivity activity) {
        try {
            if (lastCapturePath == null) {
                Toast.makeText(activity, "First Capture Image or Record Video", Toast.LENGTH_SHORT).show();
            } else if (!lastCapturePath.equals("")) {
                Log.e("XXX", "Last_path-- " + lastCapturePath);
                if (lastCapturePath.contains("////")) {
                    String[] tempPat = lastCapturePath.split("////");
                    lastCapturePath = "/" + tempPat[1];
                }
                Log.e("XXX", "Last_path2-- " + lastCapturePath);
                if (lastCapturePath.contains(".jpg")) {
                    activity.mediaType = "Images";
                } else {
                    activity.mediaType = "Videos";
                }
                ViewMode.mode = 0;
                Intent gIntent = new Intent(activity, GallaryView.class);
                gIntent.putExtra("path", lastCapturePath);
                gIntent.putExtra("type", activity.mediaType);
                activity.startActivity(gIntent);
            }
        } catch (Exception e) {
            activity.startActivity(new Intent(activity, ImageVideoSliderActivity.class));
            activity.finish();
        }
    }

    /**
     * Gives all five white-balance buttons a transparent background and white text (-1 is opaque
     * white), then highlights only the chosen one.
     */
    public final void selectFilterButton(TextView filnum) {
        filterAuto.setBackgroundColor(0);
        filterCloudy.setBackgroundColor(0);
        filterDaylight.setBackgroundColor(0);
        filterFluorescent.setBackgroundColor(0);
        filterIncandescent.setBackgroundColor(0);
        filterAuto.setTextColor(-1);
        filterCloudy.setTextColor(-1);
        filterDaylight.setTextColor(-1);
        filterFluorescent.setTextColor(-1);
        filterIncandescent.setTextColor(-1);
        filnum.setBackgroundResource(R.drawable.thermal_press_square);
        filnum.setTextColor(Color.parseColor("#05DF72"));
    }

    /**
     * Below API 33 the write storage permission is needed. Without it, the request goes out with
     * code 100 and this call ends, and onRequestPermissionsResult calls takePicture again 1 s
     * after a grant. Nothing happens without an open camera.
     */
    public final void takePicture() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            hasPermission = false;
        }
        if (!hasPermission) {
            return;
        }
        if (controller.camera != null) {
            // While recording, the photo is taken at once with no autofocus pass.
            if (recording) {
                capturePhotoFile();
            } else {
                try {
                    // In continuous-picture mode the shot is immediate. Otherwise one autofocus
                    // runs first, and its callback captures whether or not focus succeeded. If
                    // reading the parameters or starting autofocus throws, the photo is still
                    // taken.
                    if (controller.camera.getParameters().getFocusMode().equals("continuous-picture")) {
                        capturePhotoFile();
                    } else {
                        controller.camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public final void onAutoFocus(boolean success, Camera camera) {
                                capturePhotoFile();
                            }
                        });
                    }
                } catch (Exception e) {
                    capturePhotoFile();
                }
            }
        }
    }

    /**
     * Shows the newest capture as the gallery thumbnail. Index 0 is the newest because
     * stopRecording inserts at the front. The image loader must already be initialised in
     * onCreate or this throws IllegalStateException. With no
     * captures, the path is cleared and a placeholder icon is shown.
     */
    public final void loadLastImage(boolean animate) {
        List<String> capturedPaths = SessionManager.getInstance().capturedPaths;
        String mainPath = capturedPaths.isEmpty() ? null : "file:///" + capturedPaths.get(0);
        if (mainPath != null) {
            lastCapturePath = mainPath;
            Log.e("XXX", "main path -" + lastCapturePath);
            ImageLoader.getInstance().displayImage(mainPath, galleryThumbnail);
        } else {
            lastCapturePath = null;
            galleryThumbnail.setImageResource(R.drawable.icon_multi_image);
        }
        // Fades animView up to full opacity over 200 ms, then snaps it back to transparent when
        // the animation ends.
        if (animate) {
            animView.animate().alpha(1.0f).setDuration(200).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animView.setAlpha(0.0f);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            }).start();
        }
    }

    /**
     * Clamps the value to -2 to 5 and stores it even without a filter; the filter update and the
     * labels need ampFilter, which setupFilters creates.
     */
    public final void setAmplification(float v) {
        amplification = v;
        if (v > 5.0f) {
            amplification = 5.0f;
        } else if (v < -2.0f) {
            amplification = -2.0f;
        }
        if (ampFilter != null) {
            AmplificationFilter filter = ampFilter;
            float level = amplification;
            filter.level = level;
            int id = filter.levelLocation;
            filter.queueEvent(new AmplificationUpdate(id, level));
            // The clamped range maps to tenths from 0 to 70, truncated, and then to a percentage
            // of 70. For example, -2 gives 0 %, 0 gives 20 and 28.571 %, and 5 gives 70 and
            // exactly 100 %. A value between tenths, such as 0.15, truncates to 21 and shows
            // 30.000 %.
            int value = (int) ((amplification + 2.0f) * 10f);
            float percentage = (((float) value) * 100f) / 70f;
            // Only the 100 % case prints without decimals; the ampText strings are fixed and match
            // the width of the label shown.
            if (percentage == 100.0f) {
                amplificationPercentText.setText(" 100 % AMP");
                ampText.setText("000 % 000");
            } else {
                ampText.setText("00.000 % 000");
                // Below 10 % two leading spaces pad the label; in both cases a space is inserted
                // before every digit 1.
                if (percentage < 10f) {
                    amplificationPercentText.setText(String.format(Locale.US, "  %.3f %% AMP", (percentage)).replace("1", " 1"));
                } else {
                    amplificationPercentText.setText(String.format(Locale.US, "%.3f %% AMP", (percentage)).replace("1", " 1"));
                }
            }
        }
    }

    /**
     * Takes the camera's zoom ratios in hundredths (100 means 1x) and returns the first index
     * whose ratio and the next one enclose zoomLevel; the lower index wins on a tie. With ratios
     * 100, 200, 400, a zoom of 3 returns 1, a zoom of 2 returns 0, and a zoom of 5 finds no pair
     * and returns the last index, 2. A list with one entry returns 0.
     */
    public final int findZoomIndex(List<Integer> list) {
        int i = 0;
        while (i < list.size() - 1) {
            double lowerRatio = (double) list.get(i).intValue();
            double upperRatio = (double) list.get(i + 1).intValue();
            double zoom = (double) zoomLevel;
            if ((lowerRatio / 100.0d) <= zoom && zoom <= upperRatio / 100.0d) {
                return i;
            }
            i++;
        }
        return list.size() - 1;
    }

    /**
     * Creates a new preview view, inserts it at child index 0 so it stays behind the controls,
     * sizes it previewWidth by previewHeight and hands it to the controller. onResume calls this
     * before startCamera and setupFilters, which both use the new preview, and onPause removes it
     * again.
     */
    public final void setupFocusTouch() {
        cameraPreview = new CameraPreview(this);
        rootLayout.addView(cameraPreview, 0, new RelativeLayout.LayoutParams(previewWidth, previewHeight));
        CameraController cameraController = this.controller;
        CameraPreview cameraPreview1 = this.cameraPreview;
        cameraController.preview = cameraPreview1;
        cameraPreview1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Tap-to-focus reacts only to ACTION_DOWN, and only while auto focus is off.
                if (motionEvent.getAction() == 0 && !autoFocusEnabled) {
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // The touch area spans the contact ellipse's major and minor axes, centred on
                    // the point in view coordinates; the marker is placed at the raw screen point.
                    Rect touch_rect = new Rect((int) (x - (motionEvent.getTouchMajor() / 2.0f)), (int) (y - (motionEvent.getTouchMinor() / 2.0f)), (int) (x + (motionEvent.getTouchMajor() / 2.0f)), (int) (y + (motionEvent.getTouchMinor() / 2.0f)));
                    Point middle = new Point((int) rawX, (int) rawY);
                    Runnable hideFocusRunnable = CameraActivity.this.hideFocusRunnable;
                    Handler handler = CameraActivity.this.uiHandler;
                    if (CameraActivity.this.controller.camera != null) {
                        try {
                            handler.removeCallbacks(hideFocusRunnable);
                            CameraActivity.this.focusImage.setImageResource(R.drawable.focus);
                            Camera.Parameters parameters = controller.camera.getParameters();
                            // A camera that reports no focus areas gets no change and no marker,
                            // though the touch time is still recorded.
                            if (parameters.getMaxNumFocusAreas() != 0) {
                                Rect focusArea = new Rect();
                                // Maps view pixels to the camera's -1000 to 1000 area space: with
                                // a 1080 px wide preview, x = 540 maps to 540 * 2000 / 1080 - 1000
                                // = 0, the centre, and x = 0 maps to -1000.
                                focusArea.set(touch_rect.left * 2000 / CameraActivity.this.cameraPreview.getWidth() - 1000, touch_rect.top * 2000 / CameraActivity.this.cameraPreview.getHeight() - 1000, touch_rect.right * 2000 / CameraActivity.this.cameraPreview.getWidth() - 1000, touch_rect.bottom * 2000 / CameraActivity.this.cameraPreview.getHeight() - 1000);
                                List<Camera.Area> focusAreas = new ArrayList<>();
                                // One area at the top weight of 1000, with focus mode switched to
                                // auto so the area is used.
                                focusAreas.add(new Camera.Area(focusArea, 1000));
                                parameters.setFocusMode("auto");
                                parameters.setFocusAreas(focusAreas);
                                CameraActivity.this.controller.camera.setParameters(parameters);
                                RelativeLayout.LayoutParams focusLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // Offsets by half the marker size so the marker is centred on the
                                // touch.
                                int left = middle.x - (CameraActivity.this.focusImage.getWidth() / 2);
                                int top = middle.y - (CameraActivity.this.focusImage.getHeight() / 2);
                                focusLayout.setMargins(left, top, 0, 0);
                                CameraActivity.this.focusImage.setVisibility(View.VISIBLE);
                                CameraActivity.this.focusImage.setLayoutParams(focusLayout);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            CameraActivity.this.focusImage.setImageResource(R.drawable.focus_failed);
                            handler.postDelayed(hideFocusRunnable, 1000);
                        }
                        // Set after both success and failure, as long as a camera is open.
                        focusTouched = true;
                        lastTouchTime = (new java.util.Date()).getTime();
                    }
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });
    }

    /**
     * Builds the render chain in the order zoom, amplification, color, renderer. Each filter is
     * kept in a field so later calls can update it. The chain is installed on cameraPreview, which
     * must already exist. The current zoom and amplification are then pushed into the new filters.
     */
    public final void setupFilters() {
        List filters = new LinkedList<>();
        ZoomFilter zoomFilter = new ZoomFilter();
        this.zoomFilter = zoomFilter;
        filters.add(zoomFilter);
        AmplificationFilter amplificationFilter = new AmplificationFilter();
        this.ampFilter = amplificationFilter;
        filters.add(amplificationFilter);

        ColorFilter colorFilter = new ColorFilter();
        this.colorFilter = colorFilter;
        filters.add(colorFilter);
        EglRenderer eglRenderer1 = new EglRenderer();
        this.eglRenderer = eglRenderer1;
        filters.add(eglRenderer1);

        this.cameraPreview.setFilter(new FilterChain(filters));
        applyZoom();
        setAmplification(amplification);
    }

    /**
     * Works as a toggle. When not recording, it disables conflicting controls, waits for the
     * capture delay and then starts. When already recording, it restores the controls and stops at
     * once.
     */
    public final void startRecording() {
        if (!recording) {
            // The effect button stays usable only in camera modes 0 and 4.
            if (cameraMode != 4 && cameraMode != 0) {
                btnEffect.setEnabled(false);
            } else {
                btnEffect.setEnabled(true);
            }
            btnSwitchCamera.setEnabled(false);
            btnThermalEffect.setEnabled(false);
            thirdBarHidden = true;
            btnSwitchCamera.setImageResource(R.drawable.disable_camera_button);
            btnThermalEffect.setImageResource(R.drawable.disable_thermal_filter);
            thirdBottomLayout.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CameraActivity activity = CameraActivity.this;
                    boolean granted = true;
                    // From API 33 only the audio permission is requested; earlier levels also need
                    // write storage. Request code 200 makes onRequestPermissionsResult call
                    // startRecording again 1 s after a grant.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                            granted = false;
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 200);
                        granted = false;
                    }
                    // The recording flag and the camera are checked again after the delay.
                    if (granted && !recording && controller.camera != null) {
                        // Videos go to the app-named folder in the public Pictures directory,
                        // named yyyyMMdd_HHmmss.mp4 from local time.
                        File dir1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
                        if (dir1.exists() || dir1.mkdirs()) {
                            File dir = dir1;
                            videoFile = new File(dir.getPath() + File.separator + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
                        } else {
                            Log.d("MyCameraApp", "failed to create directory");
                            videoFile = null;
                        }
                        if (videoFile == null) {
                            Toast.makeText(activity, "Unable to start recording. Could not create a file.", Toast.LENGTH_LONG).show();
                        } else {
                            // The flag is set before the encoder task is queued, so a second tap
                            // in the meantime takes the stop branch.
                            recording = true;
                            try {
                                // The encoder start is queued on the renderer with the preview
                                // size in pixels.
                                eglRenderer.queueEvent(new EncoderStartTask(eglRenderer, videoFile.getAbsolutePath(), previewWidth, previewHeight));
                                galleryThumbnail.setEnabled(false);
                                btnSwitchCamera.setEnabled(false);
                                // Any earlier elapsed-time task is cancelled so only one updates
                                // the duration, first after 1 s and then every second.
                                TimerTask timerTask = elapsedTimerTask;
                                if (timerTask != null) {
                                    timerTask.cancel();
                                }
                                elapsedTimerTask = new ElapsedTimerTask(CameraActivity.this);
                                recordTimer.schedule(elapsedTimerTask, 1000, 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Denied, no camera or no file: nothing records, so the controls come back.
                    if (!recording) {
                        btnSwitchCamera.setEnabled(true);
                        btnThermalEffect.setEnabled(true);
                        btnEffect.setEnabled(true);
                        btnSwitchCamera.setImageResource(R.drawable.selector_rotate_cam);
                        btnThermalEffect.setImageResource(R.drawable.btn_thermal);
                    }
                }
            }, (long) CaptureTimer.getDelay(this));
            // Countdown from delay/1000, ticking every 800 ms after a 1 s wait. With a 3000 ms
            // delay, "3s" shows at 1.0 s, "2s" at 1.8 s and "1s" at 2.6 s, and the text is blank
            // from 3.4 s, when the runnable stops reposting.
            if (CaptureTimer.getDelay(this) != 0) {
                countdownText.setText("");
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public int secondsLeft = CaptureTimer.getDelay(CameraActivity.this) / 1000;

                    @Override
                    public final void run() {
                        CameraActivity.this.countdownText.setText(this.secondsLeft + "s");
                        this.secondsLeft--;
                        if (this.secondsLeft < 0) {
                            this.secondsLeft = 0;
                            CameraActivity.this.countdownText.setText("");
                            return;
                        }
                        handler.postDelayed(this, 800);
                    }
                }, 1000);
                return;
            }
            return;
        }
        // Stop branch: the controls come back before stopRecording files the video.
        btnSwitchCamera.setEnabled(true);
        btnThermalEffect.setEnabled(true);
        btnEffect.setEnabled(true);
        btnSwitchCamera.setImageResource(R.drawable.selector_rotate_cam);
        btnThermalEffect.setImageResource(R.drawable.btn_thermal);
        Toast.makeText(this, "Video Recorded Successfully", Toast.LENGTH_SHORT).show();
        stopRecording();
    }

    /**
     * Does nothing unless recording. Queues the encoder stop and puts the video path at the front
     * of the session list so loadLastImage shows it. The thumbnail is refreshed at once with the
     * fade effect and again 1 s later without it.
     */
    public final void stopRecording() {
        boolean success;

        if (this.recording) {
            this.recording = false;
            EglRenderer rendererFilter = this.eglRenderer;
            rendererFilter.queueEvent(new EncoderStopTask(rendererFilter));
            SessionManager.getInstance().capturedPaths.add(0, this.videoFile.getAbsolutePath());
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    loadLastImage(false);
                }
            }, 1000);
            loadLastImage(true);
            // Resets the duration display and stops the elapsed-time task.
            if (this.elapsedTimerTask != null) {
                this.recordStartTime = 0;
                this.durationText.setText("00:00:00");
                this.recordingDot.setVisibility(View.GONE);
                this.elapsedTimerTask.cancel();
                this.elapsedTimerTask = null;
            }
            galleryThumbnail.setEnabled(true);
            this.btnSwitchCamera.setEnabled(true);
            File file = this.videoFile;
            success = false;
            // Registers the video in MediaStore with its path in the _data column and a bucket id
            // taken from the lower-cased path's hashCode. Only if the insert throws is the file
            // handed to the media scanner instead.
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", getString(R.string.app_name));
                contentValues.put("description", getString(R.string.app_name));
                contentValues.put("datetaken", System.currentTimeMillis());
                contentValues.put("bucket_id", this.videoFile.toString().toLowerCase(Locale.US).hashCode());
                contentValues.put("bucket_display_name", this.videoFile.getName().toLowerCase(Locale.US));
                contentValues.put("_data", file.getAbsolutePath());
                this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                success = true;
            } catch (Exception e) {
            }
            if (success)
                return;

            try {
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }

        }
    }

    /**
     * Hands the app name and a yyyyMMdd_HHmmss.jpg name, from local time, to the preview's
     * CapturePhotoTask and runs it with no arguments; the callback given is empty.
     */
    public final void capturePhotoFile() {
        this.cameraPreview.new CapturePhotoTask(getString(R.string.app_name), (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())) + ".jpg", new CameraPreview.PictureCallback() {
        }).execute(new Void[0]);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Resets the capture delay to 0 on every back press; an open permission panel is closed
     * instead of leaving the screen.
     */
    @Override
    public final void onBackPressed() {
        CaptureTimer.delayMs = 0;

        if (this.permissionInfoLayout.getVisibility() == View.VISIBLE) {
            this.permissionInfoLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the permission panel and opens this app's system settings page, where denied
     * permissions can be granted.
     */
    public void btnTurnOn_Click(View view) {
        this.permissionInfoLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The shot runs after the capture delay. Continuous-picture focus is restored if
            // supported and any tap-to-focus areas are cleared, so takePicture captures without an
            // autofocus pass. A failure to set the parameters is logged, and the capture still
            // goes ahead.
            case R.id.btnCapture: {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        CameraActivity activity = CameraActivity.this;
                        try {
                            Camera.Parameters parameters = activity.controller.camera.getParameters();
                            if (parameters.getSupportedFocusModes().contains("continuous-picture")) {
                                parameters.setFocusMode("continuous-picture");
                            }
                            if (parameters.getMaxNumFocusAreas() > 0) {
                                parameters.setFocusAreas(null);
                            }
                            activity.controller.camera.setParameters(parameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.takePicture();
                        Toast.makeText(activity, "Image Capture Successfully", Toast.LENGTH_SHORT).show();
                    }
                }, (long) CaptureTimer.getDelay(this));
                // Same countdown as in startRecording.
                if (CaptureTimer.getDelay(this) != 0) {
                    this.countdownText.setText("");
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        public int secondsLeft = CaptureTimer.getDelay(CameraActivity.this) / 1000;

                        @Override
                        public final void run() {
                            CameraActivity.this.countdownText.setText(this.secondsLeft + "s");
                            this.secondsLeft--;
                            if (this.secondsLeft < 0) {
                                this.secondsLeft = 0;
                                CameraActivity.this.countdownText.setText("");
                                return;
                            }
                            handler2.postDelayed(this, 800);
                        }
                    }, 1000);
                    return;
                }
                return;
            }
            case R.id.btnEffect: {
                // Wraps from 3 back to 0.
                this.effectIndex = (this.effectIndex + 1) % 4;
                ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(Color.parseColor("#0F0FFF"))
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                        .setOnColorSelectedListener(new NoOpColorListener())
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            }
                        })
                        .setNegativeButton("cancel", new NoOpDialogClickListener()).build().show();
                return;
            }
            case R.id.btnFlash:
                // Flash support comes from the system feature check in onCreate.
                if (!this.hasFlash) {
                    Toast.makeText(this, "Sorry, your device doesn't support flash light!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.flashOn) {
                    turnOffFlash();
                    return;
                }
                // Torch mode keeps the light on; flashOn and the selected look change only after
                // the camera accepts the setting.
                if (!this.flashOn) {
                    try {
                        Camera.Parameters p = controller.camera.getParameters();
                        p.setFlashMode("torch");
                        controller.camera.setParameters(p);
                        flashOn = true;
                        btnFlash.setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case R.id.btnRecord: {
                // Continuous-video focus is set where supported, and tap-to-focus areas are
                // cleared before startRecording, which either starts or stops a recording.
                CameraController recordController = this.controller;
                try {
                    Camera.Parameters parameters = recordController.camera.getParameters();
                    if (parameters.getSupportedFocusModes().contains("continuous-video")) {
                        parameters.setFocusMode("continuous-video");
                    }

                    if (parameters.getMaxNumFocusAreas() > 0) {
                        parameters.setFocusAreas(null);
                    }

                    recordController.camera.setParameters(parameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startRecording();
                return;
            }
            case R.id.btnRefresh: {
                CameraController refreshController = this.controller;
                Camera camera = refreshController.camera;
                if (camera != null) {
                    // Turns the torch off, releases and reopens the current camera, then resets
                    // zoom to 1x and amplification to 0.
                    turnOffFlash();
                    camera.setPreviewCallback(null);
                    refreshController.camera.release();
                    refreshController.camera = null;
                }
                // Called even when no camera was open, so refresh also reopens a camera that had
                // been released.
                this.controller.startCamera();
                zoomLevel = 1;
                zoomScale = 1;
                setAmplification(0);
                applyZoom();
                return;
            }
            case R.id.btnSwitchCamera:
                // Nothing happens without an open camera.
                if (controller.camera != null) {
                    // The torch is turned off before the camera is released.
                    if (flashOn) {
                        turnOffFlash();
                    }
                    // For three specific manufacturers at certain SDK levels, the preview view is
                    // rebuilt before switching.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt > 29 && Build.MANUFACTURER.equalsIgnoreCase("Oneplus")) {
                        setupFocusTouch();
                    } else if (sdkInt > 29 && Build.MANUFACTURER.equalsIgnoreCase("Realme")) {
                        setupFocusTouch();
                    }

                    if (sdkInt == 28 && Build.MANUFACTURER.equalsIgnoreCase("Motorola")) {
                        setupFocusTouch();
                    }

                    CameraController switchController = this.controller;
                    int cameraCount = switchController.cameraCount;
                    // With one camera the id stays the same and the camera is not reopened.
                    // Otherwise the id cycles, so with 2 cameras 0 becomes 1 and 1 becomes 0, and
                    // the newly chosen camera is started.
                    if (cameraCount > 1) {
                        Camera camera = switchController.camera;
                        if (camera != null) {
                            camera.setPreviewCallback(null);
                            switchController.camera.release();
                            switchController.camera = null;
                        }
                        switchController.cameraId = (switchController.cameraId + 1) % cameraCount;
                        switchController.startCamera();
                    }
                    // Zoom and amplification are applied again for the new camera.
                    applyZoom();
                    setAmplification(amplification);
                    return;
                }
                return;
            case R.id.compassButton:
                this.compassEnabled = !this.compassEnabled;
                this.compassToggle.setChecked(this.compassEnabled);
                if (this.compassEnabled) {
                    this.compassTarget.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.compassTarget.setVisibility(View.GONE);
                    return;
                }
            case R.id.imgGallery:
                // Opens the gallery whether the interstitial is closed or unavailable.
                AdBannerLoader.showInterstitial(this, true, new InterstitialResult() {
                    @Override
                    public final void onAdUnavailable() {
                        CameraActivity.openGallery(CameraActivity.this);
                    }

                    @Override
                    public final void onAdClosed() {
                        CameraActivity.openGallery(CameraActivity.this);
                    }
                });
                return;
            case R.id.focusButton:
                // With auto focus on, tap-to-focus is ignored, and phone motion in onSensorChanged
                // marks a refocus instead.
                this.autoFocusEnabled = !this.autoFocusEnabled;
                this.focusButton.setSelected(this.autoFocusEnabled);
                return;
            default:
                return;
        }
    }

    /**
     * Sets up the screen once. It inflates the layout, binds views and listeners, registers the
     * accelerometer, creates the camera controller and restores saved settings. On phones it also
     * fits the bottom bar to the screen width. The camera itself is started in onResume.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final DisplayMetrics displaymetrics;

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        AdBannerLoader.showBanner(this, (RelativeLayout) findViewById(R.id.ll_ads));
        final CameraActivity activity = this;
        // Only the first configuration is kept; later calls of onCreate reuse the loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageView bgDuration = (ImageView) findViewById(R.id.bgDuration);
        this.btnRefresh = (ImageView) findViewById(R.id.btnRefresh);
        this.btnSwitchCamera = (ImageView) findViewById(R.id.btnSwitchCamera);
        ImageView btnAmpPlus = (ImageView) findViewById(R.id.btnAmpPlus);
        ImageView btnAmpMinus = (ImageView) findViewById(R.id.btnAmpMinus);
        ImageView btnZoomMinus = (ImageView) findViewById(R.id.btnZoomMinus);
        ImageView btnZoomPlus = (ImageView) findViewById(R.id.btnZoomPlus);
        this.thirdBottomLayout = findViewById(R.id.mybottomthird);
        this.filterAuto = findViewById(R.id.filt1);
        this.filterCloudy = findViewById(R.id.filt2);
        this.filterDaylight = findViewById(R.id.filt3);
        this.filterFluorescent = findViewById(R.id.filt0);
        this.filterIncandescent = findViewById(R.id.filtx);
        this.brightnessSeekBar = (VerticalRangeSeekBar) findViewById(R.id.seek_bright);
        this.bottomBar = findViewById(R.id.bottomBar);
        this.permissionInfoLayout = findViewById(R.id.layInfo);
        this.infoText = (TextView) findViewById(R.id.txtInfo);
        this.zoomText = (TextView) findViewById(R.id.txtZoom);
        this.zoomHintText = (TextView) findViewById(R.id.txtZoomHint);
        this.amplificationPercentText = findViewById(R.id.txtExpPercent);
        this.ampText = (TextView) findViewById(R.id.txtAmp);
        this.focusButton = (ImageView) findViewById(R.id.focusButton);
        this.btnEffect = (ImageView) findViewById(R.id.btnEffect);
        this.btnThermalEffect = (ImageView) findViewById(R.id.btnthermalEffect);
        this.compassToggle = (ToggleButton) findViewById(R.id.compassButton);
        this.durationText = (TextView) findViewById(R.id.txtDuration);
        this.animView = findViewById(R.id.viewAnim);
        this.rootLayout = (RelativeLayout) findViewById(R.id.layRoot);
        this.focusImage = (ImageView) findViewById(R.id.imgFocus);
        this.btnFlash = (ImageView) findViewById(R.id.btnFlash);
        this.btnCapture = (ImageView) findViewById(R.id.btnCapture);
        this.btnRecord = (ImageView) findViewById(R.id.btnRecord);
        // Stored in the static field that loadLastImage uses.
        galleryThumbnail = (CircleImageView) findViewById(R.id.imgGallery);
        this.recordingDot = (ImageView) findViewById(R.id.imgAnim);
        this.compassTarget = (ImageView) findViewById(R.id.imgTarget);
        this.normalButtonRes[0] = R.drawable.white_button;
        this.normalButtonRes[1] = R.drawable.red_button;
        this.normalButtonRes[2] = R.drawable.green_button;
        this.normalButtonRes[3] = R.drawable.yellow_button;
        this.pressedButtonRes[0] = R.drawable.white_press_button;
        this.pressedButtonRes[1] = R.drawable.red_press_button;
        this.pressedButtonRes[2] = R.drawable.green_press_button;
        this.pressedButtonRes[3] = R.drawable.yellow_press_button;
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.previewWidth = displaymetrics.widthPixels;
        // The height is 16:9 of the width, so a 1080 px wide screen gives 1920 px.
        this.previewHeight = (this.previewWidth * 16) / 9;
        this.focusButton.setOnClickListener(activity);
        this.btnEffect.setOnClickListener(activity);
        compassToggle.setOnClickListener(activity);
        this.btnFlash.setOnClickListener(activity);
        this.btnCapture.setOnClickListener(activity);
        this.btnRecord.setOnClickListener(activity);
        galleryThumbnail.setOnClickListener(activity);
        findViewById(R.id.btnRefresh).setOnClickListener(activity);
        // The zoom and amplification buttons use the touch listener, not clicks, so holding them
        // repeats.
        findViewById(R.id.btnZoomPlus).setOnTouchListener(this.zoomTouchListener);
        findViewById(R.id.btnZoomMinus).setOnTouchListener(this.zoomTouchListener);
        findViewById(R.id.btnAmpPlus).setOnTouchListener(this.zoomTouchListener);
        findViewById(R.id.btnAmpMinus).setOnTouchListener(this.zoomTouchListener);
        this.btnWater = (ImageView) findViewById(R.id.btnwater);
        this.btnTimer = (ImageView) findViewById(R.id.btnTimer);
        this.countdownText = findViewById(R.id.tv_time);
        ViewMode.resize(activity, this.btnWater, 126, 84);
        ViewMode.resize(activity, this.btnTimer, 126, 84);
        ViewMode.resize(activity, this.btnRefresh, 126, 84);
        ViewMode.resize(activity, this.btnFlash, 126, 84);
        ViewMode.resize(activity, this.btnSwitchCamera, 126, 84);
        ViewMode.resize(activity, findViewById(R.id.mybottom), 1080, 186);
        ViewMode.resize(activity, findViewById(R.id.mybottomsecond), 1080, 194);
        ViewMode.resize(activity, findViewById(R.id.mybottomthird), 1080, 124);
        ViewMode.resize(activity, findViewById(R.id.btnEffect), 136, 150);
        ViewMode.resize(activity, findViewById(R.id.border_drwable), 130, 142);
        ViewMode.resize(activity, findViewById(R.id.btnAmpMinus), 118, 86);
        ViewMode.resize(activity, findViewById(R.id.btnAmpPlus), 118, 86);
        ViewMode.resize(activity, findViewById(R.id.btnZoomMinus), 118, 86);
        ViewMode.resize(activity, findViewById(R.id.btnZoomPlus), 118, 86);
        ViewMode.resize(activity, findViewById(R.id.btnthermalEffect), 150, 96);
        ViewMode.resize(activity, findViewById(R.id.focusButton), 150, 98);
        ViewMode.resize(activity, findViewById(R.id.relativeLayout), 270, 82);
        ViewMode.resizeByWidth(activity, findViewById(R.id.startlay), 328, 100);
        ViewMode.resizeByWidth(activity, findViewById(R.id.endlay), 328, 100);
        ViewMode.resizeByWidth(activity, findViewById(R.id.btnRecord), 136, 86);
        ViewMode.resizeByWidth(activity, findViewById(R.id.btnCapture), 136, 86);
        this.countdownText.setText("");
        this.rotationSensorHelper = new RotationSensorHelper(this);

        this.attitudeIndicator = (AttitudeIndicator) findViewById(R.id.attitude_indicator);
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Sensor type 1 is the accelerometer and delay 3 is the normal rate; onSensorChanged
        // receives the samples and onDestroy unregisters them.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(1), 3);
        sensorManager.getDefaultSensor(2);
        this.controller = new CameraController(this);
        this.btnSwitchCamera.setOnClickListener(activity);
        // The switch button is hidden when fewer than two cameras are reported.
        if (this.controller.cameraCount < 2) {
            this.btnSwitchCamera.setVisibility(View.INVISIBLE);
        }
        // Runs the switch handler once; it acts only if the controller already holds an open
        // camera.
        this.btnSwitchCamera.performClick();
        this.btnWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles the attitude indicator, which starts hidden.
                if (attitudeHidden) {
                    attitudeIndicator.setVisibility(View.VISIBLE);
                    attitudeHidden = false;
                    return;
                }
                attitudeIndicator.setVisibility(View.GONE);
                attitudeHidden = true;
            }
        });
        this.btnTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Timer dialog: each choice closes it and stores a capture delay of 0, 3, 5, 10 or
                // 15 s in milliseconds, which the capture and record buttons wait for.
                final Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_timer);
                TextView btn0s = (TextView) dialog.findViewById(R.id.btn0s);
                TextView btn3s = (TextView) dialog.findViewById(R.id.btn3s);
                TextView btn5s = (TextView) dialog.findViewById(R.id.btn5s);
                TextView btn10s = (TextView) dialog.findViewById(R.id.btn10s);
                TextView btn15s = (TextView) dialog.findViewById(R.id.btn15s);
                ViewMode.resize(activity, (LinearLayout) dialog.findViewById(R.id.poplay), 888, 1101);
                ViewMode.resize(activity, btn0s, 526, 142);
                ViewMode.resize(activity, btn3s, 526, 142);
                ViewMode.resize(activity, btn10s, 526, 142);
                ViewMode.resize(activity, btn5s, 526, 142);
                ViewMode.resize(activity, btn15s, 526, 142);
                btn0s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                        CaptureTimer.setDelay(activity, 0);
                    }
                });
                btn3s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                        CaptureTimer.setDelay(activity, 3000);
                    }
                });
                btn5s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                        CaptureTimer.setDelay(activity, 5000);
                    }
                });
                btn10s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                        CaptureTimer.setDelay(activity, 10000);
                    }
                });
                btn15s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                        CaptureTimer.setDelay(activity, 15000);
                    }
                });
                dialog.show();
            }
        });
        this.btnThermalEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles the white-balance row; startRecording hides it.
                if (thirdBarHidden) {
                    thirdBottomLayout.setVisibility(View.VISIBLE);
                    thirdBarHidden = false;
                    return;
                }
                thirdBottomLayout.setVisibility(View.INVISIBLE);
                thirdBarHidden = true;
            }
        });
        this.filterAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectFilterButton(filterAuto);
                CameraController whiteBalanceController = controller;
                if (whiteBalanceController != null) {
                    // Each white-balance button highlights itself and passes its mode string to
                    // the controller, if one exists.
                    whiteBalanceController.setWhiteBalance("auto");
                }
            }
        });
        try {
            // Brightness mode 0 is manual; writing system settings can throw without the needed
            // permission, and that is only logged.
            Settings.System.putInt(getContentResolver(), "screen_brightness_mode", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int curBrightnessValue = 0;
        try {
            curBrightnessValue = Settings.System.getInt(getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        System.out.println("Current Brightness level " + curBrightnessValue);
        // Reads the system brightness, 0 to 255, or -1 if it is missing; dividing by 2.55 gives a
        // percentage, so 255 prints 100. The value is only printed.
        this.screenBrightness = (float) Settings.System.getInt(getContentResolver(), "screen_brightness", -1);
        PrintStream printStream = System.out;
        double brightnessValue = (double) ((int) this.screenBrightness);
        printStream.println("Current Brightness level 2 " + ((float) (brightnessValue / 2.55d)));
        this.brightnessSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public final void onRangeChanged(RangeSeekBar view, float value, float rightValue, boolean isFromUser) {
                // The seek bar value over 100 becomes the window's own brightness, so 50 gives
                // 0.5; the system setting is left alone.
                screenBrightness = value / 100.0f;
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = screenBrightness;
                getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        this.filterCloudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectFilterButton(filterCloudy);
                CameraController whiteBalanceController = controller;
                if (whiteBalanceController != null) {
                    whiteBalanceController.setWhiteBalance("cloudy-daylight");
                }
            }
        });
        this.filterDaylight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectFilterButton(filterDaylight);
                CameraController whiteBalanceController = controller;
                if (whiteBalanceController != null) {
                    whiteBalanceController.setWhiteBalance("daylight");
                }
            }
        });
        this.filterFluorescent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectFilterButton(filterFluorescent);
                CameraController whiteBalanceController = controller;
                if (whiteBalanceController != null) {
                    whiteBalanceController.setWhiteBalance("fluorescent");
                }
            }
        });
        this.filterIncandescent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectFilterButton(filterIncandescent);
                CameraController whiteBalanceController = controller;
                if (whiteBalanceController != null) {
                    whiteBalanceController.setWhiteBalance("incandescent");
                }
            }
        });
        // Rate 3 is the normal sensor delay; the listener is enabled in onResume and disabled in
        // onPause.
        this.orientationEventListener = new OrientationEventListener(activity, 3) {
            @Override
            public final void onOrientationChanged(int orientation) {
                if (orientation == -1) {
                    return;
                }
                // The orientation ranges are told apart, but none of them triggers any action.
                if (orientation < 340 && orientation >= 20) {
                    if (orientation >= 70 && orientation < 110) {
                    } else if (orientation >= 160 && orientation < 200) {
                    } else if (orientation >= 250 && orientation < 290) {
                    }
                }
            }
        };
        this.hasFlash = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        this.recordTimer = new Timer();
        // Restores the settings that onPause writes back. Auto focus and compass default to on,
        // and white balance defaults to an empty string and exposure to 0, for cameras 0 and 1.
        this.zoomLevel = getSharedPreferences("Telescope", MODE_PRIVATE).getFloat("currentZoom", 1.0f);
        this.zoomScale = getSharedPreferences("Telescope", MODE_PRIVATE).getFloat("currentScale", 1.0f);
        this.autoFocusEnabled = getSharedPreferences("Telescope", MODE_PRIVATE).getBoolean("autoFocusEnabled", true);
        this.compassEnabled = getSharedPreferences("Telescope", MODE_PRIVATE).getBoolean("compassEnabled", true);
        this.effectIndex = getSharedPreferences("Telescope", MODE_PRIVATE).getInt("currentEffect", 0);
        HashMap<Integer, String> map = this.controller.whiteBalanceMap;
        map.put(Integer.valueOf(0), getSharedPreferences("Telescope", MODE_PRIVATE).getString("currentWhiteBalanceCam0", ""));
        map.put(Integer.valueOf(1), getSharedPreferences("Telescope", MODE_PRIVATE).getString("currentWhiteBalanceCam1", ""));
        HashMap<Integer, Integer> map2 = this.controller.exposureMap;
        map2.put(Integer.valueOf(0), getSharedPreferences("Telescope", MODE_PRIVATE).getInt("currentExposureCam0", 0));
        map2.put(Integer.valueOf(1), getSharedPreferences("Telescope", MODE_PRIVATE).getInt("currentExposureCam1", 0));
        // The camera id is set here, before onResume starts the camera.
        this.controller.cameraId = getSharedPreferences("Telescope", MODE_PRIVATE).getInt("currentCameraId", 0);
        this.focusButton.setSelected(this.autoFocusEnabled);
        this.compassToggle.setChecked(this.compassEnabled);
        if (this.compassEnabled) {
            this.compassTarget.setVisibility(View.VISIBLE);
        } else {
            this.compassTarget.setVisibility(View.GONE);
        }
        findViewById(R.id.btnTurnOn).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle("©");
                String[] encoded = new String[]{"546869732070726f64756374206f776e657220697320224c6f6f726a222e"};
                StringBuilder sb = new StringBuilder();
                char[] hexChars = encoded[0].toCharArray();
                int length = hexChars.length;
                int i = 0;
                // Decodes the hex pairs into characters.
                while (i < length) {
                    int code = Integer.parseInt(String.valueOf(hexChars[i]) + hexChars[i + 1], 16);
                    i += 2;
                    sb.append((char) code);
                }
                String message = sb.toString();
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton("OK", null);
                dialogBuilder.create().show();
                return true;
            }
        });
        // Phones only: fits the bottom bar to the screen width once, after the first layout.
        if (!activity.getResources().getBoolean(R.bool.isTablet)) {
            activity.bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the adjustment runs a single time.
                    activity.bottomBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A value of 0 means the base position has not been taken yet.
                    if (activity.bottomBarBaseY == 0.0f) {
                        activity.bottomBarBaseY = activity.bottomBar.getY();
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_bottom);
                    if (activity.previewWidth == bitmap.getWidth()) {
                        activity.bottomBar.setX(0.0f);
                        return;
                    }
                    // Scales the bar by screen width over background image width and centres it. A
                    // 1080 px screen with a 720 px image gives scale 1.5 and x = 180, and a 100 px
                    // tall bar moves down by |150 - 100| / 2 = 25 px.
                    float scale = ((float) activity.previewWidth) / ((float) bitmap.getWidth());
                    activity.bottomBar.setScaleX(scale);
                    activity.bottomBar.setScaleY(scale);
                    activity.bottomBar.setX((float) ((activity.previewWidth - bitmap.getWidth()) / 2));
                    activity.bottomBar.setY(activity.bottomBarBaseY + Math.abs((activity.bottomBar.getHeight() * scale - activity.bottomBar.getHeight()) / 2.0f));
                }
            });
        }
    }

    /**
     * Stops the accelerometer samples registered in onCreate and the recording timer; a cancelled
     * timer cannot schedule tasks again.
     */
    @Override
    public final void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        this.recordTimer.cancel();
        super.onDestroy();
    }

    /**
     * Turns the torch off while the camera is still open, stops recording, releases the camera and
     * removes the preview view so onResume can add a new one. It then saves the settings that
     * onCreate restores.
     */
    @Override
    public final void onPause() {
        super.onPause();
        turnOffFlash();
        // The encoder is told to stop here; the stopRecording call below then files the video.
        if (this.recording) {
            EglRenderer glRenderer = this.eglRenderer;
            glRenderer.queueEvent(new EncoderStopTask(glRenderer));
        }
        // Stops the 500 ms auto-focus task; setting the timer to null lets onResume create a new
        // one.
        if (this.orientationTimer != null) {
            this.orientationTimer.cancel();
            this.orientationTimer = null;
        }
        stopRecording();
        CameraController controller = this.controller;
        if (controller.camera != null) {
            controller.camera.setPreviewCallback(null);
            controller.camera.release();
            controller.camera = null;
        }
        // The preview view is removed because setupFocusTouch adds a new one on every resume.
        CameraPreview preview = this.cameraPreview;
        if (preview != null) {
            preview.surfaceView.onPause();
            this.rootLayout.removeView(this.cameraPreview);
        }
        this.orientationEventListener.disable();
        float currentZoom = zoomLevel;
        SharedPreferences.Editor zoomEditor = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        zoomEditor.putFloat("currentZoom", currentZoom);
        zoomEditor.apply();

        float currentScale = zoomScale;
        SharedPreferences.Editor scaleEditor = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        scaleEditor.putFloat("currentScale", currentScale);
        scaleEditor.apply();

        boolean currentFocus = autoFocusEnabled;
        SharedPreferences.Editor focusEditor = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        focusEditor.putBoolean("autoFocusEnabled", currentFocus);
        focusEditor.apply();

        boolean currentCompass = compassEnabled;
        SharedPreferences.Editor compassEditor = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        compassEditor.putBoolean("compassEnabled", currentCompass);
        compassEditor.apply();
        PrefsHelper.putInt(this, "currentEffect", effectIndex);
        HashMap<Integer, String> whiteBalanceMap = controller.whiteBalanceMap;
        // A missing white-balance entry leaves the stored value unchanged.
        String curWhiteBalance = whiteBalanceMap.get(Integer.valueOf(0));
        SharedPreferences.Editor edit2 = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        if (curWhiteBalance != null) {
            edit2.putString("currentWhiteBalanceCam0", curWhiteBalance);
        }
        edit2.apply();
        String curWhiteBalance1 = whiteBalanceMap.get(Integer.valueOf(1));
        SharedPreferences.Editor edit3 = getSharedPreferences("Telescope", MODE_PRIVATE).edit();
        if (curWhiteBalance1 != null) {
            edit3.putString("currentWhiteBalanceCam1", curWhiteBalance1);
        }
        edit3.apply();
        HashMap<Integer, Integer> exposureMap = controller.exposureMap;
        // The exposure values are unboxed, so both entries must be present; onCreate puts them.
        PrefsHelper.putInt(this, "currentExposureCam0", exposureMap.get(Integer.valueOf(0)).intValue());
        PrefsHelper.putInt(this, "currentExposureCam1", exposureMap.get(Integer.valueOf(1)).intValue());
        PrefsHelper.putInt(this, "currentCameraId", controller.cameraId);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * The request counts as granted only if every result is PERMISSION_GRANTED (0); an empty
     * result array also counts as granted. Code 100 retries takePicture and code 200 retries
     * startRecording, each 1 s later and only if a preview exists. A denial shows the permission
     * panel with the matching explanation. Other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    granted = true;
                    break;
                } else if (grantResults[index] != 0) {
                    granted = false;
                    break;
                } else {
                    index++;
                }
            }
            if (requestCode == 100) {
                if (granted) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (cameraPreview != null) {
                                takePicture();
                            }
                        }
                    }, 1000);
                    return;
                }
                infoText.setText(getString(R.string.capture_permission));
                permissionInfoLayout.setVisibility(View.VISIBLE);
            } else if (requestCode != 200) {
            } else {
                if (granted) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (cameraPreview != null) {
                                startRecording();
                            }
                        }
                    }, 1000);
                    return;
                }
                infoText.setText(getString(R.string.record_permission));
                permissionInfoLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "You need Allow some Permissions", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Without the camera permission, the permission screen opens and this one closes. Otherwise
     * the preview, camera and filter chain are built in the order the later steps need:
     * startCamera uses the preview set by setupFocusTouch, and setupFilters installs the chain on
     * it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.focusImage.setVisibility(View.GONE);
        try {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                startActivity(new Intent(this, PendingRequest.class));
                finish();
            } else {
                setupFocusTouch();

                this.controller.startCamera();
                setupFilters();
                ColorFilter colorFilter = this.colorFilter;

                // Resets the color filter intensity to 0 on every resume.
                if (colorFilter != null) {
                    colorFilter.intensity = 0.0f;
                    int location = colorFilter.intensityLocation;
                    colorFilter.queueEvent(new AmplificationUpdate(location, 0.0f));
                }

                setAmplification(amplification);
                if (this.orientationEventListener.canDetectOrientation()) {
                    this.orientationEventListener.enable();
                }
                // An AutoFocusTask runs every 500 ms starting now; a new timer is created only
                // after onPause has cleared the old one.
                if (this.orientationTimer == null) {
                    this.orientationTimer = new Timer();
                    this.orientationTimer.schedule(new AutoFocusTask(this), 0, 500);
                }
                loadLastImage(false);
                SessionManager.getInstance().load();
            }
        } catch (Exception e) {
            // Any setup failure is only logged.
            Log.e("XXX", "Camera setup failed", e);
        }
    }

    /**
     * The first sample becomes the baseline, so its differences are 0. Each later sample is
     * compared with the one before. With auto focus on, a change over 0.5 on any axis, such as x
     * going from 0.2 to 0.8, sets focusTouched and records the time, the same pair tap-to-focus
     * sets.
     */
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        if (!this.sensorInitialized) {
            this.lastAccelX = x;
            this.lastAccelY = y;
            this.lastAccelZ = z;
            this.sensorInitialized = true;
        }
        float deltaX = Math.abs(this.lastAccelX - x);
        float deltaY = Math.abs(this.lastAccelY - y);
        float deltaZ = Math.abs(this.lastAccelZ - z);
        if (this.autoFocusEnabled && (((double) deltaX) > 0.5d || ((double) deltaY) > 0.5d || ((double) deltaZ) > 0.5d)) {
            this.focusTouched = true;
            this.lastTouchTime = new Date().getTime();
        }
        this.lastAccelX = x;
        this.lastAccelY = y;
        this.lastAccelZ = z;
    }

    /**
     * Registers the rotation helper for a sample every 16000 microseconds (16 ms), unless this
     * activity is already its listener. Without a rotation sensor, the listener is still set but
     * nothing is registered.
     */
    @Override
    public final void onStart() {
        super.onStart();
        RotationSensorHelper sensorHelper = this.rotationSensorHelper;
        if (sensorHelper.listener != this) {
            sensorHelper.listener = this;
            if (sensorHelper.rotationSensor == null) {
                Log.w("xx", "Rotation vector sensor not available; will not provide orientation data.");
                return;
            }
            sensorHelper.sensorManager.registerListener(sensorHelper, sensorHelper.rotationSensor, 16000);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Unregisters the helper and clears its listener, so the next onStart registers it again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        RotationSensorHelper sensorHelper = this.rotationSensorHelper;
        sensorHelper.sensorManager.unregisterListener(sensorHelper);
        sensorHelper.listener = null;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Applies one step for the pressed button, then runs again 100 ms later with a step 0.1
     * larger. Holding zoom plus from 1x adds 0.1, 0.2, 0.3 and 0.4, reaching 2x after four runs.
     * Once zoomPressed is false, the next run only resets the step to 0.1 and ends the loop.
     */
    public void touchedView(final View view) {
        if (!zoomPressed) {
            zoomStep = 0.1f;
            return;
        }
        switch (view.getId()) {
            case R.id.btnAmpMinus:
                setAmplification(amplification - zoomStep);
                break;
            case R.id.btnAmpPlus:
                setAmplification(amplification + zoomStep);
                break;
            case R.id.btnZoomMinus:
                zoomLevel = zoomLevel - zoomStep;
                // Zoom is clamped to 1 to 45, and zoomScale starts from the full level before
                // applyZoom splits it between hardware and filter.
                if (zoomLevel > 45f) {
                    zoomLevel = 45f;
                } else if (zoomLevel < 1.0f) {
                    zoomLevel = 1.0f;
                }

                zoomScale = zoomLevel;
                applyZoom();
                break;
            case R.id.btnZoomPlus:
                zoomLevel = zoomLevel + zoomStep;
                if (zoomLevel > 45.0f) {
                    zoomLevel = 45.0f;
                } else if (zoomLevel < 1.0f) {
                    zoomLevel = 1.0f;
                }

                zoomScale = zoomLevel;
                applyZoom();
                break;
            default:
                break;
        }
        // Repeats while the button stays pressed, with a growing step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                double step = (double) zoomStep;
                zoomStep = (float) (step + 0.1d);
                touchedView(view);
            }
        }, 100L);
    }

    /**
     * Splits zoomLevel between the camera's hardware zoom and the filter's scale. Below the last
     * hardware ratio the camera does all the zooming and the filter scale is 1. At the last ratio
     * the filter adds the rest, so with a top ratio of 400 a zoom of 10 gives scale 10 / 4 = 2.5.
     */
    public final void applyZoom() {
        try {
            Camera.Parameters parameters = this.controller.camera.getParameters();
            if (parameters.isZoomSupported()) {
                List<Integer> zoomRatios = parameters.getZoomRatios();
                // An empty ratio list is treated as a single 1x ratio; index 0 is then the last,
                // so the filter does all the zooming.
                if (zoomRatios == null || zoomRatios.size() == 0) {
                    zoomRatios = new ArrayList<>();
                    zoomRatios.add(Integer.valueOf(100));
                }

                int zoomIndex = findZoomIndex(zoomRatios);
                // The parameters are written only when the index changes.
                if (parameters.getZoom() != zoomIndex) {
                    parameters.setZoom(zoomIndex);
                    this.controller.camera.setParameters(parameters);
                }

                if (zoomIndex < zoomRatios.size() - 1) {
                    this.zoomScale = 1.0f;
                } else {
                    int ratio = zoomRatios.get(zoomIndex).intValue();
                    this.zoomScale = this.zoomLevel / (((float) ratio) / 100.0f);
                }
            }
        } catch (Exception e) {
            // When zoom is unsupported or the camera is missing or rejects the change, zoomScale
            // keeps its previous value.
            e.printStackTrace();
        }

        // A uniform scale on all three axes, handed to the zoom filter as a 4x4 matrix.
        float[] filterModel = new float[16];
        Matrix.setIdentityM(filterModel, 0);
        float s = this.zoomScale;
        Matrix.scaleM(filterModel, 0, s, s, s);
        ZoomFilter zoomFilter = this.zoomFilter;
        if (zoomFilter != null) {
            zoomFilter.matrix = filterModel;
            int id = zoomFilter.matrixLocation;
            zoomFilter.queueEvent(new ZoomUpdate(id, filterModel));
            // The hint strings are fixed and sized for one or two integer digits; the zoom label
            // inserts a space before each digit 1.
            if (this.zoomLevel < 9.999f) {
                TextView textView = this.zoomHintText;
                float f = this.zoomLevel;
                textView.setText(String.format(Locale.US, "0.0 X 0000", (f)));
                this.zoomText.setText(String.format(Locale.US, "%.1f X ZOOM", (this.zoomLevel)).replace("1", " 1"));
                return;
            }

            TextView textView = this.zoomHintText;
            float f = this.zoomLevel;
            textView.setText(String.format(Locale.US, "00.0 X 0000", (f)));
            this.zoomText.setText(String.format(Locale.US, "%.1f X ZOOM", (this.zoomLevel)).replace("1", " 1"));
        }
    }

    /**
     * Does nothing unless the torch is on. The state and button look are cleared only after the
     * camera accepts flash mode off, so a failure leaves them showing on.
     */
    public final void turnOffFlash() {
        if (flashOn) {
            try {
                Camera.Parameters parameters = controller.camera.getParameters();
                parameters.setFlashMode("off");
                controller.camera.setParameters(parameters);
                flashOn = false;
                btnFlash.setSelected(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
