/*
 * Lists the files of one directory, newest first, as either a grid or a one-column list. The
 * static loadFiles rebuilds the shared fileList from basePath, filters it by mode and category,
 * and sets showGrid as it goes. Callers must assign basePath, mode and category before the view is
 * created. onCreateView stores the activity and runs loadFiles, then shows either the GridView
 * with a GalleryAdapter or the RecyclerView with a FileListAdapter, each built over fileList.
 * onResume notifies whichever adapter showGrid selects.
 */
package app.filelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.cameraultra.magnifier.MyGallery;
import com.norbelor.cameraultra.magnifier.R;

import filter.FileExtensionFilter;
import app.gallery.FileListAdapter;
import app.gallery.GalleryAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class ImagesFragment extends Fragment {

    /**
     * These fields are static, so every instance and every caller of loadFiles share the same
     * list, adapters, settings and context.
     */
    public static GalleryAdapter gridAdapter;
    public static FileListAdapter listAdapter;
    public static final ArrayList<String> fileList = new ArrayList<>();
    /**
     * loadFiles calls equals on mode, and calls it on category unless mode is "Status_Type", so
     * these must be non-null whenever basePath names a directory with visible files.
     */
    public static String basePath, mode, category;
    public static FileExtensionFilter mediaFilter;
    /**
     * Holds the activity from the last onCreateView; loadFiles needs it for its toast.
     */
    public static Context context;

    public GridView gridView;
    public RecyclerView recyclerView;

    /**
     * The last visible file that loadFiles examines sets this flag; when no such file is examined,
     * the previous value stays.
     */
    public static boolean showGrid = true;

    public ImagesFragment() {
    }

    /**
     * Clears MyGallery.selectedPaths along with the list, so each refill starts with no selection;
     * with a null basePath it only clears.
     */
    public static void loadFiles() {
        if (fileList != null) {
            fileList.clear();
        }
        if (MyGallery.selectedPaths != null) {
            MyGallery.selectedPaths.clear();
        }
        if (basePath != null) {
            File targetDirector = new File(basePath);
            mediaFilter = new FileExtensionFilter();

            // listFiles returns null when the path is not a readable directory; a toast is then
            // shown and the method returns with the list left empty.
            File[] files = targetDirector.listFiles();
            if (files == null) {
                Toast.makeText(context, "Please Create Image and Video", Toast.LENGTH_LONG).show();
            } else {
                // Newest files first
                Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            }

            if (files == null) {
                return;
            }
            // After the sort a file modified at time 200 comes before one modified at 100, so
            // fileList keeps newest-first order.
            for (int i = 0; i < files.length; i++) {
                Log.e("", "");
                // Skips directories and names starting with a dot, e.g. ".nomedia".
                if (!files[i].isDirectory() && !files[i].getName().substring(0, 1).equals(".")) {

                    // In "Status_Type" mode only files for which mediaFilter.isImage returns true
                    // are added, and showGrid is set only when one is found.
                    if (mode.equals("Status_Type")) {
                        if (mediaFilter.isImage(files[i])) {
                            showGrid = true;
                            fileList.add(files[i].getAbsolutePath());
                        }
                    } else if (category.equals("Recent Story") ||
                            category.equals("Images") ||
                            category.equals("Videos") ||
                            category.equals("Gifs") ||
                            category.equals("Profile Photos") ||
                            category.equals("Wallpaper")) {

                        showGrid = true;
                        Log.e("hello", "gello");
                        fileList.add(files[i].getAbsolutePath());

                    } else {
                        // Any category outside the listed ones switches to the list view and
                        // leaves out paths ending in "opus": "a.opus" is skipped, "a.mp3" is
                        // added.
                        showGrid = false;
                        if (!files[i].getAbsolutePath().endsWith("opus")) {
                            Log.e("hello", "==" + category);
                            fileList.add(files[i].getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    @SuppressLint({"WrongConstant", "MissingSuperCall"})
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recived__file, container, false);
        // Assigned before loadFiles runs, so its toast has a context.
        context = getActivity();
        gridView = root.findViewById(R.id.recived_file_item);
        recyclerView = root.findViewById(R.id.list_recived_file_item);

        // On API 24 and above, StrictMode.disableDeathOnFileUriExposure is looked up and invoked
        // by reflection with a null receiver, since it is static; any failure is printed and then
        // ignored.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // loadFiles must run before the branch below, because it decides showGrid.
        loadFiles();
        if (showGrid) {
            gridView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            gridAdapter = new GalleryAdapter(getActivity(), fileList, category, mode);
            gridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();

        } else {
            gridView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            listAdapter = new FileListAdapter(getActivity(), fileList, category);
            recyclerView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects the adapter that matches the current showGrid to have been built by onCreateView.
     */
    @Override
    public final void onResume() {

        if (showGrid) {
            gridAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
