/*
 * Fills a grid with thumbnails of the given paths and handles taps on them. getView sizes each
 * cell from the screen width, loads the picture through Glide, and draws a border for paths in the
 * shared MyGallery.selectedPaths while the static selectionMode is 1. onItemClick either toggles a
 * path in that list and redraws, or opens the file: in another app chosen by MIME type, or in
 * GallaryView when sourceType is "Status_Type".
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.norbelor.cameraultra.magnifier.GallaryView;
import com.norbelor.cameraultra.magnifier.MyGallery;
import com.norbelor.cameraultra.magnifier.R;

import camera.ViewMode;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class GalleryAdapter extends ArrayAdapter<String> {
    public final Context context;
    public ArrayList<String> items = new ArrayList<>();
    public final String mediaType;
    public final String sourceType;

    /**
     * Static, so every GalleryAdapter instance shares one mode; the code treats only the value 1
     * as selection mode.
     */
    public static int selectionMode = 0;

    /**
     * The same list goes both to ArrayAdapter and to items, so the item count and getView read one
     * list.
     */
    public GalleryAdapter(Context context, ArrayList items, String mediaType, String sourceType) {
        super(context, R.layout.gallarydirectory, items);
        this.context = context;
        this.items = items;
        this.sourceType = sourceType;
        this.mediaType = mediaType;
    }

    @SuppressLint("PrivateApi")
    public static void onItemClick(GalleryAdapter adapter, ImageView imageView, String path) {
        // In selection mode a tap adds the path if absent and removes it if present. Removing also
        // clears the tapped border right away, and notifyDataSetChanged redraws every cell so
        // getView re-applies the frame to selected paths.
        if (selectionMode == 1) {
            ArrayList<String> selectedImages = MyGallery.selectedPaths;
            if (!selectedImages.contains(path)) {
                selectedImages.add(path);
            } else {
                selectedImages.remove(path);
                imageView.setImageResource(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Set before either way of opening the file.
            ViewMode.mode = 1;
            if (!adapter.sourceType.equals("Status_Type")) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                File file = new File(path);
                String extension = null;
                String mimeType;
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.fromFile(file);
                String url = file.toString();
                String type;
                // Derives the extension by cutting the path at the first "?", taking the text
                // after the last ".", cutting that at "%" and "/", and lowercasing it. Example:
                // "/sdcard/DCIM/a.JPG" gives "jpg". A path with no "." leaves extension null.
                if (url.indexOf("?") > -1) {
                    url = url.substring(0, url.indexOf("?"));
                }
                if (url.lastIndexOf(".") != -1) {
                    type = url.substring(url.lastIndexOf(".") + 1);
                    if (type.indexOf("%") > -1) {
                        type = type.substring(0, type.indexOf("%"));
                    }
                    if (type.indexOf("/") > -1) {
                        type = type.substring(0, type.indexOf("/"));
                    }
                    extension = type.toLowerCase();
                }
                // MimeTypeMap turns the extension into a type, for example "jpg" into
                // "image/jpeg"; the intent is matched against that type.
                mimeType = mime.getMimeTypeFromExtension(extension);

                intent.setDataAndType(data, mimeType);
                // NEW_TASK lets the viewer start from the adapter's context as a separate task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    adapter.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(adapter.context, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                }
            } else {
                // Status items stay inside the app: GallaryView receives the path and the
                // adapter's media type as extras.
                Intent intent = new Intent(adapter.context, GallaryView.class);
                intent.putExtra("path", path);
                intent.putExtra("type", adapter.mediaType);
                adapter.context.startActivity(intent);
            }
        }
    }


    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        // Reuses a recycled cell when one is offered, otherwise inflates a new one without a
        // parent.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.gallarydirectory, null);
        }
        final ImageView borderImage = view.findViewById(R.id.border_img);
        final ImageView gridImage = view.findViewById(R.id.grid_image);
        final ImageView videoPlaceholder = view.findViewById(R.id.video_placeholder);
        @SuppressWarnings("unused") final RelativeLayout photoContainer = view.findViewById(R.id.rel);
        final RelativeLayout container = view.findViewById(R.id.container_photo);
        final int w = context.getResources().getDisplayMetrics().widthPixels;
        final int h = context.getResources().getDisplayMetrics().heightPixels;
        // Both dimensions derive from the width, keeping a 498:696 ratio on any screen; a 720 px
        // wide screen gets 332 by 464 px.
        container.setLayoutParams(new RelativeLayout.LayoutParams(498 * w / 1080, 696 * w / 1080));
        ((RelativeLayout.LayoutParams) container.getLayoutParams()).setMargins(0, 25 * h / 1920, 0, 0);
        gridImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final String path = items.get(position);
        final File file = new File(path);
        // Images load by file Uri under a plain frame overlay, videos load by path string under a
        // play overlay, and any other media type loads no picture.
        switch (mediaType) {
            case "Images":
                videoPlaceholder.setImageResource(R.drawable.frame);
                RequestManager imageRequests = Glide.with(context);
                Uri uri = Uri.fromFile(file);
                RequestBuilder<Drawable> imageRequest = imageRequests.asDrawable();
                imageRequest.load(uri).into(gridImage);
                break;

            case "Videos":
                videoPlaceholder.setImageResource(R.drawable.play_frame);
                RequestManager videoRequests = Glide.with(context);
                videoRequests.asDrawable()
                        .load(path).into(gridImage);
                break;

            default:
                break;
        }

        // Outside selection mode the border is hidden; inside it, the frame shows only for paths
        // in the shared list.
        if (selectionMode == 1) {
            if (!MyGallery.selectedPaths.contains(path)) {
                borderImage.setImageResource(0);
            } else {
                borderImage.setImageResource(R.drawable.frame);
            }
            borderImage.setVisibility(View.VISIBLE);
        } else {
            borderImage.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled cell always reports the path it
        // currently shows.
        gridImage.setOnClickListener(new ItemClickListener(this, borderImage, path));
        return view;
    }

}
