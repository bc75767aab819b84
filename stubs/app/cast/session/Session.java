// Stand-in for a decompiled Cast framework type: a cast session and its course.
package app.cast.session;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class Session {
    public boolean started;
    public boolean ended;

    /** The session handed across a binder. */
    public IObjectWrapper getWrapper() {
        return ObjectWrapper.wrap(this);
    }

    public void start(Bundle routeInfo) {
        started = true;
        ended = false;
    }

    public void resume(Bundle routeInfo) {
        started = true;
        ended = false;
    }

    public void end(boolean stopCasting) {
        ended = true;
    }

    /** How long the session still lasts; 0 when it does not end by itself. */
    public long getRemainingTimeMs() {
        return 0;
    }

    public void onStarting(Bundle routeInfo) {
    }

    public void onResuming(Bundle routeInfo) {
    }

    public void onTransferring(Bundle routeInfo) {
    }
}
