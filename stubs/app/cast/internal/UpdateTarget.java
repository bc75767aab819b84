// Stand-in for a decompiled Cast SDK type: the session an update is for.
package app.cast.internal;

public class UpdateTarget {
    public CastSession session;
}
