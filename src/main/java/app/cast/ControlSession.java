package app.cast;

/**
 * A control session that is pending from pendingSince until it is closed; -1 means not pending.
 */
public class ControlSession {
    public static final Object lock = new Object();

    public long pendingSince = -1L;
    public int closeReason;

    public void close(int reason) {
        // Both fields change under the shared lock, so readers holding it see them change
        // together.
        synchronized (lock) {
            pendingSince = -1L;
            closeReason = reason;
        }
    }
}
