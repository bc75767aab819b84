/*
 * Binds a list of file paths to rows in a RecyclerView, each showing the file's name and
 * last-modified time, with sizes scaled from a 1080 by 1920 reference screen. Selection marks
 * depend on the selectionEnabled flag and on the shared MyGallery.selectedPaths list, and refresh
 * redraws every row after either changes. Taps and long presses on a row get handlers that do
 * nothing.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.cameraultra.magnifier.MyGallery;
import com.norbelor.cameraultra.magnifier.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list, replaced by the constructor's argument; onBindViewHolder casts each element to
     * String, so any other element type throws ClassCastException there.
     */
    public ArrayList paths = new ArrayList<>();
    public final String mediaType;
    public boolean selectionEnabled = false;

    public FileListAdapter(Context context, ArrayList<String> paths, String mediaType) {
        this.context = context;
        this.paths = paths;
        this.mediaType = mediaType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.list_data_layout, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        String apath = (String) paths.get(position);
        File file = new File(apath);
        viewHolder.nameView.setText(file.getName());
        // A missing file reports a lastModified of 0, so its row shows the epoch start in the
        // device's time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        viewHolder.dateView.setText(sdf2.format(file.lastModified()));
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Row height scales the reference 170 px by screen height: on a 720 by 1280 screen, 170 *
        // 1280 / 1920 = 113 px. Multiplying before dividing keeps integer truncation to a single
        // step.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, 170 * height / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        viewHolder.openView.setLayoutParams(layoutParams);

        (layoutParams = new RelativeLayout.LayoutParams(width * 107 / 1080, height * 94 / 1920)).addRule(RelativeLayout.CENTER_VERTICAL);
        viewHolder.iconView.setLayoutParams(layoutParams);

        (layoutParams = new RelativeLayout.LayoutParams(60 * width / 1080, 60 * height / 1920)).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The mark sits at the row's right edge; 60 px at reference size becomes 40 by 40 px on a
        // 720 by 1280 screen.
        viewHolder.selectedView.setLayoutParams(layoutParams);

        switch (mediaType) {
            case "Documents":
            case "Audios":
            case "Voices":
                break;
            default:
                break;
        }

        viewHolder.selectedView.setVisibility(View.VISIBLE);
        // With selection on, a path missing from the shared list gets its mark image cleared; with
        // selection off, the mark is hidden completely.
        if (selectionEnabled) {
            viewHolder.selectedView.setVisibility(View.VISIBLE);
            if (!MyGallery.selectedPaths.contains(apath)) {
                viewHolder.selectedView.setImageBitmap(null);
            }
        } else {
            viewHolder.selectedView.setVisibility(View.GONE);
        }

        viewHolder.openView.setOnLongClickListener(new NoOpLongClickListener());
        viewHolder.openView.setOnClickListener(new NoOpClickListener());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /** Redraws every row, for a new list or a changed selection. */
    public void refresh() {
        notifyDataSetChanged();
    }

}
