package render;

import android.opengl.GLSurfaceView;

import filters.BaseFilter;

/**
 * The last pass of the chain: draws the filtered picture as it is into the bound framebuffer. Its
 * events run on the GL view's thread before the next frame, even when no frame follows, so a
 * recording can still be stopped while the view pauses.
 */
public class GlRenderer extends BaseFilter {
    /** Set by the preview that runs this renderer. */
    public GLSurfaceView surfaceView;

    @Override
    public void queueEvent(Runnable event) {
        // Null until the preview sets it. Events then fall back to the BaseFilter queue.
        if (surfaceView != null) {
            surfaceView.queueEvent(event);
        } else {
            super.queueEvent(event);
        }
    }
}
