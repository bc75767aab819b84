package camera;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;

import java.util.HashMap;
import java.util.List;

import filters.CameraPreview;

/**
 * Opens the camera chosen by cameraId and shows it on the preview. White balance and exposure are
 * kept per camera id and applied each time that camera opens.
 */
public final class CameraController {
    public final Activity activity;
    /**
     * Counted once, when the controller is made.
     */
    public final int cameraCount;
    /**
     * Defaults to 0. Set it before startCamera to open another camera.
     */
    public int cameraId;
    public Camera camera;
    public CameraPreview preview;
    public final HashMap<Integer, String> whiteBalanceMap = new HashMap<>();
    public final HashMap<Integer, Integer> exposureMap = new HashMap<>();

    public CameraController(Activity activity) {
        this.activity = activity;
        this.cameraCount = Camera.getNumberOfCameras();
    }

    /** Opens the camera; camera stays null when it cannot be opened. */
    public void startCamera() {
        try {
            // Camera.open throws a RuntimeException when the camera is missing or in use.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e("CameraController", "Could not open camera " + cameraId, e);
            camera = null;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // null when the camera reports no sizes. The camera's own preview size then stays.
        Camera.Size size = widestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus comes first, then auto. With neither, the camera keeps its
        // default mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        String whiteBalance = whiteBalanceMap.get(cameraId);
        List<String> whiteBalances = parameters.getSupportedWhiteBalance();
        // An unsupported value is not sent, since setParameters rejects bad parameters with a
        // RuntimeException.
        if (whiteBalance != null && whiteBalances != null && whiteBalances.contains(whiteBalance)) {
            parameters.setWhiteBalance(whiteBalance);
        }
        Integer exposure = exposureMap.get(cameraId);
        // A saved exposure outside this camera's range is skipped but stays in the map.
        if (exposure != null && exposure >= parameters.getMinExposureCompensation()
                && exposure <= parameters.getMaxExposureCompensation()) {
            parameters.setExposureCompensation(exposure);
        }
        camera.setParameters(parameters);
        // Without a preview the camera is opened and configured but shows nothing.
        if (preview != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Front cameras are mirrored, so their display orientation is computed differently.
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            preview.startPreview(camera, displayOrientation(info.orientation, front), front);
        }
    }

    /** Keeps the white balance for this camera and applies it when the camera supports it. */
    public void setWhiteBalance(String whiteBalance) {
        // Stored first, so the next startCamera for this camera applies it even while the camera
        // is closed.
        whiteBalanceMap.put(cameraId, whiteBalance);
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> whiteBalances = parameters.getSupportedWhiteBalance();
        if (whiteBalances != null && whiteBalances.contains(whiteBalance)) {
            parameters.setWhiteBalance(whiteBalance);
            camera.setParameters(parameters);
        }
    }

    // The preview fills a 16:9 view, so the widest 16:9 size is best; else the widest of all.
    private static Camera.Size widestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        Camera.Size widest = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (widest == null || size.width > widest.width) {
                widest = size;
            }
            // Checks for exact 16:9 without division. 1920 x 1080 gives 17280 on both sides.
            if (size.width * 9 == size.height * 16 && (best == null || size.width > best.width)) {
                best = size;
            }
        }
        return best != null ? best : widest;
    }

    // How far the camera picture turns to stand upright on this screen (as for setDisplayOrientation).
    private int displayOrientation(int sensorOrientation, boolean front) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (front) {
            // Front example: sensor 270 and rotation 90 give (360 - 0) % 360 = 0.
            return (360 - (sensorOrientation + degrees) % 360) % 360;
        }
        // Adding 360 keeps the result non-negative. Sensor 90 and rotation 270 give 180.
        return (sensorOrientation - degrees + 360) % 360;
    }
}
