// Stand-in for an obfuscated androidx.transition internal (ViewUtilsBase): view properties a
// transition sets, through the public View API.
package c2;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public class z_2 {
    /** Sets the visibility a transition shows. */
    public void u(View view, int visibility) {
        // ViewUtilsBase writes only the visibility flags; setVisibility here also relayouts and
        // notifies.
        view.setVisibility(visibility);
    }

    /** The alpha a transition shows. */
    public float C(View view) {
        return view.getAlpha();
    }

    public void D(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** Turns the matrix from the view's coordinates into the window's. */
    public void E(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            E(parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    /** Turns the matrix from the window's coordinates into the view's. */
    public void F(View view, Matrix matrix) {
        Matrix global = new Matrix();
        E(view, global);
        Matrix inverse = new Matrix();
        if (global.invert(inverse)) {
            matrix.postConcat(inverse);
        }
    }

    public void G(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
