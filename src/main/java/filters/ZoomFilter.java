package filters;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Scales the picture about its centre by the matrix: a scale above 1 crops toward the centre, so
 * the shader zooms past the camera's own zoom. The identity matrix leaves the picture as it is.
 */
public final class ZoomFilter extends BaseFilter {
    private static final String ZOOM_VERTEX_SHADER =
            "uniform mat4 uMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMatrix * aPosition;\n"
                    + "    vTextureCoord = aTextureCoord.xy;\n"
                    + "}\n";

    /**
     * ZoomUpdate keeps this same array, so writes into it are what gets uploaded.
     */
    public float[] matrix = new float[16];
    /**
     * Stays -1 until onSetup. GL ignores uniform calls at location -1.
     */
    public int matrixLocation = -1;

    public ZoomFilter() {
        super(ZOOM_VERTEX_SHADER, FRAGMENT_SHADER);
        Matrix.setIdentityM(matrix, 0);
    }

    @Override
    protected void onSetup() {
        matrixLocation = GLES20.glGetUniformLocation(program, "uMatrix");
        // The array itself is queued, so the event uploads whatever the matrix holds when it runs.
        queueEvent(new ZoomUpdate(matrixLocation, matrix));
    }
}
