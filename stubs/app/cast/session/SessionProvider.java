// Stand-in for a decompiled Cast framework type: makes the sessions of one category.
package app.cast.session;

public abstract class SessionProvider {
    public final String category;

    public SessionProvider(String category) {
        this.category = category;
    }

    public abstract boolean isSessionRecoverable();

    public abstract Session createSession(String sessionId);
}
