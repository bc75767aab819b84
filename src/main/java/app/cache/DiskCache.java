package app.cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The base class of a disk cache.
 */
public abstract class DiskCache {

    /**
     * Buffer size for writing cache files; 32 * 1024 = 32768 bytes.
     */
    protected static final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb
    protected static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

    public final File directory;
    public final File backupDirectory;

    public final FileNameGenerator fileNameGenerator;

    /**
     * Gives the cache file of a key. fileNameGenerator names the file. When the main directory is
     * unusable, the backup one is used.
     */
    public final File get(String key) {
        File dir = directory;
        String fileName = fileNameGenerator.generate(key);
        // The backup directory is used only when the main one is missing and cannot be created; if
        // the backup also fails, the path still points into the unusable main directory.
        if (!dir.exists() && !dir.mkdirs()) {
            if (backupDirectory != null && (backupDirectory.exists() || backupDirectory.mkdirs())) {
                dir = backupDirectory;
            }
        }
        return new File(dir, fileName);
    }

    /**
     * Saves the data of an {@link InputStream} in the disk cache.
     *
     * @return {@code true} if the data was saved in the cache.
     * @throws IOException on an input/output error
     */
    public final boolean put(
    String key,
    InputStream source,
    IoUtils.CopyListener listener
) throws IOException {
        File file = get(key);
        // Writes to a temporary file, which is renamed once the copy has succeeded.
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean loaded = false;
        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
            try {
                // loaded becomes true only when the copier reports a complete copy; an exception
                // leaves it false.
                loaded = IoUtils.copyStream(source, os, listener);
            } finally {
                // The stream is closed before the rename in the outer finally, so the renamed file
                // holds all buffered bytes.
                IoUtils.closeSilently(os);
            }
        } finally {
            // A failed rename counts as a failed save, so the temporary file is removed and false
            // is returned.
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    /**
     * A null fileNameGenerator throws IllegalArgumentException; both directories may be null here,
     * though get dereferences directory.
     */
    public DiskCache(File directory, File backupDirectory, FileNameGenerator fileNameGenerator) {
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        this.directory = directory;
        this.backupDirectory = backupDirectory;
        this.fileNameGenerator = fileNameGenerator;
    }

}
