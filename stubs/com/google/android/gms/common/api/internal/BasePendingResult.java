// Stand-in for the Google Play services base API (not used: it clashes with the stand-ins): the
// result of a call, set once (g) and handed to the callback set with h.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R extends Result> {
    protected final Object client;
    private R result;
    private ResultCallback<? super R> callback;

    protected BasePendingResult(Object client) {
        this.client = client;
    }

    /** The result that stands for a failure with this status. */
    protected abstract R c(Status status);

    /** Sets the result; it can be set only once. */
    public final synchronized void g(R result) {
        if (this.result != null) {
            throw new IllegalStateException("Result has already been set");
        }
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public final synchronized void h(ResultCallback<? super R> callback) {
        this.callback = callback;
        if (result != null) {
            // Runs at once; the real class posts callbacks to a handler.
            callback.onResult(result);
        }
    }
}
