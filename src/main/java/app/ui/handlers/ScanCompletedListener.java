package app.ui.handlers;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completed listener.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Ignores the scan result.
     *
     * @param path the path to the file that has been scanned.
     * @param uri  the Uri for the file.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
