package encoder;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface and the context that draws into it.
 */
public class EglSurfaceBase {
    public final EglContextHolder contextHolder;
    /**
     * Stays EGL_NO_SURFACE until a subclass creates the surface.
     */
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceBase(EglContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
