/*
 * Manages overlayView inside the overlay of overlayHost for the f0_2 stored in d. a removes the
 * view from the overlay. e adds it back only when the view has no parent, and otherwise cancels d.
 * The c callback clears the save_overlay_view tag on savedView, removes the overlay view, and
 * passes itself to the transition's w.
 */
package c2;

import android.view.View;
import android.view.ViewGroup;

import com.norbelor.cameraultra.magnifier.R;

public final class e0_2 extends n_2 {

    public final f0_2 d;
    public final ViewGroup a;
    public final View b;
    public final View c;

    public e0_2(
            f0_2 transition, ViewGroup overlayHost, View overlayView, View savedView) {
        this.d = transition;
        this.a = overlayHost;
        this.b = overlayView;
        this.c = savedView;
    }

    @Override
    public final void a() {
        a.getOverlay().remove(b);
    }

    @Override
    public final void e() {
        if (b.getParent() == null) {
            a.getOverlay().add(b);
        } else {
            d.cancel();
        }
    }

    @Override
    public final void c(k_2 transition) {
        c.setTag(R.id.save_overlay_view, null);
        a.getOverlay().remove(b);
        transition.w(this);
    }
}
