package app.cache;

import com.google.android.gms.internal.measurement.a1_2;

import java.io.File;

/**
 * Реализация {@link DiskCache} без дополнительной логики.
 */
public final class DefaultDiskCache extends DiskCache {

    /**
     * Adds nothing to DiskCache; the reserve directory is used only when cacheDir cannot be
     * created.
     */
    public DefaultDiskCache(File cacheDir, File reserveCacheDir, a1_2 fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }

}
