// Stand-in for the decompiled legacy remote media player: its lock, message sender and media channel.
package app.cast.internal;

public class CastImpl {
    public final Object lock = new Object();
    public final NamespaceMessageSender messageSender = new NamespaceMessageSender(this);
    public final k6.n_2 mediaChannel = new k6.n_2();

    public CastImpl() {
        mediaChannel.sender = messageSender;
    }

    /** The result of a media call. */
    public interface Result extends com.google.android.gms.common.api.Result {
    }
}
