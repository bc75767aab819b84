/*
 * Shows the app folder's photos and videos in a swipeable pager. onCreate sizes the toolbar and
 * back button from the screen and creates the folder if it is missing. It then sorts the folder's
 * files newest first and keeps only .jpg and .mp4 paths, which go to MediaPreviewAdapter in that
 * order.
 */
package com.norbelor.cameraultra.magnifier;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.gallery.MediaPreviewAdapter;
import config.AppSettings;
import app.ui.handlers.SliderBackClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageVideoSliderActivity extends AppCompatActivity {

    public ImageView backButton;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_imagevideoslider);

        backButton = findViewById(R.id.exit_file_scan);
        viewPager = findViewById(R.id.viewPager);

        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        View tools = findViewById(R.id.tool);

        // The toolbar spans the full screen width, and its height is 150 px on a 1920-high
        // reference.
        tools.setLayoutParams(new LinearLayout.LayoutParams(width, height * 150 / 1920));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 90 / 1080, height * 90 / 1920);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.setMargins(width * 20 / 1080, 0, 0, 0);
        // The back button is 90x90 on a 1080x1920 reference, with a scaled 20 px left margin,
        // centred vertically.
        backButton.setLayoutParams(params2);

        backButton.setOnClickListener(new SliderBackClickListener(ImageVideoSliderActivity.this));
        ArrayList<String> images = new ArrayList<String>();
        File mediaStorageDir = new File(AppSettings.appFolderPath);
        if (!mediaStorageDir.exists()) {
            // mkdir creates only the last folder; if the parent is missing, it fails without an
            // error and the listing below is empty.
            mediaStorageDir.mkdir();
        }
        // listFiles returns null when the directory is missing or unreadable; that lists nothing.
        File[] dirFiles = mediaStorageDir.listFiles();
        if (dirFiles == null) dirFiles = new File[0];
        // Newest first, as the gallery lists them.
        Arrays.sort(dirFiles, new LastModifiedComparator());
        for (File View : dirFiles) {
            String filePath = View.getPath();
            String lowercase = filePath.toLowerCase();
            // Matches on the lowercased path, so "A.JPG" counts, while .png files and other video
            // types are left out.
            if (lowercase.endsWith(".jpg") || lowercase.endsWith(".mp4")) {
                images.add(filePath);
            }
        }

        // The adapter receives the paths in sorted order; an empty folder gives an empty pager.
        MediaPreviewAdapter adapter = new MediaPreviewAdapter(ImageVideoSliderActivity.this, images);
        viewPager.setAdapter(adapter);
    }
}
