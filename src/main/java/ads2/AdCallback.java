package ads2;

/**
 * Told when the remote ad settings could not be loaded; the splash goes on with its defaults.
 */
public interface AdCallback {
    /**
     * message says why the settings could not be loaded.
     */
    void onSdkLoadFailed(String message);
}
