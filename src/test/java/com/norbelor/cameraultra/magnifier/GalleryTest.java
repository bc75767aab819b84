/*
 * Robolectric tests that drive the gallery screens (MyGallery, GallaryView, VideoView,
 * ImageVideoSliderActivity) against real files written into the app folder. They check the
 * fragment file lists, started intents, toasts, dialogs and what happened on disk. setUp resets
 * static state that outlives each activity and gives every test an empty folder under its own
 * external storage. The helpers write dated files, open screens with the extras they read, and run
 * the paused main looper. In the listing tests, files are written before the screen opens so they
 * exist when it builds its lists.
 */
package com.norbelor.cameraultra.magnifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import ads2.AdBannerLoader;
import app.filelist.ImagesFragment;
import app.filelist.VideosFragment;
import app.gallery.GalleryAdapter;
import camera.SessionManager;
import config.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File folder;

    @Before
    public void setUp() {
        // These ad statics live across activities and tests, so they are reset here; otherwise one
        // test's ad state would carry into the next.
        AdBannerLoader.interstitialAd = null;
        AdBannerLoader.interShowCount = 1000;
        // Selection and capture collections are static. Without clearing them, paths from an
        // earlier test would stay, for example the twenty added in the save test, and would break
        // counts such as the single selected path asserted later.
        MyGallery.selectedPaths.clear();
        GalleryAdapter.selectionMode = 0;
        SessionManager.getInstance().capturedPaths.clear();
        // As on a phone, the public folders lie within external storage, which the file provider
        // shares; it keeps the roots it read once, and each test has its own storage folder.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // Clearing the provider's static root cache makes it read its roots again against this
        // test's storage directory. Otherwise providerUri would not match the URIs the screens
        // build.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // mkdirs guarantees the folder exists so file() can write into it; the missing-folder test
        // uses a child of it that is never created.
        folder = new File(AppSettings.appFolderPath);
        folder.mkdirs();
    }

    /**
     * Writes the file's own name as its content, so every file is non-empty and distinct, which
     * the byte comparison of the shared copy relies on. The fixed timestamp sets sort order:
     * 2_000_000 ms sorts before 1_000_000 ms when newest comes first.
     */
    private File file(String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task posted to fall due within
     * that window. For example, idleFor(1000) lets work scheduled up to one second ahead run.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next started intent from the shadow's queue, or null when none is left; each call
     * consumes one, so calls must follow the clicks in the same order.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The extras are the ones the gallery reads; isImages picks the starting page (false starts on
     * page 1, as the tab test shows), and the 100 ms idle lets posted work settle before any
     * assertion.
     */
    private MyGallery openGallery(String path, boolean images) {
        Intent intent = new Intent().putExtra("Name", "Recent Story").putExtra("path", path)
                .putExtra("type", "Status_Type").putExtra("isImages", images);
        MyGallery gallery = Robolectric.buildActivity(MyGallery.class, intent).setup().visible().get();
        idleFor(100);
        return gallery;
    }

    /**
     * Builds the expected provider URI from the authority, the "external" root and the file path
     * relative to external storage: with storage at /s, the file /s/Pictures/a.jpg maps to
     * .../external/Pictures/a.jpg.
     */
    private static Uri providerUri(File file) {
        return Uri.parse("content://com.norbelor.cameraultra.magnifier.fileprovider/external"
                + file.getAbsolutePath().substring(Environment.getExternalStorageDirectory().getAbsolutePath().length()));
    }

    /**
     * Counts the entries in /proc/self/fd, one per open descriptor of this process, so a rise
     * after copying shows streams left open; this needs a procfs system such as Linux.
     */
    private static int openFiles() {
        return new File("/proc/self/fd").list().length;
    }

    /**
     * Unlike the video tests, this skips visible(), so no layout pass runs; it is used only where
     * sizes are not checked.
     */
    private GallaryView openViewer(File file, String type) {
        Intent intent = new Intent().putExtra("path", file.getAbsolutePath()).putExtra("type", type);
        return Robolectric.buildActivity(GallaryView.class, intent).setup().get();
    }

    @Test
    public void galleryListsImagesAndVideosNewestFirstWithoutDotFiles() throws Exception {
        // The timestamps interleave images and videos, so each list must be sorted on its own; the
        // dot file is the newest of all yet must not appear, and .jpg and .png both count as
        // images.
        File oldPhoto = file("20200101_000000.jpg", 1_000_000);
        File newPhoto = file("20200102_000000.png", 2_000_000);
        file(".hidden.jpg", 3_000_000);
        File oldVideo = file("20200101_000000.mp4", 1_500_000);
        File newVideo = file("20200103_000000.mp4", 2_500_000);
        openGallery(folder.getAbsolutePath(), true);
        assertEquals(Arrays.asList(newPhoto.getAbsolutePath(), oldPhoto.getAbsolutePath()), ImagesFragment.fileList);
        assertEquals(Arrays.asList(newVideo.getAbsolutePath(), oldVideo.getAbsolutePath()), VideosFragment.fileList);
    }

    @Test
    public void aMissingFolderSaysSo() {
        // A path that does not exist yields the toast and an empty image list instead of a crash.
        openGallery(new File(folder, "missing").getAbsolutePath(), true);
        assertEquals("Please Create Image and Video", ShadowToast.getTextOfLatestToast());
        assertTrue(ImagesFragment.fileList.isEmpty());
    }

    @Test
    public void buttonsAndTabsSwitchPages() {
        // Opening with isImages false starts on page 1; the clicks then check that the buttons and
        // the tabs both move the pager and swap the pressed drawable.
        MyGallery gallery = openGallery(folder.getAbsolutePath(), false);
        ViewPager pager = gallery.viewPager;
        assertEquals(1, pager.getCurrentItem());
        gallery.imageButton.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.image_press_button, shadowOf(gallery.imageButton.getDrawable()).getCreatedFromResId());
        gallery.tabLayout.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.video_press_button, shadowOf(gallery.videoButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAThumbnailOpensTheViewer() throws Exception {
        File photo = file("20200101_000000.jpg", 1_000_000);
        MyGallery gallery = openGallery(folder.getAbsolutePath(), true);
        // The only photo in the folder is the first grid child; tapping it must start GallaryView
        // with its path and type "Images".
        GridView grid = gallery.findViewById(R.id.recived_file_item);
        grid.getChildAt(0).findViewById(R.id.grid_image).performClick();
        Intent viewer = next(gallery);
        assertEquals(GallaryView.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), viewer.getStringExtra("path"));
        assertEquals("Images", viewer.getStringExtra("type"));
    }

    @Test
    public void saveWithNothingSelectedAndBack() {
        MyGallery gallery = openGallery(folder.getAbsolutePath(), true);
        // save takes a View it does not need here, so null is passed; with nothing selected it
        // only toasts.
        gallery.save(null);
        assertEquals("please select Items First...", ShadowToast.getTextOfLatestToast());
        gallery.exitButton.performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void viewerShowsAnImageAndSharesIt() throws Exception {
        File photo = file("20200101_000000.jpg", 1_000_000);
        GallaryView viewer = openViewer(photo, "Images");
        assertEquals(View.VISIBLE, viewer.imageLayout.getVisibility());
        assertEquals(View.GONE, viewer.videoLayout.getVisibility());
        assertEquals(View.VISIBLE, viewer.deleteButton.getVisibility());
        // Sharing an image must send the provider URI, not a file path, and grant read permission
        // so the receiving app can open it.
        viewer.findViewById(R.id.share_story).performClick();
        Intent share = next(viewer);
        assertEquals("image/*", share.getType());
        assertEquals(providerUri(photo), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void viewerPlaysAndPausesAVideo() throws Exception {
        File video = file("20200101_000000.mp4", 1_000_000);
        // visible() is needed here so a layout pass runs and the top, height and bottom checks
        // below see real sizes.
        GallaryView viewer = Robolectric.buildActivity(GallaryView.class, new Intent()
                .putExtra("path", video.getAbsolutePath()).putExtra("type", "Videos")).setup().visible().get();
        assertEquals(View.GONE, viewer.imageLayout.getVisibility());
        // No banner loads here, so the ad row is gone; the video area and its controls stay on screen.
        assertEquals(View.GONE, viewer.findViewById(R.id.ll_ads).getVisibility());
        View screen = viewer.getWindow().getDecorView();
        assertTrue(viewer.videoLayout.getTop() >= viewer.findViewById(R.id.tool).getBottom());
        assertTrue(viewer.videoLayout.getHeight() > 0 && viewer.playButton.getHeight() > 0);
        assertTrue(viewer.findViewById(R.id.bottomlayout).getBottom() <= screen.getHeight());
        assertTrue(viewer.videoView.isPlaying());
        // Each tap on the play button toggles playback and shows the play drawable while paused.
        viewer.playButton.performClick();
        assertFalse(viewer.videoView.isPlaying());
        assertEquals(R.drawable.play_button, shadowOf(viewer.playButton.getDrawable()).getCreatedFromResId());
        viewer.playButton.performClick();
        assertTrue(viewer.videoView.isPlaying());
        viewer.findViewById(R.id.share_story).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(viewer).getAction());
    }

    @Test
    public void viewerDeletesAfterConfirming() throws Exception {
        File photo = file("20200101_000000.jpg", 1_000_000);
        GallaryView viewer = openViewer(photo, "Images");
        // The first confirmation dialog is cancelled and the file must survive; only the second,
        // confirmed with dely, deletes.
        viewer.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancy).performClick();
        assertTrue(photo.exists());
        viewer.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dely).performClick();
        assertFalse(photo.exists());
        // Besides removing the file, the viewer issues a delete against the external images
        // MediaStore table, and this is its first delete statement.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(viewer.getContentResolver()).getDeleteStatements().get(0).getUri());
        assertTrue(viewer.isFinishing());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoScreenSharesACopyAndDeletes() throws Exception {
        File video = file("20200101_000000.mp4", 1_000_000);
        VideoView screen = Robolectric.buildActivity(VideoView.class, new Intent().putExtra("path", video.getAbsolutePath())).setup().get();
        // Sharing copies the video into the hidden .temp subfolder and shares the copy; the
        // chooser wraps the send intent in EXTRA_INTENT.
        screen.share(null);
        File copy = new File(folder, ".temp/" + video.getName());
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(copy.toPath()));
        Intent send = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertEquals(providerUri(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // delete removes the original file, not the copy, and closes the screen.
        screen.delete(null);
        assertFalse(video.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectedThumbnailKeepsItsBorderAfterDeselectAndReselect() throws Exception {
        file("20200101_000000.jpg", 1_000_000);
        MyGallery gallery = openGallery(folder.getAbsolutePath(), true);
        // Selection mode is switched on after opening; three taps select, deselect and select
        // again, so one path remains and the border must show the frame drawable again.
        GalleryAdapter.selectionMode = 1;
        GridView grid = gallery.findViewById(R.id.recived_file_item);
        for (int tap = 0; tap < 3; tap++) {
            grid.getChildAt(0).findViewById(R.id.grid_image).performClick();
            idleFor(100);
        }
        assertEquals(1, MyGallery.selectedPaths.size());
        ImageView border = grid.getChildAt(0).findViewById(R.id.border_img);
        assertEquals(R.drawable.frame, shadowOf(border.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveCopiesTheSelectionAndClosesEveryFile() throws Exception {
        // The gallery opens on an empty folder, and the descriptor count is taken after opening so
        // the screen's own open files are excluded.
        MyGallery gallery = openGallery(folder.getAbsolutePath(), true);
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            // i % 10 gives the day digit and i the seconds suffix: i = 19 gives
            // "20200109_000019.jpg" and i = 5 gives "20200105_00005.jpg", so all twenty names
            // differ.
            MyGallery.selectedPaths.add(file("2020010" + i % 10 + "_0000" + i + ".jpg", 1_000_000).getAbsolutePath());
        }
        gallery.save(null);
        assertEquals("Images saved Succesfully..", ShadowToast.getTextOfLatestToast());
        // On page 1 the same save call copies videos and reports videos instead of images.
        gallery.viewPager.setCurrentItem(1);
        MyGallery.selectedPaths.add(file("20200101_000000.mp4", 1_000_000).getAbsolutePath());
        gallery.save(null);
        assertEquals("Videos saved Succesfully..", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppSettings.savePath, "20200101_000000.mp4").exists());
        assertTrue(new File(AppSettings.savePath, "20200109_000019.jpg").exists());
        // After 21 copies, fewer than ten extra descriptors shows the copy streams were closed,
        // with slack for unrelated descriptors.
        assertTrue(openFiles() < before + 10);
    }

    @Test
    public void viewerThatCannotDeleteSaysSoAndStays() throws Exception {
        // A directory with a child in place of the photo makes the file deletion fail, since
        // File.delete cannot remove a non-empty directory; this drives the failure toast.
        File stuck = new File(folder, "20200101_000000.jpg");
        new File(stuck, "inside").mkdirs();
        GallaryView viewer = openViewer(stuck, "Images");
        viewer.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dely).performClick();
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void closedVideoViewerStopsUpdatingItsProgress() throws Exception {
        File video = file("20200101_000000.mp4", 1_000_000);
        ActivityController<GallaryView> controller = Robolectric.buildActivity(GallaryView.class, new Intent()
                .putExtra("path", video.getAbsolutePath()).putExtra("type", "Videos")).setup();
        GallaryView viewer = controller.get();
        // The progress runnable is posted while the video plays, and destroying the activity must
        // remove every pending copy of it.
        assertTrue(viewer.handler.hasCallbacks(viewer.progressUpdater));
        controller.pause().stop().destroy();
        assertFalse(viewer.handler.hasCallbacks(viewer.progressUpdater));
    }

    @Test
    public void videoScreenPlayButtonComesBackOnATap() throws Exception {
        File video = file("20200101_000000.mp4", 1_000_000);
        VideoView screen = Robolectric.buildActivity(VideoView.class, new Intent().putExtra("path", video.getAbsolutePath())).setup().get();
        // After a tap on play and one second of idle time, the play button is hidden; a tap on the
        // video shows it again.
        screen.video_view_play.performClick();
        idleFor(1000);
        assertEquals(View.GONE, screen.video_view_play.getVisibility());
        screen.video_view.performClick();
        assertEquals(View.VISIBLE, screen.video_view_play.getVisibility());
    }

    @Test
    public void sliderWithAnUnreadableFolderShowsNothing() throws Exception {
        // Replacing the folder with a plain file makes listing it return null, which must give
        // zero pages; the file is deleted at the end because setUp's mkdirs cannot create the
        // folder while a file holds that path.
        folder.delete();
        assertTrue(folder.createNewFile());
        ImageVideoSliderActivity slider = Robolectric.buildActivity(ImageVideoSliderActivity.class).setup().get();
        assertEquals(0, slider.viewPager.getAdapter().getCount());
        folder.delete();
    }

    @Test
    public void sliderPagesThroughPhotosAndVideosAndOpensAVideo() throws Exception {
        file("20200101_000000.jpg", 1_000_000);
        File video = file("20200102_000000.mp4", 2_000_000);
        // The text file is skipped, so only the photo and the video become pages.
        file("notes.txt", 3_000_000);
        ImageVideoSliderActivity slider = Robolectric.buildActivity(ImageVideoSliderActivity.class).setup().visible().get();
        idleFor(10);
        assertEquals(2, slider.viewPager.getAdapter().getCount());
        View videoPage = null;
        // Both pages are attached, so exactly one child must show its play icon, and that one is
        // the video page.
        for (int i = 0; i < slider.viewPager.getChildCount(); i++) {
            View page = slider.viewPager.getChildAt(i);
            if (page.findViewById(R.id.play).getVisibility() == View.VISIBLE) {
                assertEquals(null, videoPage);
                videoPage = page;
            }
        }
        // Tapping the video page's image starts VideoView with that video's path.
        videoPage.findViewById(R.id.imageView).performClick();
        Intent player = next(slider);
        assertEquals(VideoView.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), player.getStringExtra("path"));
    }
}
