/*
 * Immutable holder for the Status that StatusPendingResult's c method wraps, returned unchanged by
 * getStatus.
 */
package app.cast.remote;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements AppPrefs.Result {

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
