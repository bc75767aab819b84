// Stand-in for a decompiled Cast SDK interface: told how a media request ended.
package app.cast;

public interface RequestCallback {
    void onRequestReplaced(long requestId);

    void onRequestCompleted(int statusCode, long requestId, RequestInfo info);
}
