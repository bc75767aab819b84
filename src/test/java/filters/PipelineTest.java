/*
 * Tests cover the camera pipeline. They check that queued filter events run once, in order, at the
 * next draw; that filters start as the identity and find their uniforms in setup; and that
 * FilterChain feeds each pass the texture the previous pass produced. They also check that
 * MediaMuxerCore starts and stops by counting calls against its registered encoders, and that a
 * captured photo is saved as a JPEG, inserted into MediaStore, listed first and passed on as the
 * thumbnail path. RecordingFilter writes into a shared log so the order of events and passes can
 * be compared as one list.
 */
package filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.os.Environment;
import android.provider.MediaStore;

import com.norbelor.cameraultra.magnifier.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camera.ColorFilter;
import camera.SessionManager;
import encoder.AudioEncoder;
import encoder.MediaMuxerCore;
import encoder.SurfaceEncoder;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        // capturedPaths belongs to a singleton, so it is cleared before each test; the photo test
        // expects its own path at index 0.
        SessionManager.getInstance().capturedPaths.clear();
    }

    /** Records which texture each pass of a chain is given. */
    private final class RecordingFilter extends BaseFilter {
        final String name;

        RecordingFilter(String name) {
            this.name = name;
        }

        /**
         * Empty, so no GL program is built; only the draw order is recorded.
         */
        @Override
        public void setup() {
        }

        @Override
        public void draw(int texName, FloatBuffer pos, FloatBuffer uv) {
            // Pending events run before the pass is logged, so queued updates show up ahead of the
            // draw that applies them.
            runPendingEvents();
            log.add(name + ":" + texName);
        }
    }

    /**
     * Trace: two queued events run nothing yet; the first draw runs first and second, then logs
     * amp:7; the second draw finds the queue empty and logs only amp:7.
     */
    @Test
    public void uniformUpdatesRunAtTheNextDrawInOrderAndOnce() {
        RecordingFilter filter = new RecordingFilter("amp");
        filter.queueEvent(() -> log.add("first"));
        filter.queueEvent(() -> log.add("second"));
        assertTrue(log.isEmpty());
        filter.draw(7, null, null);
        filter.draw(7, null, null);
        assertEquals(Arrays.asList("first", "second", "amp:7", "amp:7"), log);
    }

    /**
     * -1 is what glGetUniformLocation returns for a missing uniform, so these fields hold -1 until
     * setup looks the uniforms up.
     */
    @Test
    public void filtersStartAsTheIdentityAndFindTheirUniformsAtSetup() {
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);
        ZoomFilter zoom = new ZoomFilter();
        AmplificationFilter amplification = new AmplificationFilter();
        assertArrayEquals(identity, zoom.matrix, 0f);
        assertEquals(0f, amplification.level, 0f);
        assertEquals(0f, new ColorFilter().intensity, 0f);
        assertEquals(-1, zoom.matrixLocation);
        assertEquals(-1, amplification.levelLocation);
        zoom.setup();
        amplification.setup();
        assertTrue(zoom.matrixLocation != -1);
        assertTrue(amplification.levelLocation != -1);
    }

    /**
     * Trace: zoom receives the input texture 42; amp must receive something other than 42, which
     * is the texture zoom drew into; screen is called last with whatever texture amp produced.
     */
    @Test
    public void chainPassesEachOutputToTheNextFilterInOrder() {
        FilterChain chain = new FilterChain(Arrays.asList(new RecordingFilter("zoom"), new RecordingFilter("amp"), new RecordingFilter("screen")));
        chain.setup(4, 4);
        chain.draw(42, null, null);
        assertEquals(3, log.size());
        assertEquals("zoom:42", log.get(0));
        assertFalse(log.get(1).equals("amp:42"));
        assertTrue(log.get(2).startsWith("screen:"));
    }

    /**
     * Each encoder's constructor registers it with the muxer, giving two tracks. The first start
     * returns false and the second true. The first stop leaves the muxer running and the second
     * stops it, so start and stop each need one call per track.
     */
    @Test
    public void muxerStartsWhenEveryTrackIsAddedAndStopsWithTheLast() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        file.getParentFile().mkdirs();
        MediaMuxerCore muxer = new MediaMuxerCore(file.getAbsolutePath());
        SurfaceEncoder video = new SurfaceEncoder(muxer, null, 320, 240);
        AudioEncoder audio = new AudioEncoder(muxer, null);
        assertSame(video, muxer.videoEncoder);
        assertSame(audio, muxer.audioEncoder);
        assertFalse(muxer.start());
        assertFalse(muxer.isStarted());
        assertTrue(muxer.start());
        muxer.stop();
        assertTrue(muxer.isStarted());
        muxer.stop();
        assertFalse(muxer.isStarted());
    }

    /**
     * Native graphics mode makes compress and decode work on real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoIsSavedAsJpegInMediaStoreListedFirstAndShownOnTheThumbnail() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Registers camera id 0 so the activity finds a camera when it is set up.
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // CapturePhotoTask is an inner class, so it must be created from the activity's
        // CameraPreview instance.
        CameraPreview.CapturePhotoTask task = activity.cameraPreview.new CapturePhotoTask("Magnifier", "20240101_120000.jpg",
                new CameraPreview.PictureCallback() {
                });
        // save returns the absolute path under the public Pictures folder in the given subfolder
        // and file name.
        String path = task.save(frame);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Magnifier/20240101_120000.jpg");
        assertEquals(saved.getAbsolutePath(), path);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decodes only the header, giving the MIME type and size without allocating pixels.
        bounds.inJustDecodeBounds = true;
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(8, bounds.outWidth);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(path, SessionManager.getInstance().capturedPaths.get(0));
        task.onPostExecute(path);
        assertEquals("file:///" + path, CameraActivity.lastCapturePath);
    }
}
