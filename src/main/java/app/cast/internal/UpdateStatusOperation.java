/*
 * Requests a media status update: doExecute passes this operation's callback handle to the media
 * channel's o method, with no custom data and no checked exception.
 */
package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public final class UpdateStatusOperation extends PendingCastOperation {

    public final CastImpl castImpl;

    public UpdateStatusOperation(CastImpl castImpl, GoogleApiClient apiClient) {
        super(castImpl, apiClient);
        this.castImpl = castImpl;
    }

    @Override
    public final void doExecute(k6.i0_2 client) {
        castImpl.mediaChannel.o(getCallbackHandle());
    }

}
