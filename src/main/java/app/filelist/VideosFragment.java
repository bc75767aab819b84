/*
 * Lists files as a grid or a one-column list, newest first. The directory depends on mode:
 * "Status_Type" reads basePath itself and "Send_Recive" reads basePath + "/Sent/". The static
 * loadFiles refills the shared fileList and sets showGrid. onCreateView stores the context, calls
 * loadFiles, then attaches a GalleryAdapter to the GridView or a FileListAdapter to the
 * RecyclerView. Unlike the image list, subdirectories are not skipped, and any exception during
 * loading becomes a toast instead of propagating.
 */
package app.filelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.cameraultra.magnifier.R;

import filter.FileExtensionFilter;
import app.gallery.FileListAdapter;
import app.gallery.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideosFragment extends Fragment {

    /**
     * These fields are static, so all instances share them; mode, category and basePath must be
     * set before onCreateView.
     */
    public static GalleryAdapter gridAdapter;
    public static FileListAdapter listAdapter;
    public static final ArrayList<String> fileList = new ArrayList<>();
    public static String mode, category, basePath;
    public static FileExtensionFilter mediaFilter;
    public GridView gridView;
    public RecyclerView recyclerView;
    public static Context context;

    public static boolean showGrid = true;

    public VideosFragment() {
    }


    /**
     * The list is cleared first, so a failure before the loop leaves it empty, while one inside
     * the loop keeps the entries added so far.
     */
    public static void loadFiles() {
        fileList.clear();
        try {
            // Under any other mode this stays null, and the listFiles call throws a
            // NullPointerException that the catch turns into an "Error:" toast.
            File targetDirectory = null;

            if (mode.equals("Status_Type")) {
                targetDirectory = new File(basePath);
            } else if (mode.equals("Send_Recive")) {
                targetDirectory = new File(basePath + "/Sent/");
            }

            mediaFilter = new FileExtensionFilter();

            // A null result, from a missing or unreadable directory, shows a toast and ends the
            // load with an empty list.
            File[] files = targetDirectory.listFiles();
            if (files == null) {
                Toast.makeText(context, "Please Create Image and Video", Toast.LENGTH_LONG).show();
            } else {
                // Newest files first
                Arrays.sort(files, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            }

            if (files == null) {
                return;
            }

            for (int f = 0; f < files.length; f++) {
                // Only dot-named entries are skipped here, so subdirectories can reach the
                // branches below.
                if (!files[f].getName().substring(0, 1).equals(".")) {
                    // In "Status_Type" mode only entries for which mediaFilter.isVideo returns
                    // true are added.
                    if (mode.equals("Status_Type")) {
                        if (mediaFilter.isVideo(files[f])) {
                            showGrid = true;
                            fileList.add(files[f].getAbsolutePath());

                        }
                    } else if (category.equals("Images") || category.equals("Videos") ||
                            category.equals("Gifs") || category.equals("Profile Photos") || category.equals("Wallpaper")) {

                        showGrid = true;
                        Log.e("hello", "==" + category);
                        fileList.add(files[f].getAbsolutePath());

                    } else {
                        // Other categories select the list view and leave out paths ending in
                        // "opus".
                        showGrid = false;
                        if (!files[f].getAbsolutePath().endsWith("opus")) {
                            Log.e("hello", "==" + category);
                            fileList.add(files[f].getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches a null mode, a null basePath in "Status_Type" mode and any other exception,
            // and reports it as a short toast.
            Toast.makeText(context, "Error: " + e, Toast.LENGTH_SHORT).show();
        }

    }


    @SuppressLint("ResourceAsColor")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"WrongConstant", "ResourceAsColor", "NewApi"})
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sent__file, container, false);
        // Set before loadFiles, which needs it for its toasts.
        context = getActivity();
        gridView = root.findViewById(R.id.sent_file_item);
        recyclerView = root.findViewById(R.id.list_recived_file_item1);



        loadFiles();

        // The showGrid value left by loadFiles picks the visible view, and the other view is set
        // GONE.
        if (showGrid) {
            gridView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            gridAdapter = new GalleryAdapter(getActivity(), fileList, category, mode);
            gridView.setAdapter(gridAdapter);
        } else {
            gridView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            listAdapter = new FileListAdapter(getActivity(), fileList, category);
            recyclerView.setAdapter(listAdapter);
        }
        return root;
    }


}
