/*
 * Builds the Cast API client from the options given to the API. It takes the device, listener and
 * extras out of CastOptions and passes them to the client constructor together with the connection
 * callbacks.
 */
package app.cast.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class CastClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        CastApi.CastOptions castOptions = (CastApi.CastOptions) options;
        // A null options object passes the cast, so this check is what rejects it, throwing with
        // the message shown.
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        return new k6.j0_2(context, looper, settings, castOptions.castDevice, 0,
                castOptions.castListener, castOptions.extras, connectionCallbacks, failedListener);
    }

}
