/*
 * Dialog click listener that, whichever button is pressed, opens the system app-details settings
 * screen for this app's own package.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final Context context;

    public AppSettingsDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI has the scheme package and the app's package name as its only part.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
