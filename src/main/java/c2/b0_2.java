/*
 * Adds G, which sets all four bounds of a view through setLeftTopRightBottom. The static flag A
 * turns false after the first NoSuchMethodError, and from then on G does nothing.
 */
package c2;

import android.annotation.SuppressLint;
import android.view.View;

public class b0_2 extends a0_2 {

    public static boolean A = true;

    @SuppressLint("NewApi")
    public void G(View view, int left, int top, int right, int bottom) {
        if (A) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                A = false;
            }
        }
    }
}
