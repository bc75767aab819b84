// Stand-in for a decompiled Cast SDK interface: told of the connection to a receiver.
package app.cast.internal;

public interface Listener {
    void onConnected();

    void onConnectionFailed(int statusCode);

    void onConnectionSuspended(int cause);

    void onDisconnected(int statusCode);
}
