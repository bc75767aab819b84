package filters;

import android.opengl.GLES20;

/**
 * Sets a float uniform of the program in use.
 */
public final class AmplificationUpdate implements Runnable {
    public final int location;
    public final float value;

    public AmplificationUpdate(int location, float value) {
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        // Applies to whichever program is in use, so this must run after glUseProgram.
        GLES20.glUniform1f(location, value);
    }
}
