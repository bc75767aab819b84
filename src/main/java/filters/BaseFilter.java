/*
 * Compiles and links a GLES 2.0 program from two shader sources and draws one texture quad with
 * it. setup() must run on the GL thread before draw(). It fills the program and the locations
 * draw() uses, then calls onSetup() so a subclass can find its own uniforms. queueEvent() may be
 * called from any thread, and the queued tasks run inside draw() right after glUseProgram.
 * release() deletes the program and sets program to 0.
 */
package filters;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * One GLES 2.0 pass that draws a 2D texture over the whole target. The program is built in
 * setup() on the GL thread. Uniform updates are queued from any thread and run at the next draw,
 * once this program is in use.
 */
public class BaseFilter {
    public static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    vTextureCoord = aTextureCoord.xy;\n"
                    + "}\n";
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    private final String vertexShader;
    private final String fragmentShader;
    /**
     * Guarded by its own monitor, because callers on other threads add to it while the GL thread
     * drains it.
     */
    private final LinkedList<Runnable> pendingEvents = new LinkedList<>();
    public int program;
    public int positionLocation;
    public int textureCoordLocation;
    public int textureLocation;

    public BaseFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Builds the program. Runs on the GL thread with a current context. */
    public void setup() {
        program = createProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        textureLocation = GLES20.glGetUniformLocation(program, "sTexture");
        // Called last, so the subclass sees a linked program. A uniform name that the program
        // lacks gives location -1.
        onSetup();
    }

    /** Looks up the subclass's uniforms and queues their current values. */
    protected void onSetup() {
    }

    /** Runs on the GL thread at the next draw, after glUseProgram. */
    public void queueEvent(Runnable event) {
        synchronized (pendingEvents) {
            pendingEvents.add(event);
        }
    }

    public void draw(int texName, FloatBuffer pos, FloatBuffer uv) {
        GLES20.glUseProgram(program);
        // This comes after glUseProgram and before the draw. glUniform sets values on the program
        // in use, so queued updates land on this filter and show in this same draw.
        runPendingEvents();
        // Each vertex takes two floats, so the four strip vertices need eight floats in pos and
        // eight in uv.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, pos);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, uv);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        // The sampler reads texture unit 0, the unit bound just above.
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays and unbinding the texture keeps this pass's state out of the next
        // draw.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    public final void runPendingEvents() {
        while (true) {
            Runnable event;
            synchronized (pendingEvents) {
                // Only the poll holds the lock, so event.run() runs unlocked. A task queued in the
                // meantime, even by a running task, is taken in the same loop.
                event = pendingEvents.poll();
            }
            if (event == null) {
                return;
            }
            event.run();
        }
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged, and the program id is returned anyway.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e("BaseFilter", "Could not link program: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A compile failure is also only logged. The shader is still attached, so the failure
        // shows up again as a failed link.
        if (status[0] == 0) {
            Log.e("BaseFilter", "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}
