package app.gallery;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.f0_2;

import ui.ImagesFragment;
import ui.VideosFragment;

import config.AppSettings;

/**
 * Pager with count pages; page 0 shows images and page 1 videos.
 */
public final class MediaPagerAdapter extends f0_2 {
    public String mediaType;
    public String folderName;
    public String sourceType;
    public final int count;

    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public MediaPagerAdapter(c0_2 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int c() {
        return count;
    }

    @NonNull
    @Override
    public Object e(@NonNull ViewGroup container, int position) {
        // Created fragments are kept by position so the current page's fragment can be looked up;
        // destroyed ones are removed.
        Fragment fragment = (Fragment) super.e(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void a(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.a(container, position, object);
    }

    /**
     * Configuration goes into static fields of the fragment class, so the last created fragment's
     * values apply to all instances. sourceType must be set first or equals throws.
     */
    public Fragment l(int pos) {
        switch (pos) {
            case 0:
                String imagesSetting = AppSettings.setting;
                if (sourceType.equals("Status_Type"))
                    mediaType = "Images";
                ImagesFragment imagesFragment = new ImagesFragment();
                ImagesFragment.mediaType = mediaType;
                ImagesFragment.folderName = folderName;
                ImagesFragment.sourceType = sourceType;
                return imagesFragment;

            case 1:
                String videosSetting = AppSettings.setting;
                if (sourceType.equals("Status_Type")) {
                    mediaType = "Videos";
                }
                VideosFragment videosFragment = new VideosFragment();
                VideosFragment.folderName = folderName;
                VideosFragment.mediaType = mediaType;
                VideosFragment.sourceType = sourceType;
                return videosFragment;

            default:
                // Positions other than 0 and 1 yield null, so count must not exceed 2.
                return null;
        }
    }
}
