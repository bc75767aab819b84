package camera;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where the viewer was opened from (0 the camera, 1 the gallery), and the sizing of views drawn
 * for a 1080 x 1920 screen.
 */
public final class ViewMode {
    public static int mode;

    /** Scales a 1080 x 1920 design size to this screen: the width by its width, the height by its height. */
    public static void resize(Activity activity, View view, int width, int height) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Multiplies before dividing, then truncates. A 540 x 960 design on a 720 x 1280 screen
        // gives 360 x 640.
        setSize(view, width * metrics.widthPixels / 1080, height * metrics.heightPixels / 1920);
    }

    /** Scales both sides by the screen width, so the view keeps its shape. */
    public static void resizeByWidth(Activity activity, View view, int width, int height) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Example: 100 x 100 on a 720-wide screen gives 66 x 66.
        setSize(view, width * metrics.widthPixels / 1080, height * metrics.widthPixels / 1080);
    }

    // The view keeps its own kind of LayoutParams, with the rules its parent gave it.
    private static void setSize(View view, int width, int height) {
        // The view must already have LayoutParams, or this throws a NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // setLayoutParams requests a new layout, which changing the fields alone would not.
        view.setLayoutParams(params);
    }
}
