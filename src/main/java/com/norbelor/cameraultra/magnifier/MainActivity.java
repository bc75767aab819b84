/*
 * Runs a home screen that wires its buttons to listener classes, gates a camera screen and a
 * gallery screen behind runtime permissions and an interstitial ad, and hosts a five-star rating
 * dialog. Opening the camera or the gallery first checks permissions; if any are missing it
 * requests them under code 101 (camera) or 102 (gallery), and onRequestPermissionsResult resumes
 * the same flow once every requested permission is granted. In both paths the next screen starts
 * from the InterstitialResult callback, whether the ad closes or none is available. The rating
 * dialog assigns the star fields and resets state, and setStarImages later updates state and
 * selectedIndex.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import ads2.AdBannerLoader;
import ads2.InterstitialResult;

import config.AppSettings;
import stats.Counter;

import app.ui.handlers.AppSettingsDialogListener;
import app.ui.handlers.DismissDialogClickListener;
import app.ui.handlers.ImagesClickListener;
import app.ui.handlers.MainBackClickListener;
import app.ui.handlers.RateNowClickListener;
import app.ui.handlers.RatingDismissClickListener;
import app.ui.handlers.SettingsClickListener;
import app.ui.handlers.Star1ClickListener;
import app.ui.handlers.Star2ClickListener;
import app.ui.handlers.Star3ClickListener;
import app.ui.handlers.Star4ClickListener;
import app.ui.handlers.Star5ClickListener;
import app.ui.handlers.StartSuperZoomClickListener;
import app.ui.handlers.VideosClickListener;

public class MainActivity extends AppCompatActivity {
    public RelativeLayout startButton;
    public RelativeLayout imageButton;
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fourthStar;
    public ImageView fifthStar;
    /**
     * Written only by setStarImages; it keeps its old value when the rating dialog is reopened,
     * since rateApp resets state but not this.
     */
    public int selectedIndex;
    /**
     * Stored by checkPermissionsForGallery so that the code-102 permission result, which gets no
     * such argument, can pass the same images-or-videos choice to MyGallery.
     */
    public boolean isImages = false;
    /**
     * Set to this activity in onCreate.
     */
    public MainActivity activity;
    /**
     * Replaced by a new Dialog on every rateApp call.
     */
    public Dialog ratingDialog;
    /**
     * Drawable ids for the unselected and selected star images.
     */
    public final int emptyImage = R.drawable.empty;
    public final int fillImage = R.drawable.fill2;
    /**
     * 0 when the rating dialog has just been opened, 1 once setStarImages has run.
     */
    public int state = 0;

    /**
     * Sets the five star images in order and records index as the selection. The star fields are
     * assigned only in rateApp, so this needs the rating dialog to have been opened first. For
     * example, passing fillImage three times, then emptyImage twice, with index 3 shows three
     * filled stars and stores 3.
     */
    public final void setStarImages(int first, int second, int third, int fourth, int fifth, int index) {
        state = 1;
        selectedIndex = index;
        firstStar.setImageResource(first);
        secondStar.setImageResource(second);
        thirdStar.setImageResource(third);
        fourthStar.setImageResource(fourth);
        fifthStar.setImageResource(fifth);
    }

    /**
     * On API 33 and above only CAMERA and RECORD_AUDIO are requested; below that, external storage
     * read and write are requested too. Request code 101 routes the answer to the camera branch of
     * onRequestPermissionsResult.
     */
    public final void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO,
            }, 101);
        } else {
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO,
            }, 101);
        }
    }

    /**
     * Requests the same permission sets as requestCameraPermissions but under code 102, so a full
     * grant opens MyGallery instead of CameraActivity.
     */
    public final void requestGalleryPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO,
            }, 102);
        } else {
            requestPermissions(new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.RECORD_AUDIO,
            }, 102);
        }
    }

    /**
     * Checks the same API-dependent permission set as requestGalleryPermissions. When something is
     * missing it prompts and stops, leaving the gallery to be opened by the permission result.
     * When all are granted, it shows an interstitial and opens MyGallery from either callback.
     */
    public final void checkPermissionsForGallery(final boolean images) {
        // Saved before any prompt so that onRequestPermissionsResult can reuse it later.
        isImages = images;
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above storage permissions are not checked, so only camera and audio
            // decide whether granted stays true.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestGalleryPermissions();
                granted = false;
            }
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestGalleryPermissions();
            granted = false;
        }

        if (granted) {
            // The gallery is never started directly here; it opens only after the interstitial is
            // closed or reported unavailable.
            AdBannerLoader.showInterstitial(this, true, new InterstitialResult() {
                @Override
                public final void onAdClosed() {
                    if (Counter.count == 0) {
                        Intent intent = new Intent(MainActivity.this,
                                MyGallery.class);
                        // Every MyGallery launch in this class sets the same four extras. "path"
                        // is AppSettings.storagePath joined directly to the app name string, with
                        // no separator added here, and "isImages" carries the images-or-videos
                        // choice.
                        intent.putExtra("Name", "Recent Story");
                        intent.putExtra("path", AppSettings.storagePath + MainActivity.this.getString(R.string.app_name));
                        intent.putExtra("type", "Status_Type");
                        intent.putExtra("isImages", images);
                        MainActivity.this.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(MainActivity.this,
                            MyGallery.class);
                    intent2.putExtra("Name", "Recent Story");
                    intent2.putExtra("path", AppSettings.storagePath + MainActivity.this.getString(R.string.app_name));
                    intent2.putExtra("type", "Status_Type");
                    intent2.putExtra("isImages", images);
                    MainActivity.this.startActivity(intent2);
                }


                @Override
                public final void onAdUnavailable() {
                    if (Counter.count == 0) {
                        Intent intent = new Intent(MainActivity.this,
                                MyGallery.class);
                        intent.putExtra("Name", "Recent Story");
                        intent.putExtra("path", AppSettings.storagePath + MainActivity.this.getString(R.string.app_name));
                        intent.putExtra("type", "Status_Type");
                        intent.putExtra("isImages", images);
                        MainActivity.this.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(MainActivity.this,
                                MyGallery.class);
                        intent2.putExtra("Name", "Recent Story");
                        intent2.putExtra("path",
                                AppSettings.storagePath + MainActivity.this.getString(R.string.app_name));
                        intent2.putExtra("type", "Status_Type");
                        intent2.putExtra("isImages", images);
                        MainActivity.this.startActivity(intent2);
                    }
                }
            });
        } else {
            requestGalleryPermissions();
        }
    }

    /**
     * Back opens the Exit screen instead of letting the default back handling run.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Exit.class));
    }

    /**
     * Builds the home layout, loads a native ad into fr_ads_native, and attaches a listener object
     * to each main button. Each listener is handed this activity so it can call back into its
     * public methods.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // fullscreen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Keeps a reference to this instance in the public activity field.
        activity = MainActivity.this;
        ImageView shareButton;
        ImageView rateButton;
        ImageView infoButton;
        AdBannerLoader.showNative(MainActivity.this,
                (FrameLayout) findViewById(R.id.fr_ads_native), false, false);
        startButton = (RelativeLayout) findViewById(R.id.start);
        imageButton = (RelativeLayout) findViewById(R.id.btnImage);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        rateButton = (ImageView) findViewById(R.id.rateButton);
        infoButton = (ImageView) findViewById(R.id.infoButton);

        // The start, image, videos, quit and settings buttons each get their own listener class
        // constructed with this activity.
        startButton.setOnClickListener(new StartSuperZoomClickListener(this));
        imageButton.setOnClickListener(new ImagesClickListener(this));
        findViewById(R.id.btnVideos).setOnClickListener(new VideosClickListener(this));
        findViewById(R.id.btnQuitApp).setOnClickListener(new MainBackClickListener(this));
        findViewById(R.id.settingButton).setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Handles answers to both request codes: 101 leads to CameraActivity and 102 leads to
     * MyGallery, each only after every entry in grantResults equals 0
     * (PackageManager.PERMISSION_GRANTED) and an interstitial has finished. An empty grantResults
     * array opens nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // A single non-zero result ends handling without opening any screen.
            if (requestCode == 101 && grantResults.length > 0) {
                for (int grant : grantResults) {
                    Log.e("onRequestPermissionsResult", permissions[grant] + "  " + grantResults[grant]);
                    if (grant != 0) {
                        return;
                    }
                }
                AdBannerLoader.showInterstitial(this, true, new InterstitialResult() {
                    @Override
                    public final void onAdClosed() {
                        MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                    }

                    @Override
                    public final void onAdUnavailable() {
                        MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                    }
                });

            }
            // A code-101 result also reaches this check and returns here, because only code 102
            // continues to the gallery branch.
            if (requestCode != 102 || grantResults.length <= 0) {
                return;
            }
            for (int grant : grantResults) {
                Log.e("onRequestPermissionsResult", permissions[grant] + "  " + grantResults[grant]);

                if (grant != 0) {
                    return;

                }
            }
            // The gallery branch reads the isImages field, because the choice made in
            // checkPermissionsForGallery is not part of the permission callback.
            AdBannerLoader.showInterstitial(this, true, new InterstitialResult() {
                @Override
                public final void onAdClosed() {
                    Intent intent = new Intent(MainActivity.this,
                            MyGallery.class);
                    intent.putExtra("Name", "Recent Story");
                    intent.putExtra("path", AppSettings.storagePath + MainActivity.this.getString(R.string.app_name));
                    intent.putExtra("type", "Status_Type");
                    intent.putExtra("isImages", isImages);
                    MainActivity.this.startActivity(intent);
                }

                @Override
                public final void onAdUnavailable() {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, MyGallery.class)
                            .putExtra("Name", "Recent Story")
                            .putExtra("path", AppSettings.storagePath + MainActivity.this.getString(R.string.app_name))
                            .putExtra("type", "Status_Type")
                            .putExtra("isImages", isImages)
                    );
                }
            });
        } catch (Exception e2) {
            // Any exception thrown while handling the result replaces normal flow with a dialog
            // that points the user to the app settings.
            e2.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Grant Permission");
            builder.setMessage("You have rejected the Storage permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device. Please select \"Go to settings\" to go to application settings in your device.");
            // Allow hands off to AppSettingsDialogListener with this activity, while Deny only
            // dismisses the dialog.
            builder.setPositiveButton("Allow", new AppSettingsDialogListener(MainActivity.this));
            builder.setNeutralButton("Deny", new DismissDialogClickListener());
            builder.create().show();
        }
    }

    /**
     * Opens PolicyActivity; the View argument is not read.
     */
    public void openPrivacyPolicy(View view) {
        startActivity(new Intent(getApplicationContext(), PolicyActivity.class));
    }

    /**
     * Builds a fresh rating dialog on each call, binds its star views to the activity fields, and
     * attaches one listener per star plus Not now and Rate now. Those listeners receive this
     * activity, so they rely on ratingDialog and the star fields assigned here.
     */
    public void rateApp(View view) {
        Dialog dialog = new Dialog(this);
        ratingDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the layout content of the dialog is
        // visible.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ratingDialog.setContentView(R.layout.dialog_rating);
        TextView notNow = ratingDialog.findViewById(R.id.notnow);
        TextView rateNow = ratingDialog.findViewById(R.id.ratenow);
        ImageView imageView = ratingDialog.findViewById(R.id.mygif);
        firstStar = ratingDialog.findViewById(R.id.star1);
        secondStar = ratingDialog.findViewById(R.id.star2);
        thirdStar = ratingDialog.findViewById(R.id.star3);
        fourthStar = ratingDialog.findViewById(R.id.star4);
        fifthStar = ratingDialog.findViewById(R.id.star5);
        // Resets state so that a reopened dialog starts as if no star had been chosen, before any
        // star listener can run.
        state = 0;
        RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        Integer gifResource = R.drawable.rategif;
        RequestBuilder requestBuilder = requestManager.asDrawable();
        // Glide loads the rategif drawable into the GIF view of the dialog.
        requestBuilder.load(gifResource).into(imageView);
        // HideViewRunnable gets the GIF view after 2600 ms on the main thread's handler.
        new Handler().postDelayed(new HideViewRunnable(imageView), 2600);
        notNow.setOnClickListener(new RatingDismissClickListener(this));
        rateNow.setOnClickListener(new RateNowClickListener(this));
        firstStar.setOnClickListener(new Star1ClickListener(this));
        secondStar.setOnClickListener(new Star2ClickListener(this));
        thirdStar.setOnClickListener(new Star3ClickListener(this));
        fourthStar.setOnClickListener(new Star4ClickListener(this));
        fifthStar.setOnClickListener(new Star5ClickListener(this));

        // Shown only after every listener is attached, so no tap can reach a view that has no
        // handler yet.
        ratingDialog.show();
    }

    /**
     * Sends a plain-text share through the system chooser. The subject and body are built from the
     * app name string, and the store link uses getPackageName. Any exception, such as no app being
     * able to handle the intent, is swallowed and nothing is shown.
     */
    public void shareApp(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "Have a look at " + getString(R.string.app_name) + " app ");
            intent.putExtra("android.intent.extra.TEXT", "Hey Check out this new " + getString(R.string.app_name) + " App - " + getString(R.string.app_name) + " \nAvailable on Google play store,You can also download it from \"https://play.google.com/store/apps/details?id=" + getPackageName() + "\"");
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception unused) {
        }
    }

    /**
     * Opens CameraActivity only when every permission needed for this API level is granted, and
     * only from the interstitial callback. Otherwise it requests permissions under code 101 and
     * returns, leaving onRequestPermissionsResult to continue.
     */
    public void startSuperZoom(View view) {
        // Starts as true and becomes false only when every checked permission is granted.
        boolean missing = true;
        // API 33 and above needs only camera and audio; lower levels also need external storage
        // read and write, matching the sets in requestCameraPermissions.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                missing = false;
            }
            if (missing) {
                requestCameraPermissions();
                requestCameraPermissions();
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                missing = false;
            }
            if (missing) {
                requestCameraPermissions();
                requestCameraPermissions();
                return;
            }
        }
        // The camera screen is started whether the ad is closed or unavailable, so a failed ad
        // load does not block the user.
        AdBannerLoader.showInterstitial(this, true, new InterstitialResult() {
            @Override
            public final void onAdClosed() {
                if (Counter.count == 0) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                } else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                }
            }

            @Override
            public final void onAdUnavailable() {
                if (Counter.count == 0) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                } else {
                    MainActivity.this.startActivity(new Intent(MainActivity.this.getApplicationContext(), CameraActivity.class));
                }
            }
        });


    }
}
