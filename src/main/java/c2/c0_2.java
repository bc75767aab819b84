/*
 * Sets a view's transition visibility. On API 28 it defers to the inherited u. On other levels it
 * calls setTransitionVisibility until a NoSuchMethodError clears the static flag B, and after that
 * it skips the call.
 */
package c2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class c0_2 extends b0_2 {

    public static boolean B = true;

    @Override
    @SuppressLint("NewApi")
    public void u(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            super.u(view, visibility);
        } else if (B) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                B = false;
            }
        }
    }
}
