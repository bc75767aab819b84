package app.ui.handlers;

import android.content.DialogInterface;

/**
 * Dismiss dialog click listener.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Dismisses the dialog that received the click.
     *
     * @param dialog The dialog that received the click.
     * @param id     The button that was clicked or the position
     *               of the item clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Closes the dialog whichever button or item was clicked.
        dialog.dismiss();
    }
}
