/*
 * Click listener that opens the settings activity from the main activity.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norbelor.cameraultra.magnifier.MainActivity;
import com.norbelor.cameraultra.magnifier.SettingsAppActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Context context = activity;

        // The intent's target is built from the application context, but the activity itself
        // starts it.
        Intent openSettings = new Intent(context.getApplicationContext(), SettingsAppActivity.class);
        context.startActivity(openSettings);


    }
}
