package encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes the tracks of one recording into an MP4 file. Each encoder registers when it is made;
 * the muxer starts once every registered encoder has added its track and stops when the last one
 * stops.
 */
public final class MediaMuxerCore {
    private final MediaMuxer muxer;
    private int encoderCount;
    private int startedCount;
    private boolean started;
    public MediaEncoder videoEncoder;
    public MediaEncoder audioEncoder;

    public MediaMuxerCore(String path) throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Called from each encoder's constructor. All encoders must exist before any of them reaches
     * start(), or the file starts with too few tracks.
     */
    synchronized void addEncoder(MediaEncoder encoder) {
        if (encoder instanceof SurfaceEncoder) {
            videoEncoder = encoder;
        } else {
            audioEncoder = encoder;
        }
        encoderCount++;
    }

    /**
     * MediaMuxer takes tracks only before its start.
     */
    synchronized int addTrack(MediaFormat format) {
        return muxer.addTrack(format);
    }

    /** An encoder's track is added; true once all of them are and the file is being written. */
    public synchronized boolean start() {
        // With a video and an audio encoder, the first call returns false, and the second starts
        // the file and wakes the waiters.
        startedCount++;
        if (startedCount == encoderCount) {
            muxer.start();
            started = true;
            notifyAll();
        }
        return started;
    }

    /** An encoder is done; the file is finished when all of them are. */
    public synchronized void stop() {
        startedCount--;
        // The muxer is released when the count reaches zero, even if it never started.
        if (startedCount <= 0) {
            if (started) {
                muxer.stop();
                started = false;
            }
            muxer.release();
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(trackIndex, data, info);
        }
    }
}
