package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/**
 * An operation class corresponding to a set media position request.
 *
 */
public final class SetPositionOperation extends PendingCastOperation {

    public final CastImpl castImpl;

    /** The new playback position. */
    public final long position;

    /**
     * The seek mode passed along with the new position.
     */
    public final int mode;

    /** The JSON object corresponding to the seek message custom data. */
    public final JSONObject customData;

    /**
     * Constructs a pending set-position operation with mode 0 and without
     * custom data.
     */
    public SetPositionOperation(CastImpl castImpl, GoogleApiClient apiClient, long position) {
        super(castImpl, apiClient);
        this.castImpl = castImpl;
        this.position = position;
        mode = 0;
        customData = null;
    }

    @Override
    public final void doExecute(k6.i0_2 client)
            throws k6.l_2 {
        // Position, mode and custom data travel together in one SeekData. With this constructor,
        // mode is always 0 and customData always null.
        castImpl.mediaChannel.n(getCallbackHandle(), new SeekData(position, mode, customData));
    }

}
