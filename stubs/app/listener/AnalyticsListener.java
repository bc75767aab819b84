// Stand-in for a decompiled Cast SDK internal: holds the cast analytics a session listener feeds.
package app.listener;

public class AnalyticsListener {
    public Object analytics;
}
