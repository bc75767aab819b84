/*
 * Shows the settings screen and wires each of its buttons to an action: a feedback email chooser,
 * a rating dialog, the language screen, a plain-text share of the store link, and the policy and
 * about screens. The rating dialog is rebuilt on every open. Its star taps record a choice in
 * `selectedRating` and `ratingTarget` through `setStarImages`. The "rate now" handler reads both
 * fields to decide between opening the store, thanking the user, or asking them to pick a star
 * first.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sdk.introsplash.language.LanguageStartActivity;

public class SettingsAppActivity extends AppCompatActivity {
    /**
     * Lets the anonymous listeners below reach the activity, since `this` inside them is the
     * listener object.
     */
    public final SettingsAppActivity activity = this;

    public Dialog ratingDialog;

    public final int emptyStarRes = R.drawable.empty;
    public final int filledStarRes = R.drawable.fill2;
    /**
     * Reset to 0 each time the dialog opens and set to 1 by any star tap, so "rate now" works only
     * after a star has been picked in the current dialog.
     */
    public int selectedRating = 0; // 0 = none chosen yet, 1 = a star was chosen
    /**
     * Is 1 after a 4- or 5-star tap and 0 after a 1-, 2- or 3-star tap. It is not reset on open,
     * but it is only read once `selectedRating` is 1, and that happens only after a fresh star tap
     * has set it.
     */
    public int ratingTarget; // 1 sends the user to the store

    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;


    /**
     * Marks a star as chosen, stores the target and sets all five star images in one call. Each
     * star's listener passes the full fill pattern, so tapping a lower star after a higher one
     * clears the higher ones.
     */
    public final void setStarImages(int star1Res, int star2Res, int star3Res, int star4Res, int star5Res, int ratingT){
        selectedRating = 1;
        ratingTarget = ratingT;
        star1.setImageResource(star1Res);
        star2.setImageResource(star2Res);
        star3.setImageResource(star3Res);
        star4.setImageResource(star4Res);
        star5.setImageResource(star5Res);
    }

    /**
     * Builds a new dialog on each call and rebinds the five star fields to that dialog's views, so
     * the fields always refer to the dialog currently shown.
     */
    public final void showRatingDialog(Context context){
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Gives the dialog window a transparent background, so nothing but the inflated layout is
        // drawn.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.setContentView(R.layout.dialog_rating);
        TextView no_btn = (TextView) ratingDialog.findViewById(R.id.notnow);
        TextView yes_btn = (TextView) ratingDialog.findViewById(R.id.ratenow);
        ImageView mygif = (ImageView) ratingDialog.findViewById(R.id.mygif);


        star1 = (ImageView) ratingDialog.findViewById(R.id.star1);
        star2 = (ImageView) ratingDialog.findViewById(R.id.star2);
        star3 = (ImageView) ratingDialog.findViewById(R.id.star3);
        star4 = (ImageView) ratingDialog.findViewById(R.id.star4);
        star5 = (ImageView) ratingDialog.findViewById(R.id.star5);

        selectedRating = 0;

        // Loads the drawable into the dialog's image view through Glide, using the caller's
        // context for the request.
        Glide.with(context)
                .load(R.drawable.rategif)
                .into(mygif);
        // Posts a `HideViewRunnable` built with the image view to run 2600 ms later on this
        // thread's looper.
        new Handler().postDelayed(new HideViewRunnable(mygif), 2600);

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
            }
        });
        yes_btn.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no star chosen, the dialog stays open and a toast asks for a rating; with a
                // star chosen, the dialog closes after either the store or the thank-you path.
                if (selectedRating == 1) {
                    if (ratingTarget == 1) {
                        try {
                            Context context = activity;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        }
                    }
                    else{
                        Context context = activity;
                        Toast.makeText(context, "Thank you for your Feedback !", Toast.LENGTH_SHORT).show();
                    }
                    ratingDialog.dismiss();
                }
                else{
                    Context context = activity;
                    Toast.makeText(context, "Please choose proper rating before rate now", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping star 2 gives filled, filled, empty, empty, empty with
                // target 0, so "rate now" shows the thank-you toast instead of opening the store.
                setStarImages(filledStarRes, emptyStarRes, emptyStarRes, emptyStarRes, emptyStarRes, 0);
            }
        });

        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStarImages(filledStarRes, filledStarRes, emptyStarRes, emptyStarRes, emptyStarRes, 0);
            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStarImages(filledStarRes, filledStarRes, filledStarRes, emptyStarRes, emptyStarRes, 0);
            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 4- and 5-star taps pass target 1, which sends "rate now" to the store.
                setStarImages(filledStarRes, filledStarRes, filledStarRes, filledStarRes, emptyStarRes, 1);
            }
        });

        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStarImages(filledStarRes, filledStarRes, filledStarRes, filledStarRes, filledStarRes, 1);
            }
        });


        ratingDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        findViewById(R.id.btnFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsAppActivity settingsActivity = activity;

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback App Volume Booster");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app can take the chooser intent, the ActivityNotFoundException is ignored
                // and the tap has no effect.
                try {
                    settingsActivity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        findViewById(R.id.btnRateApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRatingDialog(activity);
            }
        });

        findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the language screen with the extra "value" set to "2", then closes this
                // screen.
                startActivity(new Intent(getApplicationContext(), LanguageStartActivity.class).putExtra("value", "2"));
                finish();
            }
        });


        findViewById(R.id.btnFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = SettingsAppActivity.this.activity;
                // Builds a web store link from this app's package name and sends it as plain text.
                String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Volume Booster: " + appLink);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike the feedback button, this start has no try/catch around it.
                context.startActivity(shareIntent);
            }
        });

        findViewById(R.id.btnPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsAppActivity settingsActivity = SettingsAppActivity.this;

                settingsActivity.startActivity(new Intent(settingsActivity.getApplicationContext(), PolicyActivity.class));
            }
        });

        findViewById(R.id.btnAboutMe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsAppActivity settingsActivity = SettingsAppActivity.this;

                settingsActivity.startActivity(new Intent(settingsActivity.getApplicationContext(), AboutActivity.class));
            }
        });

    }

    /**
     * Opens the same policy screen as the btnPolicy listener set up in onCreate.
     */
    public void openPrivacyPolicy(View view) {
        startActivity(new Intent(getApplicationContext(), PolicyActivity.class));
    }

    // method to open rating dialog
    public void rateApp(View view) {
        // Opens the same rating dialog as the btnRateApp listener, using this activity as the
        // Glide context.
        showRatingDialog(this);
    }
}
