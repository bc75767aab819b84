/*
 * Runs the exit screen, which asks for a star rating before leaving. Each star's click calls
 * setStars, which fills the stars up to that one and sets two shared fields: ratingSelected
 * becomes 1 once any star is tapped, and selectedRating is 1 only for four or five stars. Rate now
 * reads both fields. With no star chosen it asks for one; with a high rating it stores a
 * preference flag and opens the store page; otherwise it thanks the user. Not now and the ok
 * button start the thank-you activity and close this activity and those under it in the task.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.sdk.extiapp.MultiSdkThankYouActivity;

import ads2.AdBannerLoader;

public class Exit extends Activity {

    /**
     * Same object as this, assigned in onCreate, so the inner listeners can use it as their
     * Context.
     */
    public Exit activity;
    public ImageView star1View,star2View,star3View,star4View,star5View;
    /**
     * 1 when the chosen rating is four or five stars and 0 for one to three; rate now opens the
     * store only on 1.
     */
    public int selectedRating;
    public ImageView okButton;
    public LinearLayout bottomLayout ;
    public final int emptyStarRes = R.drawable.empty ;
    public final int filledStarRes = R.drawable.fill2 ;
    /**
     * Takes one drawable per star from left to right, plus the rating flag. It also records that a
     * star was chosen by setting ratingSelected to 1.
     */
    public final void setStars(int star1Res,int star2Res,int star3Res,int star4Res,int star5Res,int selRating){
        ratingSelected = 1 ;
        selectedRating = selRating;
        star1View.setImageResource(star1Res);
        star2View.setImageResource(star2Res);
        star3View.setImageResource(star3Res);
        star4View.setImageResource(star4Res);
        star5View.setImageResource(star5Res);
    }
    /**
     * Clears only the star images; ratingSelected and selectedRating keep their values.
     */
    public final void resetStars(){
        star1View.setImageResource(emptyStarRes);
        star2View.setImageResource(emptyStarRes);
        star3View.setImageResource(emptyStarRes);
        star4View.setImageResource(emptyStarRes);
        star5View.setImageResource(emptyStarRes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_dialog);

        activity = this;

        FrameLayout frameLayout = findViewById(R.id.fr_ads_native);
        AdBannerLoader.showNative(activity, frameLayout, false, false);


        okButton = findViewById(R.id.ivok);
        bottomLayout = findViewById(R.id.lay);
        TextView notNowButton = findViewById(R.id.notnow);
        TextView rateNowButton = findViewById(R.id.ratenow);
        ImageView gifView = findViewById(R.id.mygif);
        star1View = findViewById(R.id.star1);
        star2View = findViewById(R.id.star2);
        star3View = findViewById(R.id.star3);
        star4View = findViewById(R.id.star4);
        star5View = findViewById(R.id.star5);

        // Load the rating gif as a drawable request
        RequestManager requestManager = Glide.with(getApplicationContext());
        // A Drawable request is what lets the rating gif animate inside gifView.
        RequestBuilder requestBuilder = requestManager.asDrawable();
        requestBuilder.load(R.drawable.rategif).into(gifView);
        // Hides the gif view 2600 ms after creation, whether or not Glide has finished loading or
        // playing it.
        new Handler().postDelayed(new HideViewRunnable(gifView), 2600);

        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MultiSdkThankYouActivity.class));
                // finishAffinity closes this activity together with the activities below it in the
                // task, so leaving here ends the app's screens once the thank-you activity has
                // started.
                finishAffinity();
            }
        });
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ratingSelected stays 0 until a star is tapped, so the store branch cannot run
                // before a choice is made.
                if(ratingSelected==1){
                    if(selectedRating==1){

                        // Writes rate=1 to the private "sp" preferences with commit, which saves
                        // synchronously before the store is opened.
                        SharedPreferences.Editor edtr = activity.getSharedPreferences("sp",0).edit();
                        edtr.putInt("rate",1);
                        edtr.commit();

                        // The market scheme opens the store app. If no activity handles it,
                        // startActivity throws and the web page for the same package is opened
                        // instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e){
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                        resetStars();
                    }else{
                        Toast.makeText(activity, "Thank you for your Feedback !", Toast.LENGTH_SHORT).show();
                    }
                    resetStars();
                }else {
                    Toast.makeText(activity, "Please choose proper rating before rate now", Toast.LENGTH_SHORT).show();
                }
            }
        });

        star1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One to three stars pass 0, so rate now only thanks the user; four and five stars
                // pass 1.
                setStars(filledStarRes,emptyStarRes,emptyStarRes,emptyStarRes,emptyStarRes,0);
            }
        });
        star2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStars(filledStarRes,filledStarRes,emptyStarRes,emptyStarRes,emptyStarRes,0);
            }
        });
        star3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStars(filledStarRes,filledStarRes,filledStarRes,emptyStarRes,emptyStarRes,0);
            }
        });
        star4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStars(filledStarRes,filledStarRes,filledStarRes,filledStarRes,emptyStarRes,1);
            }
        });
        star5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStars(filledStarRes,filledStarRes,filledStarRes,filledStarRes,filledStarRes,1);
            }
        });
        // Sizes the ok button against a 1080x1920 reference using integer division. On a 720x1280
        // screen it becomes 720*480/1080 = 320 by 1280*104/1920 = 69 pixels.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 480 / 1080, getResources().getDisplayMetrics().heightPixels * 104 / 1920);
        params2.gravity = Gravity.CENTER;
        okButton.setLayoutParams(params2);

        // The bottom bar uses the same scaling and sits centred at the bottom of its
        // RelativeLayout parent; on a 1080x1920 screen it is exactly 480 by 200.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 480 / 1080, getResources().getDisplayMetrics().heightPixels * 200 / 1920);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(params);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(activity, MultiSdkThankYouActivity.class));
                finishAffinity();

            }
        });

    }

    /**
     * Set to 1 by setStars and not reset by resetStars; rate now reads it to tell whether any star
     * was chosen.
     */
    public int ratingSelected = 0 ;

}
