/*
 * Shows camera frames through a filter chain on a GLSurfaceView that renders only on request. The
 * camera writes into an external texture through a SurfaceTexture, and each new frame triggers a
 * render. onDrawFrame latches the frame and draws it turned and mirrored into an offscreen
 * texture. The current FilterChain then draws that texture to the screen. startPreview and
 * onSurfaceCreated can come in either order: both lock this, and whichever runs second attaches
 * the camera. A capture task on a background thread asks the GL thread for the next drawn frame
 * through captureLock and saves it as a JPEG.
 */
package filters;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.FrameLayout;

import com.norbelor.cameraultra.magnifier.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import camera.SessionManager;
import render.GlRenderer;

/**
 * Shows the camera through the filter chain. The camera draws into an external texture; each
 * frame is turned upright into a 2D texture, then the chain draws it to the screen.
 */
public final class CameraPreview extends FrameLayout implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * uMatrix turns and mirrors the quad itself. uTexMatrix is the SurfaceTexture transform for
     * the latched frame, applied to the texture coordinates.
     */
    private static final String CAMERA_VERTEX_SHADER =
            "uniform mat4 uMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    /**
     * An external texture needs the extension line first and a samplerExternalOES instead of
     * sampler2D.
     */
    private static final String CAMERA_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";
    /**
     * Two floats per corner in triangle strip order: bottom-left, bottom-right, top-left,
     * top-right. Together they cover all of clip space, and TEXTURE_COORDS gives the same corners
     * in 0..1.
     */
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final GLSurfaceView surfaceView;
    private final FloatBuffer positions = floatBuffer(POSITIONS);
    private final FloatBuffer textureCoords = floatBuffer(TEXTURE_COORDS);
    private final float[] textureMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];
    /**
     * Volatile because setFilter writes it on the caller's thread and onDrawFrame reads it on the
     * GL thread. activeChain is touched only on the GL thread.
     */
    private volatile FilterChain filterChain;
    private FilterChain activeChain;
    private SurfaceTexture surfaceTexture;
    private Camera camera;
    private int cameraTexture;
    private int cameraProgram;
    /**
     * Holds {framebuffer, texture} from FilterChain.createFramebuffer, sized to the surface.
     */
    private int[] uprightTarget;
    private int width;
    private int height;
    /**
     * captureRequested and capturedFrame are read and written only while holding this lock.
     */
    private final Object captureLock = new Object();
    private boolean captureRequested;
    private Bitmap capturedFrame;

    public CameraPreview(Context context) {
        super(context);
        Matrix.setIdentityM(rotationMatrix, 0);
        surfaceView = new GLSurfaceView(context);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(this);
        // Frames are drawn only on requestRender, which onFrameAvailable and the capture task
        // call.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The chain is set up on the GL thread before the next frame it draws. */
    public void setFilter(FilterChain chain) {
        // Filters that are GlRenderer instances get this view before the chain is published.
        for (BaseFilter filter : chain.filters) {
            if (filter instanceof GlRenderer) {
                ((GlRenderer) filter).surfaceView = surfaceView;
            }
        }
        filterChain = chain;
    }

    /**
     * Shows this camera's frames, turned by its display orientation and mirrored for a front
     * camera. If the GL surface is not made yet, the camera is attached once it is.
     */
    public void startPreview(Camera camera, int orientation, boolean mirror) {
        // With mirror set the matrix is scale times rotation, so each vertex is turned by
        // -orientation and then flipped in x. For example, 90 turns the quad 90 degrees clockwise.
        float[] rotation = new float[16];
        Matrix.setIdentityM(rotation, 0);
        if (mirror) {
            Matrix.scaleM(rotation, 0, -1f, 1f, 1f);
        }
        Matrix.rotateM(rotation, 0, -orientation, 0f, 0f, 1f);
        // The lock is shared with onSurfaceCreated, so the camera is attached exactly once by
        // whichever of the two runs second.
        synchronized (this) {
            System.arraycopy(rotation, 0, rotationMatrix, 0, 16);
            this.camera = camera;
            if (surfaceTexture != null) {
                attachCamera();
            }
        }
    }

    /**
     * Runs with this locked. A failure is logged and not rethrown.
     */
    private void attachCamera() {
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "Could not start the preview", e);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread, so the external texture and camera program belong to the current
        // context.
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        cameraTexture = texture[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        cameraProgram = BaseFilter.createProgram(CAMERA_VERTEX_SHADER, CAMERA_FRAGMENT_SHADER);
        synchronized (this) {
            // Made under the lock so startPreview sees either no texture or one with its listener
            // set.
            surfaceTexture = new SurfaceTexture(cameraTexture);
            surfaceTexture.setOnFrameAvailableListener(this);
            if (camera != null) {
                attachCamera();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        // The upright target and the chain's textures must match the surface size.
        uprightTarget = FilterChain.createFramebuffer(width, height);
        if (activeChain != null) {
            // Clearing activeChain makes onDrawFrame run setup again at the new size, because the
            // published chain no longer equals it.
            activeChain.release();
            activeChain = null;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Read once, so the whole frame uses one chain even if setFilter runs meanwhile.
        FilterChain chain = filterChain;
        if (chain == null) {
            return;
        }
        if (chain != activeChain) {
            if (activeChain != null) {
                activeChain.release();
            }
            chain.setup(width, height);
            activeChain = chain;
        }
        // Latches the newest camera frame into cameraTexture. The transform matrix belongs to that
        // frame, so it is read afterwards.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);
        drawUpright();
        chain.draw(uprightTarget[1], positions, textureCoords);
        // The capture is checked after the chain's last pass has drawn to the screen, so readFrame
        // reads this frame.
        synchronized (captureLock) {
            if (captureRequested) {
                // Clearing the flag makes one request give exactly one frame.
                captureRequested = false;
                capturedFrame = readFrame();
                captureLock.notifyAll();
            }
        }
    }

    private void drawUpright() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, uprightTarget[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(cameraProgram);
        synchronized (this) {
            // rotationMatrix is read under the lock because startPreview overwrites it from
            // another thread.
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(cameraProgram, "uMatrix"), 1, false, rotationMatrix, 0);
        }
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(cameraProgram, "uTexMatrix"), 1, false, textureMatrix, 0);
        int position = GLES20.glGetAttribLocation(cameraProgram, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(cameraProgram, "aTextureCoord");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** The picture just drawn on the screen, top row first. */
    private Bitmap readFrame() {
        // Four bytes per RGBA pixel, for example 1080 x 1920 x 4 = 8294400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        // Reads the default framebuffer, which GL stores bottom row first.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap bottomUp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bottomUp.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // A vertical flip puts the top row first.
        flip.preScale(1f, -1f);
        return Bitmap.createBitmap(bottomUp, 0, 0, width, height, flip, false);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called on any thread; it only asks the view to render, and the frame is latched
        // on the GL thread.
        surfaceView.requestRender();
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // glVertexAttribPointer needs a direct buffer in native order, and position 0 makes GL
        // read from the first float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Told nothing by the capture; it only has to be handed in. */
    public interface PictureCallback {
    }

    /**
     * Saves the next filtered frame as a JPEG in Pictures/folder/fileName, so the photo shows the
     * zoom and amplification as the screen does, then refreshes the camera screen's thumbnail.
     */
    public final class CapturePhotoTask extends AsyncTask<Void, Void, String> {
        private static final long FRAME_TIMEOUT_MS = 3000;
        public final String folder;
        public final String fileName;
        public final PictureCallback callback;

        public CapturePhotoTask(String folder, String fileName, PictureCallback callback) {
            this.folder = folder;
            this.fileName = fileName;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Bitmap frame;
            // Clearing, flagging and requesting a render all happen under the lock, so the GL
            // thread cannot answer before this thread waits.
            synchronized (captureLock) {
                capturedFrame = null;
                captureRequested = true;
                surfaceView.requestRender();
                long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
                // The loop survives early wakeups and stops at the deadline. Math.max keeps the
                // timeout at least 1, since wait(0) would wait without end.
                while (capturedFrame == null && System.currentTimeMillis() < deadline) {
                    try {
                        captureLock.wait(Math.max(1, deadline - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // Cleared here too, so after a timeout or interrupt the GL thread does not read a
                // frame that no one waits for.
                captureRequested = false;
                frame = capturedFrame;
            }
            // Null after a timeout or interrupt, and nothing is saved.
            if (frame == null) {
                Log.e("CameraPreview", "No frame to capture");
                return null;
            }
            return save(frame);
        }

        /** Writes the JPEG, adds it to MediaStore and puts it first in the captured list. */
        public String save(Bitmap bitmap) {
            // The folder goes under the public Pictures directory and is created if it is absent.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG quality 95 on a 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Log.e("CameraPreview", "Could not save " + file, e);
                return null;
            }
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, folder);
                values.put(MediaStore.Images.Media.DESCRIPTION, folder);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                // If the MediaStore insert throws, a media scan of the file is requested instead.
                MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, null);
            }
            // Index 0 keeps the newest capture first.
            SessionManager.getInstance().capturedPaths.add(0, file.getAbsolutePath());
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs on the UI thread and only after a save succeeded. The view's context must be a
            // CameraActivity, or the cast throws.
            if (path != null) {
                ((CameraActivity) getContext()).loadLastImage(true);
            }
        }
    }
}
