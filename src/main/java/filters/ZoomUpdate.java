package filters;

import android.opengl.GLES20;

/**
 * Sets a 4x4 matrix uniform of the program in use.
 */
public final class ZoomUpdate implements Runnable {
    public final int location;
    /**
     * Kept by reference, not copied, so later writes to the array change what run sends.
     */
    public final float[] matrix;

    public ZoomUpdate(int location, float[] matrix) {
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        // Transpose must be false in GLES 2.0. The array is column-major, as android.opengl.Matrix
        // builds it.
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }
}
