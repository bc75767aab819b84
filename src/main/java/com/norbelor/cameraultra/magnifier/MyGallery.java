/*
 * Shows the media of one folder whose type, name and path arrive as the intent extras "type",
 * "Name" and "path". For the names Voices, Wallpaper, Databases and Profile Photos the activity
 * collects paths itself into fileList and shows them in a grid or a one-column list. For other
 * names it builds two tabs and a ViewPager whose image and video fragments keep their own static
 * adapters. Selection is shared through the static selectedPaths, GalleryAdapter.selectionMode and
 * each list adapter's selectionEnabled. Back presses, page changes and save all reset that state,
 * and save copies the selected files into AppSettings.savePath.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.nx1;
import com.google.android.material.tabs.TabLayout;

import ads2.AdBannerLoader;
import config.AppSettings;
import app.filelist.ImagesFragment;
import app.filelist.VideosFragment;
import app.gallery.FileListAdapter;
import app.gallery.GalleryAdapter;
import app.gallery.MediaPagerAdapter;
import filter.FileExtensionFilter;
import stats.Counter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MyGallery extends AppCompatActivity {
    /**
     * Paths picked by the user; being static, one list is shared by this activity and the
     * fragments, and this activity clears it each time it ends a selection.
     */
    public static final ArrayList<String> selectedPaths = new ArrayList<>();
    public GalleryAdapter gridAdapter;
    public FileListAdapter listAdapter;
    public FileExtensionFilter fileFilter;
    public MediaPagerAdapter pagerAdapter;
    public ImageView exitButton, imageButton, videoButton;
    public GridView gridFiles;
    public RecyclerView listView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout linearLayout;
    /**
     * Paths shown in the four special-name layouts; loadFiles clears and refills it, and the grid
     * or list adapter is built on this list.
     */
    public final ArrayList<String> fileList = new ArrayList<>();
    public String folderName = "";
    public String folderPath = "";
    public String folderType = "";
    /**
     * True when loadFiles took the branch that adds top-level entries directly (grid view), false
     * when it walked into sub folders (list view); it keeps its last value if no entry is visited.
     */
    public boolean flatList;

    /**
     * Ends any active selection before leaving, and finishes only when nothing was selected,
     * except in the tabbed grid case below. In tab mode it reads the fragments' static state; in
     * the special-name mode it reads this activity's own adapter.
     */
    public final void handleBack() {
        // Counter.count is reset on every back action, whether the activity finishes or not.
        Counter.count = 0;
        Boolean videosSelecting;
        // The negated checks send every name except the four that onCreate shows without tabs into
        // this tabbed branch.
        if (!folderName.equals("Voices") &&
                !folderName.equals("Wallpaper") &&
                !folderName.equals("Databases") &&
                !folderName.equals("Profile Photos")) {
            // If either fragment is in grid mode, selectionMode decides; at 1 the selection is
            // cleared and both fragments reloaded, and the activity still finishes afterwards.
            if (VideosFragment.showGrid || ImagesFragment.showGrid) {
                if (!(GalleryAdapter.selectionMode == 1) && !(GalleryAdapter.selectionMode == 1)) {
                    finish();
                } else {
                    selectedPaths.clear();
                    ImagesFragment.loadFiles();
                    GalleryAdapter.selectionMode = 0;
                    ImagesFragment.gridAdapter.notifyDataSetChanged();
                    VideosFragment.loadFiles();
                    GalleryAdapter.selectionMode = 0;
                    VideosFragment.gridAdapter.notifyDataSetChanged();
                    finish();
                }
            } else {
                // List mode: if either fragment's list adapter is selecting, both are cleared and
                // reloaded and the activity stays open, so a second back is needed to leave.
                if (VideosFragment.listAdapter.selectionEnabled) {
                    videosSelecting = true;
                } else {
                    videosSelecting = false;
                }
                if (videosSelecting || ImagesFragment.listAdapter.selectionEnabled) {
                    selectedPaths.clear();
                    ImagesFragment.loadFiles();
                    ImagesFragment.listAdapter.selectionEnabled = false;
                    ImagesFragment.listAdapter.refresh();
                    VideosFragment.loadFiles();
                    VideosFragment.listAdapter.selectionEnabled = false;
                    VideosFragment.listAdapter.refresh();
                } else {
                    finish();
                }
            }
        } else if (flatList) {
            if (GalleryAdapter.selectionMode == 1) {
                selectedPaths.clear();
                // fileList is refilled before the adapter is told to redraw.
                loadFiles();
                GalleryAdapter.selectionMode = 0;
                gridAdapter.notifyDataSetChanged();
            } else {
                finish();
            }
        } else if (listAdapter.selectionEnabled) {
            selectedPaths.clear();
            loadFiles();
            listAdapter.selectionEnabled = false;
            listAdapter.refresh();
        } else {
            finish();
        }
    }

    /**
     * Refills fileList from folderPath, newest first, skipping names that start with a dot. Only
     * the two folder types set the folder, so folderType must be Status_Type or Send_Recive before
     * this runs. For Send_Recive, the names Images, Videos, Gifs, Profile Photos and Wallpaper
     * list the top-level entries as they are and set flatList. Any other name walks each entry
     * through scanDirectory and clears flatList. For example, Voices gives false and onCreate
     * picks the list view, while Wallpaper gives true and the grid.
     */
    public final void loadFiles() {
        fileList.clear();
        File file = null;
        if (folderType.equals("Status_Type")) {
            file = new File(folderPath);
        } else if (folderType.equals("Send_Recive")) {
            file = new File(folderPath);
        }
        // scanDirectory reads its extension list from this filter, so it must be created before
        // the walk starts.
        fileFilter = new FileExtensionFilter();
        File[] listOfFiles = file.listFiles();
        // NewestFirst orders by lastModified descending, so the newest entry comes first in
        // fileList.
        Arrays.sort(listOfFiles, new NewestFirst());
        Log.e("Files", "Size: " + listOfFiles.length);
        for (int i = 0; i < listOfFiles.length; i++) {
            // Dot-prefixed names are skipped at this top level only; scanDirectory makes no such
            // check.
            if (!(listOfFiles[i].getName().substring(0, 1).equals("."))) {
                // Status folders keep only the photos FileExtensionFilter knows, with no
                // recursion.
                if (folderType.equals("Status_Type")) {
                    if (fileFilter.isImage(listOfFiles[i])) {
                        fileList.add(listOfFiles[i].getAbsolutePath());
                    }
                } else if (!folderName.equals("Images") && !folderName.equals("Videos") && !folderName.equals("Gifs") && !folderName.equals("Profile Photos") && !folderName.equals("Wallpaper")) {
                    // flatList is set again on each entry. Since the name checks are fixed for the
                    // whole folder, every visited entry sets the same value.
                    flatList = false;
                    scanDirectory(listOfFiles[i]);
                } else {
                    flatList = true;
                    Log.e("hello", "==" + folderName);
                    fileList.add(listOfFiles[i].getAbsolutePath());
                }
            }
        }
    }

    // Walks into sub folders and collects every file with a known extension.
    public final void scanDirectory(File directory) {

        // Non-directories return here at once, which is how files whose names match no extension
        // are dropped after the recursive call below.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (int i = 0; i < files.length; i++) {
                boolean help = false;
                // The lowercased name is tested for ending with each entry of
                // fileFilter.extensions, stopping at the first hit. A directory whose name ends
                // with an extension is therefore added as a path rather than entered.
                for (String ext : fileFilter.extensions) {
                    if (new File(String.valueOf(files[i])).getName().toLowerCase().endsWith(ext)) {
                        help = true;
                        break;
                    }
                }
                if (help) {
                    fileList.add(files[i].getAbsolutePath());
                } else {
                    // Entries that matched nothing recurse, so sub folders are walked to full
                    // depth and plain files stop at the isDirectory check.
                    scanDirectory(files[i]);
                }
            }
        }
    }

    /**
     * View-taking form of handleBack so a layout click can run the same back logic.
     */
    public void back(View view) {
        handleBack();
    }

    /**
     * Replaces the default finish so an active selection is cleared first.
     */
    @Override
    public final void onBackPressed() {
        handleBack();
    }

    /**
     * Builds the screen from the intent extras. The progress dialog is non-cancelable and is
     * dismissed in both final branches.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mywork);
        View adContainer = findViewById(R.id.ll_ads);
        RelativeLayout adBannerLayout = (RelativeLayout) adContainer;
        AdBannerLoader.showBanner(this, adBannerLayout);
        ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.show();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        gridFiles = findViewById(R.id.grid_files);
        exitButton = findViewById(R.id.exit_file_scan);
        listView = findViewById(R.id.single_list_file);
        imageButton = findViewById(R.id.image);
        videoButton = findViewById(R.id.video);
        linearLayout = findViewById(R.id.lin);
        imageButton.setOnClickListener(view -> viewPager.setCurrentItem(0));
        videoButton.setOnClickListener(view -> viewPager.setCurrentItem(1));
        Intent mIntent = getIntent();
        // These three extras drive every later branch; folderType and folderName sit on the left
        // of equals calls, so they must be present in the intent.
        folderType = mIntent.getStringExtra("type");
        folderName = mIntent.getStringExtra("Name");
        folderPath = mIntent.getStringExtra("path");
        Log.e("name", "" + folderName);
        Log.e("path", "" + folderPath);

        // Sizes below scale a 1080 x 1920 design to the real screen, multiplying before dividing
        // so integer division loses less. For example, on a 720 x 1280 screen the toolbar is
        // 150*1280/1920 = 100 px tall and the exit button 90*720/1080 = 60 px wide.
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        findViewById(R.id.tool).setLayoutParams(new RelativeLayout.LayoutParams(width, 150 * height / 1920));
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(90 * width / 1080, 90 * height / 1920);
        l.addRule(RelativeLayout.CENTER_VERTICAL);
        l.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        l.setMargins(40 * width / 1080, 0, 0, 0);
        exitButton.setLayoutParams(l);
        RelativeLayout.LayoutParams linl = new RelativeLayout.LayoutParams(742 * width / 1080, 142 * height / 1920);
        linl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linl.addRule(RelativeLayout.BELOW, R.id.tool);
        linl.setMargins(0, 80 * height / 1920, 0, 0);
        linearLayout.setLayoutParams(linl);
        // Each tab button is 364/1080 of the width, e.g. 364*720/1080 = 242 px on a 720-wide
        // screen, with integer division dropping the fraction. Only the image button gets the left
        // margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(364 * width / 1080, 118 * height / 1920);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(10 * width / 1080, 0, 0, 0);
        imageButton.setLayoutParams(lp);
        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(364 * width / 1080, 118 * height / 1920);
        lp0.gravity = Gravity.CENTER;
        videoButton.setLayoutParams(lp0);

        // The grid starts hidden and is shown only for the special names.
        gridFiles.setVisibility(View.GONE);
        if (folderType.equals("Send_Recive")) {
            // These four names skip tabs and pager; loadFiles has to run before the adapter choice
            // because it sets flatList.
            if (folderName.equals("Voices") || folderName.equals("Wallpaper") || folderName.equals("Databases") || folderName.equals("Profile Photos")) {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                gridFiles.setVisibility(View.VISIBLE);
                loadFiles();
                Log.e("listSize", fileList.size() + "..");

                if (flatList) {
                    listView.setVisibility(View.GONE);
                    gridFiles.setVisibility(View.VISIBLE);
                    gridAdapter = new GalleryAdapter(this, fileList, folderName, folderType);
                    gridFiles.setAdapter(gridAdapter);
                } else {
                    gridFiles.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.setHasFixedSize(true);
                    // The one-column GridLayoutManager set next replaces this one, so the list is
                    // laid out as a single-column grid.
                    listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    listView.setLayoutManager(new GridLayoutManager(this, 1));
                    listAdapter = new FileListAdapter(this, fileList, folderName);
                    listView.setAdapter(listAdapter);
                }

            } else {
                // Other Send_Recive names get two tabs with the first selected; their content
                // comes from the pager built at the end.
                TabLayout.Tab firstTab = tabLayout.newTab();
                firstTab.setCustomView(R.layout.tab_1);
                tabLayout.addTab(firstTab);
                tabLayout.getTabAt(0).select();
                TabLayout.Tab secondTab = tabLayout.newTab();
                secondTab.setCustomView(R.layout.tab2);
                tabLayout.addTab(secondTab);

            }
        } else if (folderType.equals("Status_Type")) {
            TabLayout.Tab imagesTab = tabLayout.newTab();
            imagesTab.setCustomView(R.layout.tab_images);
            tabLayout.addTab(imagesTab);
            TabLayout.Tab videosTab = tabLayout.newTab();
            videosTab.setCustomView(R.layout.video_tab_btn);
            tabLayout.addTab(videosTab);
            nx1.k("isImages " + getIntent().getBooleanExtra(
                    "isImages", true));
            // The start page is picked 100 ms later on a Handler bound to this thread, from the
            // isImages extra. Its default of true opens the images page when the extra is absent.
            new Handler().postDelayed(() -> {
                nx1.k("isImages start");

                if (getIntent().getBooleanExtra(
                        "isImages", true
                )) {
                    viewPager.setCurrentItem(0);
                    tabLayout.getTabAt(0).select();
                } else {
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                }
            }, 100);
        }
        // 0 is TabLayout's fill gravity, so the tabs share the full width.
        tabLayout.setTabGravity(0);

        // The special names get no pager, so pagerAdapter stays null there and save, which reads
        // it, serves the tabbed layouts only.
        if (folderName.equals("Voices") || folderName.equals("Wallpaper") || folderName.equals("Databases") || folderName.equals("Profile Photos")) {
            pd.dismiss();
        } else {
            // The page count follows the tabs added above, which is two in both tab branches.
            pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            pagerAdapter.mediaType = folderName;
            pagerAdapter.folderName = folderPath;
            pagerAdapter.sourceType = folderType;
            viewPager.setAdapter(pagerAdapter);
            pd.dismiss();
            // The first listener moves the tab indicator with swipes; the second resets the
            // selection for the page that comes into view.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                public void onPageScrollStateChanged(int state) {

                }

                // Both buttons are first set back to their normal images, then the selected one
                // gets its pressed image, so only one shows as pressed. Changing page clears
                // selectedPaths and reloads that page's fragment, resetting grid or list selection
                // according to its showGrid.
                public void onPageSelected(int position) {
                    imageButton.setImageResource(R.drawable.image_button);
                    videoButton.setImageResource(R.drawable.video_button);
                    if (position == 0) {
                        tabLayout.getTabAt(0).select();
                        imageButton.setImageResource(R.drawable.image_press_button);
                        selectedPaths.clear();
                        ImagesFragment.loadFiles();
                        if (ImagesFragment.showGrid) {
                            GalleryAdapter.selectionMode = 0;
                            ImagesFragment.gridAdapter.notifyDataSetChanged();
                        } else {
                            ImagesFragment.listAdapter.selectionEnabled = false;
                            ImagesFragment.listAdapter.refresh();
                        }
                    } else {
                        tabLayout.getTabAt(1).select();
                        videoButton.setImageResource(R.drawable.video_press_button);
                        selectedPaths.clear();
                        VideosFragment.loadFiles();
                        if (VideosFragment.showGrid) {
                            GalleryAdapter.selectionMode = 0;
                            VideosFragment.gridAdapter.notifyDataSetChanged();
                        } else {
                            VideosFragment.listAdapter.selectionEnabled = false;
                            VideosFragment.listAdapter.refresh();
                        }
                    }
                }
            });
            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                // Tapping a tab moves the pager to the same position.
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    tabLayout.getTabAt(tab.getPosition()).select();
                }

                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    /**
     * Copies each path in selectedPaths into AppSettings.savePath under its own file name, for the
     * fragment class the pager shows. Afterwards it clears the selection and resets that
     * fragment's grid or list state. Only the class of the fragment from getItem is used; the
     * state it reads is static. With nothing selected it shows a prompt instead. An exception
     * stops the loop at that file, leaving earlier copies in place and showing an error toast.
     */
    public void save(View view) {
        Fragment currentFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (currentFragment instanceof ImagesFragment) {
            if (selectedPaths.size() != 0) {
                ImagesFragment f = (ImagesFragment) currentFragment;
                FileListAdapter adapter = ImagesFragment.listAdapter;
                try {

                    ContentResolver cr = getContentResolver();
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        File yt = new File(selectedPaths.get(i));
                        Uri uri = Uri.fromFile(yt);
                        // Each path becomes a file Uri opened through the ContentResolver.
                        InputStream in = cr.openInputStream(uri);
                        if (Environment.getExternalStorageDirectory() == null) {
                            Log.d("TAG", "Failed to get root");
                        }
                         Log.e("List", "size" + yt.getAbsolutePath());

                        // Make sure the save folder exists.
                        File file = new File(AppSettings.savePath);
                        file.mkdirs();

                        // A file of the same name already in savePath is overwritten, since
                        // FileOutputStream truncates it.
                        FileOutputStream os = new FileOutputStream(file + "/" + yt.getName());
                        Log.e("saveDirect", file + "/" + yt.getName());
                        Log.e("TAG", "Output Stream Opened successfully");
                        byte data[] = new byte[1000];
                        int count;
                        // read returns -1 at end of stream, ending the loop; a 2500-byte file is
                        // copied in writes of 1000, 1000 and 500 bytes.
                        while ((count = in.read(data, 0, 1000)) >= 0) {
                            // write the data
                            os.write(data, 0, count);
                        }

                        os.flush();
                        os.close();
                        in.close();
                    }

                    // Success resets the fragment's selection here, and the same reset runs again
                    // below whatever the outcome.
                    Toast.makeText(this, ImagesFragment.category + " saved Succesfully..", Toast.LENGTH_SHORT).show();
                    if (ImagesFragment.showGrid) {
                        GalleryAdapter.selectionMode = 0;
                        ImagesFragment.gridAdapter.notifyDataSetChanged();
                    } else {
                        ImagesFragment.listAdapter.selectionEnabled = false;
                        ImagesFragment.listAdapter.refresh();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Exception occurred " + e.getMessage());
                    Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "please select Items First...", Toast.LENGTH_SHORT).show();
            }
            // Runs after success, failure or an empty selection, so pressing save always leaves
            // selection mode.
            selectedPaths.clear();
            if (ImagesFragment.showGrid) {
                GalleryAdapter.selectionMode = 0;
                ImagesFragment.gridAdapter.notifyDataSetChanged();
            } else {
                ImagesFragment.listAdapter.selectionEnabled = false;
                ImagesFragment.listAdapter.refresh();
            }
        } else if (currentFragment instanceof VideosFragment) {
            // The videos branch repeats the image steps against VideosFragment's static state.
            if (selectedPaths.size() != 0) {
                VideosFragment f = (VideosFragment) currentFragment;
                FileListAdapter adapter = VideosFragment.listAdapter;
                try {

                    ContentResolver cr = getContentResolver();
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        File yt = new File(selectedPaths.get(i));
                        Uri uri = Uri.fromFile(yt);
                        InputStream in = cr.openInputStream(uri);
                        if (Environment.getExternalStorageDirectory() == null) {
                            Log.e("TAG", "Failed to get root");
                        }

                        // Make sure the save folder exists.
                        File file = new File(AppSettings.savePath);
                        file.mkdirs();

                        FileOutputStream os = new FileOutputStream(file + "/" + yt.getName());
                        Log.e("saveDirect", file + "/" + yt.getName());
                        Log.e("TAG", "Output Stream Opened successfully");
                        byte data[] = new byte[1000];
                        int count;
                        while ((count = in.read(data, 0, 1000)) >= 0) {
                            // write the data
                            os.write(data, 0, count);
                        }

                        os.flush();
                        os.close();
                        in.close();
                    }
                    Toast.makeText(this, VideosFragment.category + " saved Succesfully..", Toast.LENGTH_SHORT).show();
                    if (VideosFragment.showGrid) {
                        GalleryAdapter.selectionMode = 0;
                        VideosFragment.gridAdapter.notifyDataSetChanged();
                    } else {
                        VideosFragment.listAdapter.selectionEnabled = false;
                        VideosFragment.listAdapter.refresh();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "Exception occurred " + e.getMessage());
                    Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "please select Items First...", Toast.LENGTH_SHORT).show();
            }
            selectedPaths.clear();
            if (VideosFragment.showGrid) {
                GalleryAdapter.selectionMode = 0;
                VideosFragment.gridAdapter.notifyDataSetChanged();
            } else {
                VideosFragment.listAdapter.selectionEnabled = false;
                VideosFragment.listAdapter.refresh();
            }
        }
    }
}
