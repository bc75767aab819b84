/*
 * Looks up the five child views of an inflated row once, when the holder is created, so
 * FileListAdapter can fill the name, date, icon, selection mark and row container on each bind
 * without searching the view tree again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.cameraultra.magnifier.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView dateView;
    public final ImageView selectedView;
    public final RelativeLayout openView;

    public FileViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.name);
        dateView = view.findViewById(R.id.date_time);
        iconView = view.findViewById(R.id.music_icon);
        selectedView = view.findViewById(R.id.selected_list);
        openView = view.findViewById(R.id.open_file);
    }
}
