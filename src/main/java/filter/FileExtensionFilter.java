package filter;

import java.io.File;

/**
 * The media the gallery shows: photos (.jpg, .png) on the Images page and videos (.mp4) on the
 * Videos page. Names are compared in lower case.
 */
public final class FileExtensionFilter {
    private static final String[] IMAGES = {".jpg", ".png"};
    private static final String[] VIDEOS = {".mp4"};
    /** Every extension the gallery knows. */
    public final String[] extensions = {".jpg", ".png", ".mp4"};

    /** A photo. */
    public boolean isImage(File file) {
        return endsWithAny(file, IMAGES);
    }

    /** A video. */
    public boolean isVideo(File file) {
        return endsWithAny(file, VIDEOS);
    }

    private static boolean endsWithAny(File file, String[] suffixes) {
        // Lower-casing first lets PHOTO.JPG match.
        String name = file.getName().toLowerCase();
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
