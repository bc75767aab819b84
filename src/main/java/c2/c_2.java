/*
 * When the c callback fires, calls D on x_2.a with the held view and 1.0, then passes itself to
 * the transition's w.
 */
package c2;

import android.view.View;

public final class c_2 extends n_2 {

    public final View a;

    public c_2(View view) {
        a = view;
    }

    @Override
    public final void c(k_2 transition) {
        x_2.a.D(a, 1.0F);
        transition.w(this);
    }
}
