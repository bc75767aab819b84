/*
 * Runnable that dismisses the shared AdsHelper loading dialog when it runs.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    public final AdsHelper adsHelper;
    public final Activity activity;

    public DialogDismisser(AdsHelper adsHelper, Activity activity) {
        this.adsHelper = adsHelper;
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog dialog = adsHelper.dialog;
        // Skips dismiss when there is no dialog, it is not showing, or its activity is already
        // destroyed.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed())
            adsHelper.dialog.dismiss();
    }
}
