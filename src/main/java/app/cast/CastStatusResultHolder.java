package app.cast;

import com.google.android.gms.common.api.Status;

public class CastStatusResultHolder extends CastApiCall {
    public CastStatusResultHolder(p6.e apiClient) {
        super(apiClient);
    }

    @Override
    public final p6.i_2 createResult(Status status) {
        return status;
    }
}
