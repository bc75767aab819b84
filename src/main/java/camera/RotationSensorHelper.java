package camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import com.norbelor.cameraultra.magnifier.CameraActivity;

/**
 * Turns the rotation vector sensor into the pitch and roll of the phone held up like a camera,
 * and shows them on the camera screen's level. The screen registers it while it is started.
 */
public final class RotationSensorHelper implements SensorEventListener {
    /** The screen that shows the level; set while it is started. */
    public interface OrientationListener {
    }

    public final Activity activity;
    public final SensorManager sensorManager;
    public final Sensor rotationSensor;
    public OrientationListener listener;
    /**
     * These arrays are reused for every event, so nothing is allocated per sensor reading.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] remappedMatrix = new float[9];
    private final float[] orientation = new float[3];

    public RotationSensorHelper(Activity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // null on devices without a rotation vector sensor.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events that arrive while no screen is set are dropped.
        if (listener == null) {
            return;
        }
        // A 9-element array gives the 3x3 matrix that getOrientation needs.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        // The axes follow the screen's rotation, with the camera looking along the world's horizon.
        int axisX;
        int axisY;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Z;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Z;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Z;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                axisX = SensorManager.AXIS_X;
                axisY = SensorManager.AXIS_Z;
                break;
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remappedMatrix);
        // orientation holds azimuth, pitch and roll in radians. Only the last two are used.
        SensorManager.getOrientation(remappedMatrix, orientation);
        float pitch = (float) Math.toDegrees(orientation[1]);
        // The listener is cast to CameraActivity below, so only that screen may be set.
        float roll = (float) Math.toDegrees(orientation[2]);
        ((CameraActivity) listener).attitudeIndicator.setAttitude(pitch, roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
