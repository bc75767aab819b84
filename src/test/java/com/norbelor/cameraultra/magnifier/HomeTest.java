/*
 * Robolectric tests for the home screen and the settings, about, policy and exit screens: each
 * clicks a control and checks the started intent, permission request, dialog, toast or stored
 * preference. setUp resets the ad statics and builds a fresh MainActivity, so every test starts
 * with an empty started-intent queue. Permission flows either grant camera and audio through the
 * shadow application before clicking, or call onRequestPermissionsResult directly with request
 * code 101 to simulate the user's answer.
 */
package com.norbelor.cameraultra.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.extiapp.MultiSdkThankYouActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads2.AdBannerLoader;
import config.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void setUp() {
        // These ad statics outlive each activity, so they are reset before the home screen is
        // built; otherwise one test's ad state would reach the next.
        AdBannerLoader.interstitialAd = null;
        AdBannerLoader.interShowCount = 1000;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next started intent, or null when none is left; calls must follow the clicks in
     * order.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Grants both camera and audio on the shadow application so a check for either passes without
     * a request.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Returns the resource id a view's drawable was created from, so star and button images can be
     * compared by resource.
     */
    private static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensTheCameraWhenPermissionsAreGranted() {
        grantCamera();
        home.findViewById(R.id.start).performClick();
        assertEquals(CameraActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void startAsksForPermissionsAndOpensTheCameraOnGrant() {
        // With nothing granted, start requests permissions with code 101; the result is then fed
        // back by hand to mimic the user granting both.
        home.findViewById(R.id.start).performClick();
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(CameraActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aDeniedPermissionShowsTheGrantDialog() {
        // One denial out of the two permissions is enough to show the "Grant Permission" dialog
        // and start nothing.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Grant Permission", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertEquals(null, next(home));
    }

    @Test
    public void imagesAndVideosOpenTheGalleryOnTheAppFolder() {
        grantCamera();
        home.findViewById(R.id.btnImage).performClick();
        Intent images = next(home);
        assertEquals(MyGallery.class.getName(), images.getComponent().getClassName());
        // The default passed to getBooleanExtra is the opposite of the expected value, so an
        // absent extra makes the check fail.
        assertTrue(images.getBooleanExtra("isImages", false));
        assertEquals(AppSettings.appFolderPath, images.getStringExtra("path"));
        home.findViewById(R.id.btnVideos).performClick();
        assertFalse(next(home).getBooleanExtra("isImages", true));
    }

    @Test
    public void quitBackSettingsShareAndInfoOpenTheirScreens() {
        home.findViewById(R.id.btnQuitApp).performClick();
        assertEquals(Exit.class.getName(), next(home).getComponent().getClassName());
        // Back goes to the Exit screen as the quit button does, and the home screen stays open.
        home.onBackPressed();
        assertEquals(Exit.class.getName(), next(home).getComponent().getClassName());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.settingButton).performClick();
        assertEquals(SettingsAppActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.shareButton).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is read from the chooser's wrapped intent and must contain the package
        // name.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
        home.findViewById(R.id.infoButton).performClick();
        assertEquals(PolicyActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void ratingDialogFillsStarsAndRatesByThem() {
        // With no star chosen, rate now only toasts and the dialog stays open. Three stars fill
        // star3 but not star4, then thank the user and dismiss. In the second dialog five stars
        // open the store page, and in the third "not now" just dismisses.
        home.findViewById(R.id.rateButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView rateNow = dialog.findViewById(R.id.ratenow);
        rateNow.performClick();
        assertEquals("Please choose proper rating before rate now", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.star3).performClick();
        assertEquals(R.drawable.fill2, drawableRes((ImageView) dialog.findViewById(R.id.star3)));
        assertEquals(R.drawable.empty, drawableRes((ImageView) dialog.findViewById(R.id.star4)));
        rateNow.performClick();
        assertEquals("Thank you for your Feedback !", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.rateButton).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.ratenow).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        home.findViewById(R.id.rateButton).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.notnow).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsScreenOpensEachAction() {
        SettingsAppActivity settings = Robolectric.buildActivity(SettingsAppActivity.class).setup().get();
        settings.findViewById(R.id.btnFeedback).performClick();
        Intent mail = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        settings.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_SEND, next(settings).getAction());
        settings.findViewById(R.id.btnPolicy).performClick();
        assertEquals(PolicyActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.btnAboutMe).performClick();
        assertEquals(AboutActivity.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.btnRateApp).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The language button passes the value "2" to the language screen and finishes settings.
        settings.findViewById(R.id.btnLanguage).performClick();
        Intent language = next(settings);
        assertEquals(LanguageStartActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("2", language.getStringExtra("value"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndPolicyLoadsItsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen shows the version text, and its back button finishes it.
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.btnBack).performClick();
        assertTrue(about.isFinishing());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The policy screen loads the bundled HTML asset into its WebView.
        assertEquals("file:///android_asset/privaci_policy.html", shadowOf((android.webkit.WebView) policy.findViewById(R.id.mWebview)).getLastLoadedUrl());
    }

    @Test
    public void exitRatesOrClosesTheApp() {
        // With no star, rate now toasts. After four stars it stores rate = 1 in the "sp"
        // preferences, opens the store page and resets star4 to empty. Both "not now" here and the
        // OK button on a fresh Exit open the thank-you screen and finish.
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        exit.findViewById(R.id.ratenow).performClick();
        assertEquals("Please choose proper rating before rate now", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.star4).performClick();
        assertEquals(R.drawable.fill2, drawableRes(exit.star4View));
        exit.findViewById(R.id.ratenow).performClick();
        assertEquals(1, exit.getSharedPreferences("sp", 0).getInt("rate", 0));
        assertEquals("market://details?id=" + exit.getPackageName(), next(exit).getDataString());
        assertEquals(R.drawable.empty, drawableRes(exit.star4View));
        exit.findViewById(R.id.notnow).performClick();
        assertEquals(MultiSdkThankYouActivity.class.getName(), next(exit).getComponent().getClassName());
        assertTrue(exit.isFinishing());
        Exit other = Robolectric.buildActivity(Exit.class).setup().get();
        other.okButton.performClick();
        assertEquals(MultiSdkThankYouActivity.class.getName(), next(other).getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
