/*
 * Immutable holder for the outcome of an application launch: the status, the application metadata,
 * the session id, the status text and whether the application was launched. Its short-named
 * accessors implement f6.a.a_2 by returning these fields: Q returns the metadata, b the launched
 * flag, i0 the status, o the session id and q0 the status text.
 */
package app.cast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;

public final class ApplicationLaunchResult implements f6.a.a_2 {
    public final ApplicationMetadata applicationMetadata;
    public final Status status;
    public final String sessionId;
    public final String statusText;
    public final boolean wasLaunched;

    public ApplicationLaunchResult(Status status, ApplicationMetadata applicationMetadata, String sessionId, String statusText, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = sessionId;
        this.statusText = statusText;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final ApplicationMetadata Q() {
        return this.applicationMetadata;
    }

    @Override
    public final boolean b() {
        return this.wasLaunched;
    }

    @Override
    public final Status i0() {
        return this.status;
    }

    @Override
    public final String o() {
        return this.sessionId;
    }

    @Override
    public final String q0() {
        return this.statusText;
    }
}
