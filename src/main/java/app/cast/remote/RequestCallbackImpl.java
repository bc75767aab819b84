/*
 * Turns request outcomes into results on the owning RemoteRequest. A replaced request gets an
 * ErrorStatusResult with code 2103, and a completed one gets a CompletedStatusResult carrying the
 * reported status code. An IllegalStateException from g is logged under the RemoteMediaClient tag
 * and swallowed, so a second outcome for the same request does not reach the caller.
 */
package app.cast.remote;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.cast.RequestCallback;
import app.cast.RequestInfo;

public final class RequestCallbackImpl implements RequestCallback {

    public final RemoteRequest owner;

    public RequestCallbackImpl(RemoteRequest remoteRequest) {
        owner = remoteRequest;
    }

    @Override
    public void onRequestReplaced(long requestId) {
        try {
            BasePendingResult basePendingResult = owner;
            Status status = new Status(2103, null);
            basePendingResult.g(new ErrorStatusResult(status));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
            return;
        }
    }

    @Override
    public void onRequestCompleted(int statuscode, long requestId, RequestInfo info) {
        if (true != info instanceof RequestInfo) {}

        try {
            owner.g(new CompletedStatusResult(new Status(statuscode, null)));
            return;
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
            return;
        }
    }
}
