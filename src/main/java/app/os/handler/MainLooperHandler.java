/*
 * Plain Handler subclass that passes the given Looper, and the optional Callback, to Handler's
 * constructors unchanged.
 */
package app.os.handler;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
