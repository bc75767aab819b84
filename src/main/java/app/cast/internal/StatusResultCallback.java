/*
 * Handles the result of a sent namespace message. Success is ignored. On failure, each listener in
 * the media channel's d collection gets the status code and the request id.
 */
package app.cast.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ResultCallback;

public final class StatusResultCallback implements ResultCallback {
    public final NamespaceMessageSender owner;
    public final long requestId;

    public StatusResultCallback(NamespaceMessageSender owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void onResult(Result result) {
        // The result is cast straight to Status, so a result of any other type throws
        // ClassCastException.
        Status status = (Status) result;
        if (!status.isSuccess()) {
            for (k6.q listener : owner.castClient.mediaChannel.d) {
                // The third argument is always null on this failure path.
                listener.d(status.getStatusCode(), requestId, null);
            }
        }
    }

}
