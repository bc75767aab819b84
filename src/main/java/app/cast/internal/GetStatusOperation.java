package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/**
 * Operation class corresponding to a get media status request.
 *
 */
public final class GetStatusOperation extends PendingCastOperation {

    public final CastImpl castImpl;

    /** The JSON object corresponding to the status message custom data. */
    public final JSONObject customData;

    /**
     * Constructs a pending get-status operation without custom data.
     */
    public GetStatusOperation(CastImpl castImpl, GoogleApiClient apiClient) {
        super(castImpl, apiClient);
        this.castImpl = castImpl;
        customData = null;
    }

    @Override
    public final void doExecute(k6.i0_2 client)
            throws k6.l_2 {
        // customData is always null with this constructor. The callback handle lets the reply
        // complete this operation.
        castImpl.mediaChannel.m(getCallbackHandle(), customData);
    }
}
