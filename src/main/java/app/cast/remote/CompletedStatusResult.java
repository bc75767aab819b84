/*
 * Immutable holder for the Status that RequestCallbackImpl builds from the status code reported
 * when a request completes.
 */
package app.cast.remote;

import com.google.android.gms.common.api.Status;

public final class CompletedStatusResult implements AppPrefs.Result {

    public final Status status;

    public CompletedStatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

}
