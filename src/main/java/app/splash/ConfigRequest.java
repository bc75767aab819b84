package app.splash;

import android.content.Context;

import ads2.AdCallback;

/**
 * What the remote config listener needs from the splash: its context, the callback it reports to
 * and the device registrar.
 */
public final class ConfigRequest {
    public final DeviceRegistrar helper;
    public final Context context;
    public final AdCallback callback;

    /**
     * All fields are final, so the listener sees the same context and callback for the whole
     * request.
     */
    public ConfigRequest(DeviceRegistrar helper, Context context, AdCallback callback) {
        this.helper = helper;
        this.context = context;
        this.callback = callback;
    }
}
