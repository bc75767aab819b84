/*
 * Stops an active recording. It asks the video encoder to stop, releases the audio encoder, clears
 * the muxer's encoder references, clears started and tears down the renderer's encoder EGL state.
 */
package app.ui.handlers;

import encoder.MediaEncoder;
import encoder.MediaMuxerCore;

public final class EncoderStopTask implements Runnable {
    public final EglRenderer renderer;

    public EncoderStopTask(EglRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        if (renderer.started) {
            MediaMuxerCore muxer = renderer.muxer;
            MediaEncoder videoEncoder = muxer.videoEncoder;
            if (videoEncoder != null) {
                // ask a capturing encoder to stop
                synchronized (videoEncoder.sync) {
                    // Under the encoder's lock, a stop request is sent only once, and only to an
                    // encoder that is capturing.
                    if (videoEncoder.isCapturing && !videoEncoder.requestStop) {
                        videoEncoder.requestStop = true;
                        videoEncoder.sync.notifyAll();
                    }
                }
            }
            muxer.videoEncoder = null;
            if (muxer.audioEncoder != null) muxer.audioEncoder.release();
            muxer.audioEncoder = null;
            renderer.started = false;
            renderer.releaseEgl();
        }
    }
}
