/*
 * Builds one page per path for a ViewPager, each loading its picture through Glide. A path
 * containing ".mp4" also shows a play icon, and tapping the picture opens the video through
 * VideoClickListener. The page view itself is the key object, so destroyItem removes that view.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norbelor.cameraultra.magnifier.R;

import java.util.ArrayList;
import java.util.List;

public final class MediaPreviewAdapter extends PagerAdapter {
    public final List<String> paths;
    public final Context context;

    public MediaPreviewAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.paths = arrayList;

    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the page is attached to the pager a few lines below.
        @SuppressWarnings("ConstantConditions") LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView play = view.findViewById(R.id.play);
        ImageView imageView = view.findViewById(R.id.imageView);
        RequestManager requestManager = Glide.with(context);
        requestManager.asDrawable()
                .load(paths.get(position)).into(imageView);
        // Video is recognized only by ".mp4" appearing anywhere in the path, so other video
        // formats get no play icon or tap handler.
        if (paths.get(position).contains(".mp4")) {
            play.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new VideoClickListener(this, position));
        }
        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return (view == object);
    }

}
