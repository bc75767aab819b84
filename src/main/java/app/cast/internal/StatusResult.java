package app.cast.internal;

import com.google.android.gms.common.api.Status;

/**
 * Simple {@link CastImpl.Result} implementation that only returns a
 * {@link Status} object.
 *
 */
public final class StatusResult implements CastImpl.Result {

    /**
     * Carries only the status; no other result data is attached.
     */
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
