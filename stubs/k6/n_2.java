// Stand-in for an obfuscated Cast SDK internal: the media channel. Each request gets an id, is sent
// as JSON in the media namespace and waits in l for its answer.
package k6;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class n_2 {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    public final List<q> d = new ArrayList<>();
    public final Tracker l = new Tracker();
    public o sender;
    public long mediaSessionId;
    private long lastRequestId;

    /** The requests still waiting for their answer. */
    public static final class Tracker {
        public final Map<Long, p_2> pending = new HashMap<>();

        public void a(long requestId, p_2 callback) {
            pending.put(requestId, callback);
        }
    }

    /** The id of the next request. */
    public long c() {
        return sender != null ? sender.zzc() : ++lastRequestId;
    }

    public long f() {
        return mediaSessionId;
    }

    /** Sends a message; with no sender every listener hears it failed. */
    public void b(long requestId, String message) {
        if (sender != null) {
            sender.a(requestId, NAMESPACE, message);
            return;
        }
        for (q listener : d) {
            listener.d(2100, requestId, null);
        }
    }

    /** Asks for the media status. */
    public void m(p_2 callback, JSONObject customData) {
        send(callback, "GET_STATUS", customData);
    }

    /** Seeks to the position of the seek data. */
    public void n(p_2 callback, Object seekData) {
        send(callback, "SEEK", null);
    }

    /** Asks the receiver to send its status again. */
    public void o(p_2 callback) {
        send(callback, "GET_STATUS", null);
    }

    private void send(p_2 callback, String type, JSONObject customData) {
        long requestId = c();
        JSONObject message = new JSONObject();
        try {
            message.put("requestId", requestId);
            message.put("type", type);
            message.put("mediaSessionId", f());
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException e) {
            // The message keeps what could be put.
        }
        b(requestId, message.toString());
        l.a(requestId, callback);
    }
}
