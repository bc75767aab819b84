package camera;

import com.norbelor.cameraultra.magnifier.NewestFirst;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppSettings;
import filter.FileExtensionFilter;

/**
 * The photos and videos the camera has captured, newest first, for its thumbnail and the viewer.
 */
public final class SessionManager {
    private static SessionManager instance;

    public final List<String> capturedPaths = new ArrayList<>();
    /** Set once the camera permission has been granted. */
    public boolean completed;

    /**
     * synchronized, so threads that call it first at the same time still share one instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Rebuilds the list from the app's media folder. */
    public void load() {
        // Cleared first, so a missing or unreadable folder leaves the list empty.
        capturedPaths.clear();
        File[] files = new File(AppSettings.appFolderPath).listFiles();
        // listFiles returns null when the folder does not exist or is not a directory.
        if (files == null) {
            return;
        }
        // Sorted before filtering, so the kept paths stay newest first.
        Arrays.sort(files, new NewestFirst());
        FileExtensionFilter filter = new FileExtensionFilter();
        for (File file : files) {
            // Other files in the folder are left out.
            if (filter.isImage(file) || filter.isVideo(file)) {
                capturedPaths.add(file.getAbsolutePath());
            }
        }
    }

    public void markCompleted() {
        completed = true;
    }
}
