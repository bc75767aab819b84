package app.cache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/**
 * An implementation of {@link DiskCache} with no logic of its own.
 */
public final class DefaultDiskCache extends DiskCache {

    /**
     * Adds nothing to DiskCache; the reserve directory is used only when cacheDir cannot be
     * created.
     */
    public DefaultDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }

}
