/*
 * Supplies the Session that SessionProxyStub forwards each incoming proxy call to.
 */
package app.cast.session;

public final class SessionProxyImpl extends SessionProxyStub {
    public final Session session;

    public SessionProxyImpl(Session session) {
        this.session = session;
    }
}
