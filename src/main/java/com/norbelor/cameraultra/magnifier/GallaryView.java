/*
 * Shows one saved photo or video, chosen by the path and type extras. onCreate sizes the toolbar
 * and buttons to the screen. It then either loads the image into a zoomable view, or starts the
 * video along with a 10 ms loop in which updateProgress reposts progressUpdater to keep the seek
 * bar and time labels current; onDestroy removes that callback. share and delete are called from
 * the layout with a View; delete confirms in a dialog, removes the file and its media-store row,
 * finishes, and reloads the image and video lists held statically by the fragments.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jsibbold.zoomage.ZoomageView;

import ads2.AdBannerLoader;

import app.filelist.ImagesFragment;
import app.filelist.VideosFragment;
import app.gallery.GalleryAdapter;
import camera.SessionManager;
import camera.ViewMode;
import config.AppSettings;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class GallaryView extends AppCompatActivity {

    /**
     * Built from filePath in onCreate; share uses it to form the FileProvider URI.
     */
    public File mediaFile;
    public android.widget.VideoView videoView;
    public TextView startTimeText;
    public TextView endTimeText, folderNameText;
    public RelativeLayout imageLayout, videoLayout;
    public LinearLayout bottomLayout;
    public ZoomageView imageView;
    /**
     * Expected to be "Images" or "Videos"; any other value skips both setups, and a null value
     * throws at equals.
     */
    public String mediaType;
    public ImageView backButton, deleteButton, playButton;
    public SeekBar seekBar;
    public final Handler handler = new Handler();
    /**
     * Frame grabbed near the start of the video, set only in the video branch; onPause paints it
     * behind the paused video, and it stays null for images.
     */
    public Bitmap frameBitmap;
    public String filePath;

    /**
     * Sends the image through a share intent that grants read permission on the URI. NEW_TASK lets
     * a non-activity context start it, and any failure, such as no app handling the intent, is
     * shown as a toast.
     */
    public static void shareImageFile(Context context, Uri uri) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            context.startActivity(share);
        } catch (Exception e) {
            Toast.makeText(context, "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the media-store row whose DATA column equals the file path. Names ending in jpg or
     * png use the images table, and all others use the video table. The canonical path is matched
     * first; if nothing was deleted and the absolute path differs, for example through a symbolic
     * link, that path is tried as well. A null path does nothing.
     */
    public void deleteFromMediaStore(String path) {
        if (path != null) {
            File file = new File(path);
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            if (path.endsWith("jpg") || path.endsWith("png")) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            String canonicalPath;
            try {
                // getCanonicalPath resolves "." and ".." segments and links; if it fails, the
                // absolute path is used instead, and the second try is then skipped because the
                // two paths are equal.
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            // 1st try
            int countDeleted = getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{canonicalPath});
            if (countDeleted == 0) {
                String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    // 2nd try
                    getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code; results are otherwise ignored.
        Log.e("hello", requestCode + "h");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallary_view);


        RelativeLayout banner = findViewById(R.id.ll_ads);
        AdBannerLoader.showBanner(GallaryView.this, banner);

        bottomLayout = findViewById(R.id.bottomlayout);
        imageView = findViewById(R.id.imageData);
        videoView = findViewById(R.id.video_view);
        deleteButton = findViewById(R.id.delete_story);
        imageLayout = findViewById(R.id.imageViewLayout);
        videoLayout = findViewById(R.id.Video_view_layout);
        playButton = findViewById(R.id.video_view_play);
        backButton = findViewById(R.id.exit_file_scan);
        folderNameText = findViewById(R.id.tool_folder_name);

        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        View tools = findViewById(R.id.tool);
        // The toolbar height scales from 150 px on a 1920-high reference, so a 1280-high screen
        // gives 100 px.
        tools.setLayoutParams(new RelativeLayout.LayoutParams(width, height * 150 / 1920));

        // The back button is 90x90 on a 1080x1920 reference, each axis scaled separately, with a
        // scaled 20 px left margin. A 720-wide screen gives a width of 60 and a margin of 13.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 90 / 1080, height * 90 / 1920);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params2.setMargins(width * 20 / 1080, 0, 0, 0);
        backButton.setLayoutParams(params2);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(width * 100 / 1080, height * 100 / 1920);
        params4.addRule(RelativeLayout.CENTER_IN_PARENT);
        playButton.setLayoutParams(params4);

        Intent intent = getIntent();
        // Both extras are required: filePath goes through substring and mediaType through equals
        // below, so a missing extra throws.
        filePath = intent.getStringExtra("path");
        mediaType = intent.getStringExtra("type");
        Log.e("XXX", "print -" + filePath);
        Log.e("XXX", "print -" + mediaType);

        startTimeText = findViewById(R.id.start_tv);
        endTimeText = findViewById(R.id.end_tv);
        seekBar = findViewById(R.id.seek_player);
        // The seek bar only displays progress; disabling it keeps dragging from moving it.
        seekBar.setEnabled(false);

        // The folder is everything before the last '/'; for example, "/a/b/x.jpg" gives "/a/b".
        // The path must contain '/', or substring throws. Only files in the app folder show the delete
        // button.
        if (filePath.substring(0, filePath.lastIndexOf("/")).equals(AppSettings.appFolderPath)) {
            folderNameText.setText("Saved Stories");
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            folderNameText.setText(R.string.app_name);
        }

        mediaFile = new File(filePath);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The image branch hides the video controls and loads the file URI through Glide into the
        // zoomable view.
        if (mediaType.equals("Images")) {
            videoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

            // Load the image as a drawable request
            RequestManager requestManager = Glide.with(this);
            Uri uri = Uri.fromFile(mediaFile);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            requestBuilder.load(uri).into(imageView);


        } else if (mediaType.equals("Videos")) {
            imageLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            videoView.setVideoPath(mediaFile.getPath());
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    playButton.setImageResource(R.drawable.play_button);
                    seekBar.setProgress(0);
                    // At the end of playback it shows the play icon, resets the bar and posts an
                    // update so the time labels refresh.
                    handler.postDelayed(progressUpdater, 10);
                }
            });

            // Playback starts at once; updateProgress then starts the 10 ms loop, which runs until
            // onDestroy removes it.
            videoView.start();
            updateProgress();
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(mediaFile.getPath());
                // getFrameAtTime takes microseconds, so 1 * 1000 requests the frame near 1 ms, at
                // the very start of the video.
                Bitmap bitmap6fps = mediaMetadataRetriever.getFrameAtTime((long) 1 * 1000);
                frameBitmap = bitmap6fps;
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                // Any failure to read the frame is swallowed, and frameBitmap stays null.
                e.toString();
            }

        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the frame background set by onPause so the video surface shows again,
                // then toggles between play and pause with the matching icon.
                videoView.setBackgroundDrawable(null);
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.play_button);
                } else {
                    videoView.start();
                    playButton.setImageResource(R.drawable.pause_button);

                }
            }
        });
    }

    /**
     * Sets the bar's maximum to the duration and its progress to the current position, and writes
     * both times as mm:ss. It reposts itself through progressUpdater every 10 ms, so the loop
     * continues until onDestroy removes the callback.
     */
    public final void updateProgress() {

        seekBar.setMax(videoView.getDuration());
        // Seconds are the total seconds minus the whole minutes: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, shown as 02:05.
        startTimeText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoView.getCurrentPosition()), TimeUnit.MILLISECONDS.toSeconds(videoView.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoView.getCurrentPosition()))));
        endTimeText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoView.getDuration()), TimeUnit.MILLISECONDS.toSeconds(videoView.getDuration()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoView.getDuration()))));
        seekBar.setProgress(videoView.getCurrentPosition());
        handler.postDelayed(progressUpdater, 10);
    }

    /**
     * Wraps updateProgress so the handler can post it and onDestroy can remove it through the same
     * reference.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops the update loop before the activity is torn down.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    /**
     * Runs for images too, where videoView was given no source. It pauses the video and shows
     * frameBitmap as its background until play is tapped again.
     */
    @Override
    public final void onPause() {
        videoView.pause();
        videoView.setBackgroundDrawable(new BitmapDrawable(frameBitmap));
        playButton.setImageResource(R.drawable.play_button);
        super.onPause();
    }

    /**
     * Files whose path contains jpg or png go through shareImageFile, and all others are shared as
     * video through a chooser. Both use a FileProvider URI under the package name plus
     * ".fileprovider", which throws if the file lies outside the provider's configured paths;
     * errors show as a toast.
     */
    public void share(View view) {

        try {
            if (filePath.contains("jpg") || filePath.contains("png")) {
                shareImageFile(this, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile));
            } else {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        } catch (Exception e) {
            Toast.makeText(view.getContext(), "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds an untitled confirm dialog with a transparent background, sized to the screen width.
     * Cancel only dismisses it; delete removes the file and refreshes the lists.
     */
    public void delete(View v) {

        final Dialog dialog = new Dialog(GallaryView.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete);
        ImageView cancel = dialog.findViewById(R.id.cancy);
        ImageView delete = dialog.findViewById(R.id.dely);
        LinearLayout popTop = dialog.findViewById(R.id.popbox);
        // Both sides scale with the screen width, keeping the 983:709 ratio. A 1080-wide screen
        // gives 983 by 709, and a 720-wide screen gives 655 by 472.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 983 / 1080, getResources().getDisplayMetrics().widthPixels * 709 / 1080);
        popTop.setLayoutParams(params);

        ViewMode.resize(this, cancel, 433, 154);
        ViewMode.resize(this, delete, 433, 154);

        cancel.setOnClickListener(new DismissDialogListener(dialog));

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first, whatever the outcome.
                dialog.dismiss();

                try {
                    File file = new File(filePath);
                    // A missing file does nothing further: no toast is shown, and the activity
                    // stays open.
                    if (file.exists()) {
                        boolean deleted = file.delete();
                        if (deleted) {
                            Log.e("Delete status", "file Deleted :");
                        } else {
                            Log.e("Delete status", "file not Deleted :");
                            Toast.makeText(GallaryView.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                            // On failure it returns before touching the session list, the media
                            // store or the screen.
                            return;
                        }

                        //remove files info array from session concerning deleted file
                        try {
                            // Removes the entry at index 0 of the session's captured paths,
                            // whichever path it holds; an empty list throws and the error is
                            // ignored.
                            SessionManager.getInstance().capturedPaths.remove(0);
                        } catch (Exception ignore) {
                        }
                        try {
                            // Drops the media-store row for the path; failures are ignored because
                            // the file itself is already deleted.
                            deleteFromMediaStore(filePath);
                        } catch (Exception ignore) {
                        }

                        //finish current Activity
                        if (ViewMode.mode == 0) {
                            finish();
                        } else {
                            finish();
                        }
                        // finish only schedules the close, so the toast and the list refresh below
                        // still run.
                        Toast.makeText(GallaryView.this, "Delete Successfully", Toast.LENGTH_SHORT).show();

                        // refresh the file lists so they reflect the deletion
                        VideosFragment.loadFiles();
                        GalleryAdapter.selectionMode = 0;
                        // Uses the fragments' static adapters; if they do not exist, the exception
                        // is swallowed by the outer catch.
                        VideosFragment.gridAdapter.notifyDataSetChanged();

                        ImagesFragment.loadFiles();
                        ImagesFragment.gridAdapter.notifyDataSetChanged();


                    }

                } catch (Exception e) {
                }
            }
        });
        dialog.show();
    }
}
