// Stand-in for a decompiled Cast SDK type: the call that sends one message in a namespace.
package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SendMessageMethod extends BasePendingResult<Result> {
    public final String namespace;
    public final String message;

    public SendMessageMethod(GoogleApiClient client, String namespace, String message) {
        super(client);
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    protected Result c(Status status) {
        return status;
    }
}
