/*
 * Pairs an AnalyticsListener holder with the session type that SessionManagerListenerStub accepts,
 * which is fixed to AppPrefs.class whatever T is.
 */
package app.cast.session;

import app.listener.AnalyticsListener;

public final class SessionManagerListenerImpl<T extends Session> extends SessionManagerListenerStub {
    public final AnalyticsListener holder;
    public final Class<T> sessionClass;

    public SessionManagerListenerImpl(AnalyticsListener holder) {
        this.holder = holder;
        this.sessionClass = (Class<T>) AppPrefs.class;
    }
}
