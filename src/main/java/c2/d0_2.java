/*
 * Calls the View transition methods directly and skips the NoSuchMethodError flags its
 * superclasses check, including for u on every API level. D and C write and read transition alpha.
 * E and F map a matrix to global or local coordinates. G sets bounds and u sets transition
 * visibility.
 */
package c2;

import android.graphics.Matrix;
import android.view.View;

public final class d0_2 extends c0_2 {

    @Override
    public final void D(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final float C(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void E(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void F(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void G(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void u(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
