/*
 * Calls View.transformMatrixToGlobal and transformMatrixToLocal where the runtime provides them.
 * Each static flag starts true and is cleared the first time its call throws NoSuchMethodError.
 * After that, the method returns without touching the matrix, for every instance.
 */
package c2;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class a0_2 extends z_2 {

    public static boolean y = true;
    public static boolean z = true;

    @SuppressLint("NewApi")
    public void E(View view, Matrix matrix) {
        if (y) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                y = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void F(View view, Matrix matrix) {
        if (z) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                z = false;
            }
        }
    }
}
