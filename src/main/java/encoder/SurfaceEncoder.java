/*
 * Sets up a Surface-fed video encoder of the avc type. prepare() builds the format, creates and
 * configures the codec, then takes its input surface and starts it, so inputSurface stays null
 * until prepare() has run. signalEndOfInputStream() ends the stream once no more frames will be
 * drawn.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;

/**
 * H.264 video of the frames drawn into inputSurface. The renderer calls drain() after each frame.
 */
public final class SurfaceEncoder extends MediaEncoder {
    private static final String MIME_TYPE = "video/avc";
    private static final int FRAME_RATE = 30;
    private static final int IFRAME_INTERVAL = 1;

    private final int width;
    private final int height;
    public Surface inputSurface;

    public SurfaceEncoder(MediaMuxerCore muxer, MediaEncoderListener listener, int width, int height) {
        super(muxer, listener);
        // The codec takes even sizes only.
        this.width = width & ~1;
        this.height = height & ~1;
    }

    @Override
    public void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The bit rate grows with the pixel count: 1280 x 720 at 30 fps gives 921600 * 30 / 4 =
        // 6912000 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * FRAME_RATE / 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // One second between key frames, which is one key frame every 30 frames at this frame
        // rate.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec only hands out an input surface after configure and before start.
        inputSurface = codec.createInputSurface();
        codec.start();
    }

    @Override
    protected void signalEndOfInputStream() {
        // The null check lets this run when prepare() never created a codec.
        if (codec != null) {
            codec.signalEndOfInputStream();
        }
    }
}
