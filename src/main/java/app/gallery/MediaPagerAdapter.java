/*
 * Supplies the two pages of a pager: position 0 builds an ImagesFragment and position 1 a
 * VideosFragment. Both are set up through static fields from mediaType, folderName and sourceType,
 * which must be assigned before the pager asks for pages. fragments keeps each page that is
 * currently live, keyed by position.
 */
package app.gallery;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.filelist.ImagesFragment;
import app.filelist.VideosFragment;

public final class MediaPagerAdapter extends FragmentStatePagerAdapter {
    public String mediaType;
    public String folderName;
    public String sourceType;
    /**
     * getItem returns null for every position other than 0 and 1.
     */
    public final int count;

    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public MediaPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment returned by the pager, whether newly made or restored, so it can be
        // found by position; destroyItem drops it again.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                // For status sources the page forces mediaType to match itself, and the value
                // stays changed on the adapter afterwards. A null sourceType throws
                // NullPointerException here.
                if (sourceType.equals("Status_Type"))
                    mediaType = "Images";
                ImagesFragment imagesFragment = new ImagesFragment();
                // These are static fields, so every ImagesFragment shares them and the most
                // recently built page sets them.
                ImagesFragment.category = mediaType;
                ImagesFragment.basePath = folderName;
                ImagesFragment.mode = sourceType;
                return imagesFragment;

            case 1:
                if (sourceType.equals("Status_Type")) {
                    mediaType = "Videos";
                }
                VideosFragment videosFragment = new VideosFragment();
                VideosFragment.basePath = folderName;
                VideosFragment.category = mediaType;
                VideosFragment.mode = sourceType;
                return videosFragment;

            default:
                return null;
        }
    }
}
