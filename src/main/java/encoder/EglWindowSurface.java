package encoder;

import android.opengl.EGL14;
import android.view.Surface;

/**
 * An EGL surface over a Surface, here a video encoder's input. The Surface belongs to the encoder,
 * so releaseSurface stays false.
 */
public final class EglWindowSurface extends EglSurfaceBase {
    public Surface surface;
    public boolean releaseSurface;

    public EglWindowSurface(EglContextHolder contextHolder, Surface surface) {
        super(contextHolder);
        this.surface = surface;
        // Uses the holder's recordable config, which the encoder's input Surface needs.
        eglSurface = EGL14.eglCreateWindowSurface(contextHolder.display, contextHolder.config, surface, new int[]{EGL14.EGL_NONE}, 0);
        // Either value means creation failed, and eglGetError says why.
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface failed: " + EGL14.eglGetError());
        }
    }
}
