package app.ui.handlers;

import encoder.AudioEncoder;
import encoder.MediaMuxerCore;
import encoder.SurfaceEncoder;

import java.io.IOException;

public final class EncoderStartTask implements Runnable {
    public final EglRenderer renderer;
    public final String path;
    public final int width;
    public final int height;

    public EncoderStartTask(EglRenderer renderer, String path, int width, int height) {
        this.renderer = renderer;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // A second start while recording does nothing.
        if (renderer.started) {
            return;
        }

        try {
            renderer.muxer = new MediaMuxerCore(path);
            renderer.surfaceEncoder = new SurfaceEncoder(renderer.muxer, renderer.renderListener, width, height);
            // The instance is not kept here; code below reaches audio only through
            // muxer.audioEncoder.
            new AudioEncoder(renderer.muxer, renderer.renderListener);

            // Both encoders are prepared before either starts, and either may be absent.
            if (renderer.muxer.videoEncoder != null) renderer.muxer.videoEncoder.prepare();
            if (renderer.muxer.audioEncoder != null) renderer.muxer.audioEncoder.prepare();

            if (renderer.muxer.videoEncoder != null) renderer.muxer.videoEncoder.start();
            if (renderer.muxer.audioEncoder != null) renderer.muxer.audioEncoder.start();

            // Set only after everything started. An IOException leaves started false.
            renderer.started = true;

        } catch (IOException e) {
            e.printStackTrace();
            // Encoders this start registered are released with their muxer. When the muxer itself
            // could not be made, the one held is the last recording's, whose stop already took its
            // encoders. The renderer keeps neither.
            if (renderer.muxer != null && renderer.muxer.videoEncoder != null) {
                renderer.muxer.videoEncoder.release();
                if (renderer.muxer.audioEncoder != null) renderer.muxer.audioEncoder.release();
                renderer.muxer.stop();
            }
            renderer.muxer = null;
            renderer.surfaceEncoder = null;
        }
    }
}
