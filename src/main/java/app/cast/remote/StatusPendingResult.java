/*
 * A BasePendingResult whose c method wraps any Status it is given in a StatusResult. It passes
 * null to its superclass constructor.
 */
package app.cast.remote;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {

    public StatusPendingResult() {
        super(null);
    }

    @Override
    public final api.PendingResult c(Status status) {
        return new StatusResult(status);
    }
}
