package config;

import android.content.Context;
import android.os.Environment;

import com.norbelor.cameraultra.magnifier.R;

/**
 * Where the app keeps its media. The camera saves into appFolderPath, which is storagePath plus
 * the app name, and the gallery shows that folder. The Application fills these in at start.
 */
public final class AppSettings {
    /** Root of the shared storage. */
    public static String basePath;
    /** The shared Pictures folder, ending in "/". */
    public static String storagePath;
    /** The app's media folder: storagePath + app name. */
    public static String appFolderPath;
    /** Where the gallery's Save copies the selected files: Download/app name. */
    public static String savePath;

    /**
     * Must run before any path is used. Until then all four are null.
     */
    public static void init(Context context) {
        String appName = context.getString(R.string.app_name);
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Ends in "/" so appFolderPath is a plain join.
        storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        // The folder is only named here, not created.
        appFolderPath = storagePath + appName;
        // The "/" is added here because this path does not end in one.
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + appName;
    }
}
