package app.ui.handlers;

import encoder.MediaEncoder;

/**
 * Empty body: MediaEncoderListener has nothing this class must implement, so encoder events sent
 * here are ignored.
 */
public final class RenderListener implements MediaEncoder.MediaEncoderListener {
    // We don't solve for anything in this OnRenderListener
}
