/*
 * Click handler that dismisses the dialog given at construction, so any view can close it;
 * GallaryView uses it for the delete dialog's cancel button.
 */
package com.norbelor.cameraultra.magnifier;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for dismissing the dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
