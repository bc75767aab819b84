/*
 * API call whose result is the Status itself, since Status also serves as a Result; no other data
 * is carried.
 */
package app.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class CastStatusResultHolder extends CastApiCall {
    public CastStatusResultHolder(p6.e apiClient) {
        super(apiClient);
    }

    @Override
    public final Result createResult(Status status) {
        return status;
    }
}
