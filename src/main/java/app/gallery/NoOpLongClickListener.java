/*
 * Returns false, leaving each long press unconsumed by this handler.
 */
package app.gallery;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
