// Stand-in for the decompiled Cast client (its connection to one receiver), which the Cast
// leftovers update.
package app.cast.internal;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cast.CastLogger;

public class CastSession {
    public static final CastLogger LOGGER = new CastLogger("CastClientImpl");

    public final List<Listener> listeners = new ArrayList<>();
    public final Map<String, CastApi.Callback> messageCallbacks = new HashMap<>();
    public CastApi.CastCallback castListener;
    public CastDevice castDevice;
    public ApplicationMetadata applicationMetadata;
    public String applicationId;
    public String applicationStatus;
    public Object connectionConfig;
    public double volume;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    /** 1 disconnected, 2 connected, 3 suspended. */
    public int connectionState = 1;
    public boolean firstApplicationStatusUpdate = true;
    public boolean firstDeviceStatusUpdate = true;

    /** Forgets the namespaces of the session that ended. */
    public void clearSessionState() {
        synchronized (messageCallbacks) {
            messageCallbacks.clear();
        }
    }

    public void onConnectionClosed() {
        LOGGER.logDebug("Connection closed, state %d", connectionState);
    }

    /** Starts over with this connection configuration. */
    public void resetConnection(Object config) {
        connectionConfig = config;
        firstApplicationStatusUpdate = true;
        firstDeviceStatusUpdate = true;
    }
}
