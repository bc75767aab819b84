/*
 * Dialog button listener with an empty body, used as the cancel button of the effect button's
 * color picker.
 */
package com.norbelor.cameraultra.magnifier;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
