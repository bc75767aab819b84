package encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC sound from the microphone, recorded and encoded on its own thread until release().
 */
public final class AudioEncoder extends MediaEncoder {
    private static final String MIME_TYPE = "audio/mp4a-latm";
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    private static final int SAMPLES_PER_FRAME = 1024;

    private Thread recordThread;

    public AudioEncoder(MediaMuxerCore muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    public void prepare() throws IOException {
        // One channel, matching CHANNEL_IN_MONO on the recorder.
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    @Override
    public void start() {
        synchronized (sync) {
            isCapturing = true;
            requestStop = false;
        }
        recordThread = new Thread(this, "AudioEncoder");
        recordThread.start();
    }

    /** Feeds the microphone into the codec until a stop is requested, then ends the stream. */
    @Override
    public void run() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            // The buffer holds at least four frames: 1024 samples x 2 bytes x 4 = 8192 bytes.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, SAMPLES_PER_FRAME * 2 * 4));
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            Log.e("AudioEncoder", "No microphone", e);
            return;
        }
        // One frame is 1024 samples x 2 bytes = 2048 bytes. It is direct because read(ByteBuffer)
        // needs a direct buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(SAMPLES_PER_FRAME * 2);
        try {
            // requestStop is read again on each pass, because release sets it from another thread.
            while (!requestStop) {
                buffer.clear();
                // Zero or a negative error code queues nothing.
                int read = audioRecord.read(buffer, SAMPLES_PER_FRAME * 2);
                if (read > 0) {
                    queueInput(buffer, read, 0);
                    drain();
                }
            }
            // Runs while the codec still exists, because release joins this thread before freeing
            // it.
            finish();
        } finally {
            // The microphone is freed even if encoding throws.
            audioRecord.stop();
            audioRecord.release();
        }
    }

    private void queueInput(ByteBuffer data, int size, int flags) {
        // Waits up to TIMEOUT_USEC. When no input buffer frees up, this frame is dropped.
        int index = codec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index >= 0) {
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            if (data != null) {
                // Copies only the bytes read, from position 0 to size.
                data.position(0).limit(size);
                input.put(data);
            }
            // The timestamp is the clock at queue time, in microseconds.
            codec.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, flags);
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        // An empty buffer carrying only the end-of-stream flag.
        queueInput(null, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** Stops the recording thread, which ends the stream, then frees the codec. */
    @Override
    public void release() {
        requestStop = true;
        // The thread never joins itself, since waiting for its own end would block forever.
        if (recordThread != null && recordThread != Thread.currentThread()) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The codec is freed only after the join.
        super.release();
    }
}
