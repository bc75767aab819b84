package ads2;

import android.app.Activity;

/**
 * Carries the activity an interstitial load chain started from, so each retry loads from it.
 */
public final class AdConfigListener implements BaseAdListener {
    /**
     * Final, so every retry in one chain loads from the same activity.
     */
    public final Activity activity;

    public AdConfigListener(Activity activity) {
        this.activity = activity;
    }
}
