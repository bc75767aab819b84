package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norbelor.cameraultra.magnifier.MainActivity;

/**
 * Rate now button of the rating dialog.
 */
public final class RateNowClickListener implements View.OnClickListener {
    /**
     * Main activity.
     */
    public final MainActivity activity;

    /**
     * Rate now click listener.
     * @param activity Main activity.
     */
    public RateNowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a star choice the dialog stays open and only shows a prompt.
        if (activity.state == 1) {
            // Four or five stars open the store listing; the web page is the fallback when no app
            // handles market: links.
            if (activity.selectedIndex == 1) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            } else {
                // Any other rating only thanks the user, and nothing is opened.
                Toast.makeText(activity, "Thank you for your Feedback !", Toast.LENGTH_SHORT).show();
            }
            // Dismissed on both rating paths, after the store has been started.
            activity.ratingDialog.dismiss();
        } else {
            Toast.makeText(activity, "Please choose proper rating before rate now", Toast.LENGTH_SHORT).show();
        }
    }
}
