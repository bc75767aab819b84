/*
 * Checked exception that keeps a DynamiteModule.LoadingException as its cause.
 */
package app.cast.session;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(DynamiteModule.LoadingException fallback) {
        super(fallback);
    }
}
