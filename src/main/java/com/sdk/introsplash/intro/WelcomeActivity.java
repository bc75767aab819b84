/*
 * Runs a five-page onboarding carousel in a ViewPager, each page an asset image with a title and
 * text, plus a dot indicator, a skip button and a next/get-started button. onCreate builds the
 * page list, publishes it to SettingsNavigator.introPages, looks up the views and wires
 * SlidePagerAdapter and the listeners. Page changes go through pageChangeListener, which calls
 * updatePageIndicator to redraw the dots and the text. Both buttons end in finishIntro, which
 * either just finishes or, on the default path, opens home directly or after an interstitial,
 * depending on a stored flag and PermissionChecker.
 */
package com.sdk.introsplash.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbelor.cameraultra.magnifier.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ads2.AdBannerLoader;
import app.blur.BlurTransformation;
import app.splash.PrefsKeys;
import base.BaseActivity;
import navigation.IntroPage;
import navigation.OpenHomeCallback;
import navigation.SettingsNavigator;
import permission.PermissionChecker;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    /**
     * Index of the page shown on start; it matches the ViewPager's first item, so the dots and
     * text drawn in onCreate agree with the visible page.
     */
    public static final int DUMMY_INDEX = 0;

    public ViewPager viewPager;

    public LinearLayout dotsContainer;
    public ImageView[] dotViews;
    public TextView skipButton;
    public TextView getStartedButton;
    public TextView titleView;
    public TextView contentView;
    public ImageView blurBackground;
    public ArrayList<IntroPage> pages = new ArrayList<>();


    /**
     * Launch argument from the "value" intent extra. "-1", also used when the extra is missing,
     * selects the full exit in finishIntro; any other string makes finishIntro just call finish.
     */
    public String value = "-1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sdk_activity_intro);

        try {
            // getStringExtra returns null when the extra is absent, which the check below turns
            // into "-1".
            value = getIntent().getStringExtra("value");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (value == null) {
            value = "-1";
        }

        pages = new ArrayList<>();

        pages.add(new IntroPage("intro_01.png",getString(R.string.multi_sdk_title1),getString(R.string.multi_sdk_content1)));
        pages.add(new IntroPage("intro_02.png",getString(R.string.multi_sdk_title2),getString(R.string.multi_sdk_content2)));
        pages.add(new IntroPage("intro_03.png",getString(R.string.multi_sdk_title3),getString(R.string.multi_sdk_content3)));
        pages.add(new IntroPage("intro_04.png",getString(R.string.multi_sdk_title4),getString(R.string.multi_sdk_content4)));
        pages.add(new IntroPage("intro_05.png",getString(R.string.multi_sdk_title5),getString(R.string.multi_sdk_content5)));

        // The list goes through the static SettingsNavigator.introPages and is read back from it;
        // an empty list would end the intro at once, before any view is looked up or the ad
        // requested.
        SettingsNavigator.introPages = pages;
        if (SettingsNavigator.introPages.size() == 0) {
            finishIntro();
            return;
        }
        else {
            pages = SettingsNavigator.introPages;
        }
        AdBannerLoader.showNative(this, (FrameLayout) findViewById(R.id.ads_container), true,true);

        viewPager = findViewById(R.id.view_pager2);
        dotsContainer =  findViewById(R.id.layoutDots);
        skipButton =  findViewById(R.id.btnSkip);
        getStartedButton = findViewById(R.id.btn_get_started);
        titleView =  findViewById(R.id.tv_title);
        contentView =  findViewById(R.id.tv_content);
        blurBackground = findViewById(R.id.imgBgBlur);

        // Must follow the findViewById calls, since it writes into dotsContainer, titleView and
        // contentView; it also creates dotViews, which the get-started handler reads.
        updatePageIndicator(DUMMY_INDEX);

        Window win = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds,
        // hence this flag first.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

        // Set Adapter
        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter();
        viewPager.setAdapter(slidePagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Skip

        if (SettingsNavigator.showSkip) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finishIntro();
            }
        });

        // Get started
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dotViews is rebuilt on every page change with one dot per page, so its length
                // equals the page count. With five pages, from index 2 current is 3 and the pager
                // moves on; from index 4 current is 5, not below 5, so the intro ends.
                int current = viewPager.getCurrentItem() + 1;
                if (current < dotViews.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                   finishIntro();
                }
            }
        });

    }

    /**
     * Exits the intro. With a non-default value it only finishes. Otherwise it reads
     * "ShowActivityPermission", which is false when never written and which SplashActivity writes
     * as false on each launch. When that flag is false, or when PermissionChecker.hasPermissions
     * succeeds, it calls SettingsNavigator.openHome; otherwise it shows an interstitial whose
     * result goes to OpenHomeCallback.
     */
    public final void finishIntro() {
        if (!value.equalsIgnoreCase("-1")) {
            finish();
        } else {
            SharedPreferences prefs = self.getSharedPreferences(PrefsKeys.PREFS_NAME, MODE_PRIVATE);

            if (prefs.getBoolean("ShowActivityPermission", false)) {

                if (PermissionChecker.hasPermissions(self)) {

                    SettingsNavigator.openHome(this);

                } else {

                    Class homeActivity = SettingsNavigator.homeActivity;
                    AdBannerLoader.interstitialDelay = 1000;
                    AdBannerLoader.showInterstitial(this,true, new OpenHomeCallback(this));
                }
            } else {
                SettingsNavigator.openHome(this);
            }
        }
    }

    /**
     * Rebuilds the whole indicator on each call: it clears dotsContainer and creates one ImageView
     * per page with 10 px side padding. Only the dot at currentPage gets the selected drawable,
     * and that page's title and content are copied into the text views. An index outside 0..size-1
     * leaves every dot unselected and the text unchanged.
     */
    public final void updatePageIndicator(int currentPage) {
        dotViews = new ImageView[pages.size()];
        dotsContainer.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
           dotViews[i] = new ImageView(this);
            dotViews[i].setPadding(10, 0, 10, 0);
            if (currentPage == i) {
                titleView.setText(pages.get(i).title);
                contentView.setText(pages.get(i).content);
                dotViews[i].setImageResource(R.drawable.sdk_ads_ic_dot_selected);
            } else {
                dotViews[i].setImageResource(R.drawable.sdk_ads_ic_dot_not_select);
            }
            dotsContainer.addView(dotViews[i]);
        }
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        // Refreshes the dots and buttons for the selected page
        @Override
        public void onPageSelected(int position) {
            updatePageIndicator(position);
            // The last index is size - 1, so with five pages position 4 shows the get-started
            // label and always hides skip; earlier pages show the next label and follow
            // SettingsNavigator.showSkip.
            if (position == pages.size() - 1) {
                getStartedButton.setText(getString(R.string.multi_sdk_get_started));
                skipButton.setVisibility(View.GONE);
            } else {
                getStartedButton.setText(getString(R.string.multi_sdk_next));
                if (SettingsNavigator.showSkip) {
                    skipButton.setVisibility(View.VISIBLE);
                } else {
                    skipButton.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Pager adapter over pages. Each page view is its own key object, which is why
     * isViewFromObject compares by identity and destroyItem casts the object back to View.
     */
    public final class SlidePagerAdapter extends PagerAdapter {

        // Number of pages
        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        // Removes a page view from the container
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Inflates a page and loads its image from the assets
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added to the container by hand at the end, so
            // the returned view is both the page and its key for isViewFromObject.
            LayoutInflater pageLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pageView = pageLayoutInflater.inflate(R.layout.sdk_ads_item_slide_layout, container, false);
            ImageView pageImage = pageView.findViewById(R.id.im_LogoSlide);
            String lastOfLink = pages.get(position).imageName;
            // Images load from the APK assets by file name, with a placeholder and an error
            // drawable.
            RequestCreator pageRequest = Picasso.get().load("file:///android_asset/" + lastOfLink);
            pageRequest.placeholder(R.drawable.multisdk_icon_loading_photo);
            pageRequest.error(R.drawable.multisdk_icon_mising_photo);
            pageRequest.into(pageImage);

            // Every instantiated page redraws the one shared background view, with the visible
            // page's image: the pager builds neighbouring pages ahead of time.
            ImageView blurImage = blurBackground;
            String blurBg = pages.get(viewPager.getCurrentItem()).imageName;
            // SplashActivity.onCreate sets this flag to false, so on that launch path the blurred
            // background is not loaded.
            if (SettingsNavigator.useBlurBackground) {
                RequestCreator blurRequest = Picasso.get().load("file:///android_asset/" + blurBg);
                BlurTransformation blurTransformation = new BlurTransformation(self);
                blurRequest.transform(blurTransformation);
                blurRequest.into(blurImage);
            }

            container.addView(pageView);
            return pageView;
        }
    }
}
