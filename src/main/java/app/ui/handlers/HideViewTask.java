package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

/**
 * Hide view task.
 */
public final class HideViewTask implements Runnable {
    /**
     * View to hide.
     */
    public final ImageView imageView;

    /**
     * Hide view task.
     * @param imageView View to hide.
     */
    public HideViewTask(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Hides the view.
     */
    @Override
    public void run() {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        this.imageView.setVisibility(View.GONE);
    }
}
