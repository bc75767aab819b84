/*
 * Runnable that, when run, passes the stored application-disconnect error code to the owning
 * session's listener callback.
 */
package app.cast;

public final class ApplicationDisconnectTask implements Runnable {
    public final CastSession owner;
    public final int errorCode;

    public ApplicationDisconnectTask(CastSession session, int errorCode) {
        owner = session;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() { owner.listener.onApplicationDisconnected(errorCode); }
}
