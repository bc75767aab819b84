/*
 * Plays one video file whose path arrives in the "path" intent extra, with a play/pause button
 * that hides itself after each tap. Toolbar and button sizes are scaled from a 1080x1920 layout to
 * the device's pixel size. Deleting the file closes the screen and reloads the static image and
 * video lists of the gallery fragments. Sharing first copies the video into a ".temp" folder under
 * the app folder. It then sends the copy through the app's FileProvider with a MIME type guessed
 * from its extension.
 */
package com.norbelor.cameraultra.magnifier;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.filelist.ImagesFragment;
import app.filelist.VideosFragment;
import app.gallery.GalleryAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class VideoView extends AppCompatActivity {

    public ImageView share_story, delete_video_button, exit_file_scan, video_view_play;
    public android.widget.VideoView video_view;
    public String video_path;
    /**
     * Built from `video_path` in onCreate; `share` reads this file.
     */
    public File videoFile;
    public TextView folder_name;
    public File share_file;
    /**
     * Stays empty until `share` sets it to the path of the copy it is about to write.
     */
    public String shareCopyPath = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code; no result is acted on.
        Log.e("hello", requestCode+"h");

    }
    /**
     * Does nothing when the file is missing. If it exists, the screen finishes and both fragment
     * lists reload whether or not the delete succeeded. Any exception is only logged.
     */
    public void delete(View view)
    {
        try {
            File myFile = new File(video_path);
            if (myFile.exists()) {

                if (myFile.delete()) {
                    Log.e("Delete status", "file Deleted :");
                } else {
                    Log.e("Delete status", "file not Deleted :");
                }
                finish();
                VideosFragment.loadFiles();
                // Resets the gallery's selection mode before the video grid is told its data
                // changed.
                GalleryAdapter.selectionMode = 0;
                VideosFragment.gridAdapter.notifyDataSetChanged();
                ImagesFragment.loadFiles();
                ImagesFragment.gridAdapter.notifyDataSetChanged();
            }
        }catch (Exception e)
        {
            Log.e("hello", e.getMessage());
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_view);
        share_story = (ImageView)findViewById(R.id.share_story);
        video_view = (android.widget.VideoView)findViewById(R.id.video_view);
        delete_video_button = (ImageView)findViewById(R.id.delete_story);
        RelativeLayout Video_view_layout = (RelativeLayout)findViewById(R.id.Video_view_layout);
        video_view_play = (ImageView)findViewById(R.id.video_view_play);
        exit_file_scan = (ImageView)findViewById(R.id.exit_file_scan);
        share_story = (ImageView)findViewById(R.id.share_story);
        folder_name = (TextView) findViewById(R.id.tool_folder_name);
        // Every size below is the 1080x1920 design value scaled by the screen's pixels with
        // integer division. For example, on a 720x1280 screen the toolbar is 150*1280/1920 = 100
        // px tall, and the delete button is 182*720/1080 = 121 by 118*1280/1920 = 78 px.
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        View tool = findViewById(R.id.tool);
        RelativeLayout.LayoutParams h = new RelativeLayout.LayoutParams(width, height * 150 / 1920);
        tool.setLayoutParams(h);

        LinearLayout.LayoutParams d = new LinearLayout.LayoutParams(width * 182 / 1080, height * 118 / 1920);
        delete_video_button.setLayoutParams(d);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width * 182 / 1080, height * 118 / 1920);
        p.setMargins(0, 0, width * 10 / 1080, 0);
        share_story.setLayoutParams(p);

        RelativeLayout.LayoutParams b = new RelativeLayout.LayoutParams(width * 90 / 1080, height * 90 / 1920);
        b.addRule(RelativeLayout.CENTER_VERTICAL);
        b.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        b.setMargins(width * 20 / 1080, 0, 0, 0);
        exit_file_scan.setLayoutParams(b);


        RelativeLayout.LayoutParams w = new RelativeLayout.LayoutParams(width * 100 / 1080, height * 100 / 1920);
        w.addRule(RelativeLayout.CENTER_IN_PARENT);
        video_view_play.setLayoutParams(w);

        video_path = getIntent().getStringExtra("path");
        // Drops the file name, so "/a/b/clip.mp4" becomes "/a/b", which is compared with the app
        // folder path.
        String folder =video_path.substring(0, video_path.lastIndexOf("/"));
        if(folder.equals(config.AppSettings.appFolderPath))
            delete_video_button.setVisibility(View.VISIBLE);
        else
            folder_name.setText(R.string.app_name);
        videoFile = new File(video_path);
        exit_file_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        video_view.setVideoURI(Uri.parse(video_path));
        // Seeks to 1 ms so a frame is shown before playback starts.
        video_view.seekTo(1);
        video_view_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback and sets the icon to match. In both branches the button is
                // hidden after 1 s; a tap on the video shows it again.
                if (video_view.isPlaying()) {
                    video_view_play.setImageResource(R.drawable.play_button);
                    video_view.pause();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            video_view_play.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {
                    video_view_play.setImageResource(R.drawable.pause_button);
                    video_view.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            video_view_play.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }
        });
        // A tap on the video only shows the play button again; its icon still matches the last
        // toggle.
        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_view_play.setVisibility(View.VISIBLE);
            }
        });



    }
    /**
     * Copies the video into a ".temp" folder under the app folder, then shares the copy through
     * the app's file provider. A failed copy is shown and nothing is shared.
     */
    public void share(View view){
        Uri path_en = Uri.fromFile(videoFile);
        try {
            InputStream in = this.getContentResolver().openInputStream(path_en);
            FileOutputStream out ;

            File root = Environment.getExternalStorageDirectory();
            if (root == null) {
                Log.d("TAG", "Failed to get root");
            }
            File imgStorageDir= new File(config.AppSettings.appFolderPath+ "/.temp");
            imgStorageDir.mkdirs();
            // Takes the original file name, so sharing a clip again overwrites the previous copy
            // in ".temp".
            shareCopyPath = imgStorageDir+"/"+videoFile.getName();
            out = new FileOutputStream(shareCopyPath);
            Log.e("TAG", "Output Stream Opened successfully");
            byte[] buf = new byte[1000];
            int len;
            // Copies 1000 bytes at a time until read returns -1 at end of stream.
            while((len = in.read(buf, 0, buf.length)) >= 0){
                out.write(buf, 0, len);

            }
            out.flush();
            out.close();
            in.close();
        }
        catch(Exception e){
            Log.e("TAG", "Exception occurred " + e.getMessage());
            Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
            // Returns before the share intent is built, so a failed copy shares nothing.
            return;

        }
        share_file = new File(shareCopyPath);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // Works out the extension from the copy's path: text after "?" is cut, then the text after
        // the last dot, cut at any "%" or "/", is lower-cased. For example, "/x/.temp/clip.MP4"
        // gives "mp4". A path with no dot leaves the extension null.
        String url = share_file.toString();
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        int lastDot = url.lastIndexOf(".");
        String extension = null;
        if (lastDot != -1) {
            String temp = url.substring(lastDot + 1);
            if (temp.indexOf("%") > -1) {
                temp = temp.substring(0, temp.indexOf("%"));
            }
            if (temp.indexOf("/") > -1) {
                temp = temp.substring(0, temp.indexOf("/"));
            }
            extension = temp.toLowerCase();
        }

        // The extension is mapped to a MIME type through Android's built-in table, and that type
        // is used as the share intent's type.
        String output_type = mimeTypeMap.getMimeTypeFromExtension(extension);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        i.setType(output_type);
        // FileProvider needs the authority package name + ".fileprovider" to match a provider
        // declared for this app. It throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", share_file));
        // Grants the receiving app temporary read access to the content URI, since it cannot open
        // the app's file directly.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(i, "Share with"));
    }
}
