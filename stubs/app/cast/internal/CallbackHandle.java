// Stand-in for a decompiled Cast SDK type: ties a media request to the operation waiting for it.
package app.cast.internal;

public final class CallbackHandle implements k6.p_2 {
    public final PendingCastOperation operation;

    public CallbackHandle(PendingCastOperation operation) {
        this.operation = operation;
    }
}
