// Stand-in for an obfuscated Cast SDK internal: sends the messages of a channel.
package k6;

public interface o {
    /** The id of the next message. */
    long zzc();

    void a(long messageId, String namespace, String message);
}
