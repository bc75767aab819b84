package app.cast.internal;

/**
 * A runnable that notifies the cast callback of a disconnection from a cast
 * application.
 *
 */
public final class DisconnectedNotifyRunnable implements Runnable {

    public final UpdateTarget target;
    public final int errorCode;

    public DisconnectedNotifyRunnable(UpdateTarget target, int errorCode) {
        this.target = target;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // Requires castListener to be set; a null listener throws NullPointerException here.
        target.session.castListener.onApplicationDisconnected(errorCode);
    }

}
