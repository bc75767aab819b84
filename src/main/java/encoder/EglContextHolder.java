package encoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

/**
 * An EGL context for drawing into a video encoder's surface, sharing the textures of the preview's
 * context. It uses the preview's display, so release() leaves the display as it is.
 */
public final class EglContextHolder {
    /**
     * EGL attribute asking for a config whose surfaces a video encoder can take as its input.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public final EGLDisplay display;
    public final EGLConfig config;
    public EGLContext context;

    public EglContextHolder(EGLContext sharedContext) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Fills version[0] and version[1] with the major and minor EGL version. A failed init
        // throws, so no holder is left half made.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one config. A call that succeeds with count 0 still means nothing
        // matched.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("No recordable EGL config");
        }
        config = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Sharing with the preview's context lets this one sample the preview's textures. Client
        // version 2 matches the GLES 2.0 bit asked for above.
        context = EGL14.eglCreateContext(display, config, sharedContext, contextAttributes, 0);
        if (context == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed: " + EGL14.eglGetError());
        }
    }

    public void release() {
        EGL14.eglDestroyContext(display, context);
        // Marks the holder as released for later callers.
        context = EGL14.EGL_NO_CONTEXT;
    }
}
