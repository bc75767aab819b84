package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Operation class corresponding to a stop media request.
 *
 */
public final class StopMediaOperation extends PendingCastOperation {

    public final CastImpl castImpl;

    /** The JSON object corresponding to the stop message custom data. */
    public final JSONObject customData;

    /**
     * Constructs a pending stop media operation without custom data.
     */
    public StopMediaOperation(CastImpl castImpl, GoogleApiClient apiClient) {
        super(castImpl, apiClient);
        this.castImpl = castImpl;
        customData = null;
    }

    @Override
    public final void doExecute(k6.i0_2 client)
            throws k6.l_2 {
        k6.n_2 channel = castImpl.mediaChannel;
        k6.p_2 callback = getCallbackHandle();

        JSONObject object = new JSONObject();
        // The id is taken once, so the message body and the callback registration carry the same
        // value.
        long requestId = channel.c();
        try {
            object.put("requestId", requestId);
            object.put("type", "STOP");
            object.put("mediaSessionId", channel.f());
        } catch (JSONException e) {
            channel.b(requestId, object.toString());
            channel.l.a(requestId, callback);

            return;
        }

        if (customData != null) {
            try {
                object.put("customData", customData);
            } catch (JSONException e) {
                // send without custom data
            }
        }

        channel.b(requestId, object.toString());
        channel.l.a(requestId, callback);
    }

}
