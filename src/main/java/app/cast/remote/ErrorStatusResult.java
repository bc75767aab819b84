/*
 * Immutable Status holder for failed requests, built by RemoteRequest on a RequestException and
 * when a request is replaced.
 */
package app.cast.remote;

import com.google.android.gms.common.api.Status;

public final class ErrorStatusResult implements AppPrefs.Result {

    public final Status status;

    public ErrorStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
