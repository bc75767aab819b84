/*
 * Renders each frame to the screen and, while a recording is active, a second time into the video
 * encoder's input surface. setup saves the GL thread's on-screen EGL display, context and draw
 * surface, and draw switches back to them after every frame. EncoderStartTask and EncoderStopTask
 * set started and the encoder fields, and releaseEgl drops the encoder-side EGL objects.
 */
package app.ui.handlers;

import android.opengl.EGL14;
import android.util.Log;
import android.view.Surface;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import encoder.EglContextHolder;
import encoder.EglSurfaceBase;
import encoder.EglWindowSurface;
import encoder.MediaMuxerCore;
import encoder.SurfaceEncoder;
import render.GlRenderer;

public final class EglRenderer extends GlRenderer {

    //################################################################################
    //# EgL Variables
    //################################################################################
    public EglWindowSurface eglWindowSurface;
    /**
     * Filled by setup from whatever is current on the calling thread. draw restores this on-screen
     * state after each frame, and releaseEgl restores it before freeing the encoder context.
     */
    public EGL10 egl;
    public EGLContext eglContext;
    public EglContextHolder eglContextHolder;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;

    //################################################################################
    //# Media Encoder
    //################################################################################
    public MediaMuxerCore muxer;
    /**
     * Created by EncoderStartTask. draw reads its inputSurface and drains it, so it must be
     * non-null whenever started is true.
     */
    public SurfaceEncoder surfaceEncoder;
    public final RenderListener renderListener = new RenderListener();

    //################################################################################
    //# State Information
    //################################################################################
    public boolean started = false;


    //################################################################################
    //# GlRenderer Listener
    //################################################################################
    @Override
    public void release() {
        releaseEgl();
    }

    @Override
    public void draw(final int texName, final FloatBuffer pos, final FloatBuffer uv) {
        // On-screen pass, done whether or not recording.
        super.draw(texName, pos, uv);

        if (started) {
            // Built lazily on the first recorded frame, wrapping the context that is current at
            // that moment.
            if (eglWindowSurface == null) {
                eglContextHolder = new EglContextHolder(EGL14.eglGetCurrentContext());
                eglWindowSurface = new EglWindowSurface(eglContextHolder, surfaceEncoder.inputSurface);
            }

            // make the encoder's window surface current
            EglSurfaceBase windowSurface = eglWindowSurface;
            android.opengl.EGLSurface windowEglSurface = windowSurface.eglSurface;
            EglContextHolder surfaceContext = windowSurface.contextHolder;
            // A missing display is only logged. The make-current call is still attempted.
            if (surfaceContext.display == EGL14.EGL_NO_DISPLAY) {
                Log.d("EglCore", "NOTE: makeCurrent w/o display");
            }
            // A throw here leaves the encoder surface current and skips the restore at the end of
            // draw.
            if (!EGL14.eglMakeCurrent(surfaceContext.display, windowEglSurface, windowEglSurface, surfaceContext.context)) {
                int eglGetError = EGL14.eglGetError();
                throw new RuntimeException("eglMakeCurrent failed with error = " + eglGetError);
            }

            // Same texture and geometry, now rendered into the encoder's input surface.
            super.draw(texName, pos, uv);

            try {
                // swap the front and back buffers
                EglSurfaceBase swapSurface = eglWindowSurface;
                android.opengl.EGLSurface swapEglSurface = swapSurface.eglSurface;
                if (!EGL14.eglSwapBuffers(swapSurface.contextHolder.display, swapEglSurface)) {
                    Log.d("EglSurfaceBase", "WARNING: swapBuffers() failed");
                }

                // process incoming data
                surfaceEncoder.drain();

            } catch (Exception e) {
                // Swap and drain failures are swallowed, so the restore below still runs.
                e.printStackTrace();
            }

        }

        // Runs on every frame. egl is null until setup has run, so setup must come first.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
    }

    @Override
    public void setup() {
        super.setup();
        // Must run on the GL thread that later calls draw, since EGL's current state is per
        // thread.
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetCurrentDisplay();
        eglContext = egl.eglGetCurrentContext();
        eglSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
    }

    /**
     * Makes the saved on-screen context current again, which detaches the encoder's context,
     * before releasing it, so the next frame draws with it. Both fields end up null, so the next
     * recording builds fresh ones in draw.
     */
    public void releaseEgl() {
        if (eglContextHolder != null) {
            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }
            eglContextHolder.release();
            eglContextHolder = null;
        }

        if (eglWindowSurface != null) {
            EGL14.eglDestroySurface(eglWindowSurface.contextHolder.display, eglWindowSurface.eglSurface);
            eglWindowSurface.eglSurface = EGL14.EGL_NO_SURFACE;
            Surface surface = eglWindowSurface.surface;
            if (surface != null) {
                // The Surface is released only when the window surface owns it. Otherwise only the
                // reference is dropped.
                if (eglWindowSurface.releaseSurface) {
                    surface.release();
                }
                eglWindowSurface.surface = null;
            }
            eglWindowSurface = null;
        }
    }

}
