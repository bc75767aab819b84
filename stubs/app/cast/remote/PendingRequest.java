// Stand-in for a decompiled Cast SDK type: a media request waiting for its answer, started while
// media is loaded on the receiver and stopped while none is.
package app.cast.remote;

public class PendingRequest {
    public boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
