package encoder;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One track of a recording. start() begins capturing; a worker thread then waits until a stop is
 * requested (requestStop under sync, then sync.notifyAll()), ends the input, drains the codec to
 * its end of stream and releases it.
 */
public abstract class MediaEncoder implements Runnable {
    /**
     * Wait for each dequeueOutputBuffer, in microseconds: 10 ms.
     */
    protected static final int TIMEOUT_USEC = 10000;
    private static final long MUXER_WAIT_MS = 100;

    /** Told nothing by the encoder; it only has to be handed in. */
    public interface MediaEncoderListener {
    }

    public final Object sync = new Object();
    /**
     * Volatile because the worker, the renderer and the caller of start() each read these.
     */
    public volatile boolean isCapturing;
    public volatile boolean requestStop;
    protected final MediaMuxerCore muxer;
    protected final MediaEncoderListener listener;
    protected MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int trackIndex = -1;
    private boolean muxerStarted;
    protected boolean endOfStream;

    public MediaEncoder(MediaMuxerCore muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /** Makes and starts the codec. */
    public abstract void prepare() throws IOException;

    /** Tells the codec that no more input comes. */
    protected abstract void signalEndOfInputStream();

    public void start() {
        synchronized (sync) {
            isCapturing = true;
            requestStop = false;
        }
        // The worker only waits for the stop. Until then, frames are drained by other callers of
        // drain().
        new Thread(this, getClass().getSimpleName()).start();
    }

    @Override
    public void run() {
        synchronized (sync) {
            // The loop absorbs spurious wakeups. An interrupt also ends the wait and goes on to
            // finish().
            while (!requestStop) {
                try {
                    sync.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        finish();
        release();
    }

    /** Ends the input and writes what the codec still holds. */
    protected void finish() {
        signalEndOfInputStream();
        // Ends at end of stream, or once release() has cleared isCapturing or codec.
        while (isCapturing && codec != null && !endOfStream) {
            drain();
        }
    }

    /** Hands every encoded buffer the codec has ready to the muxer. */
    public synchronized void drain() {
        while (codec != null) {
            int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Comes once per codec, before any data, and the track must be added before the
                // muxer starts.
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxerStarted = true;
                // False means another encoder has not added its track yet.
                if (!muxer.start()) {
                    waitForMuxer();
                }
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec-specific data already travels in the format given to addTrack, so it
                    // is not written as a sample.
                    bufferInfo.size = 0;
                }
                // Samples that come before the muxer starts are dropped.
                if (bufferInfo.size != 0 && muxerStarted) {
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    endOfStream = true;
                    return;
                }
            }
        }
    }

    // The other track may not have its format yet; nothing is written before the muxer starts.
    private void waitForMuxer() {
        synchronized (muxer) {
            // Also wakes every 100 ms, so a stop request ends the wait even without a notify.
            while (!muxer.isStarted() && !requestStop) {
                try {
                    muxer.wait(MUXER_WAIT_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public synchronized void release() {
        isCapturing = false;
        if (codec != null) {
            try {
                // stop() can throw in the wrong codec state. release() still runs after it.
                codec.stop();
            } catch (IllegalStateException e) {
                Log.w("MediaEncoder", "Codec already stopped", e);
            }
            codec.release();
            codec = null;
        }
        // Only an encoder that counted itself in through muxer.start() counts itself out, keeping
        // the muxer's count balanced.
        if (muxerStarted) {
            muxerStarted = false;
            muxer.stop();
        }
    }
}
