package app.cast.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A {@link k6.o} implementation that sends messages through the current
 * {@link GoogleApiClient}. It uses a monotonically increasing generator for
 * assigning sender request Id's.
 *
 */
public final class NamespaceMessageSender implements k6.o {

    /** The {@link GoogleApiClient} to use for message sending. */
    public GoogleApiClient apiClient;

    /** Backing cast client instance. */
    public final CastImpl castClient;

    /** Request id generator for sender messages. */
    public long messageCounter;

    /** Constructs a new {@link NamespaceMessageSender} object */
    public NamespaceMessageSender(CastImpl castClient) {
        this.castClient = castClient;
        messageCounter = 0;
    }

    @Override
    public final long zzc() {
        // Pre-increment makes the first id 1, and each later id is one larger.
        return ++messageCounter;
    }

    @Override
    public final void a(long messageId, String namespace, String message) {
        GoogleApiClient client = apiClient;
        // PendingCastOperation sets apiClient only around doExecute, so a send made outside that
        // window finds null and throws.
        if (client == null) {
            throw new IllegalStateException("No GoogleApiClient available");
        }
        // The callback reports failures for messageId to the media channel listeners.
        client.a(new SendMessageMethod(client, namespace, message))
                .h(new StatusResultCallback(this, messageId));
    }

}
