/*
 * Click handler that ignores every tap it receives.
 */
package app.gallery;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // no-op
    }
}
