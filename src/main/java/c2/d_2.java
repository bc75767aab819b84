/*
 * Builds fade animators for a view. h calls I, then records the view's transition alpha, as
 * returned by x_2.a.C, under "android:fade:transitionAlpha". K returns null when the alphas match.
 * Otherwise it applies the start alpha, animates to the end alpha through the x_2.b property, and
 * adds a c_2.
 */
package c2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class d_2 extends f0_2 {

  public d_2() {
  }

  public d_2(int fadingMode) {
    // Rejects any bit above the lowest two: 4 & ~3 is 4, so 4 throws, while 3 & ~3 is 0, so 1, 2
    // and 3 are accepted.
    if ((fadingMode & ~3) != 0) {
      throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
    }
    x = fadingMode;
  }

  @Override
  public final void h(s_2 transitionValues) {
    I(transitionValues);
    transitionValues.a_4.put("android:fade:transitionAlpha", x_2.a.C(transitionValues.b));
  }

  public final ObjectAnimator K(View endView, float startAlpha, float endAlpha) {
    if (startAlpha == endAlpha) {
      return null;
    }

    // The start alpha is applied before the animator exists, so the view already shows it when the
    // animation begins.
    x_2.a.D(endView, startAlpha);
    ObjectAnimator anim = ObjectAnimator.ofFloat(endView, x_2.b, endAlpha);
    anim.addListener(new d_2.a(endView));
    a(new c2.c_2(endView));
    return anim;
  }

  /**
   * Switches the view to a hardware layer during the animation when it has overlapping rendering
   * and no layer yet. b records that switch, so onAnimationEnd only clears a layer this listener
   * set; the end callback also calls D with 1.0.
   */
  public static final class a extends AnimatorListenerAdapter {
    public final View a;
    public boolean b = false;

    public a(View view) {
      a = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
      if (androidx.core.view.ViewCompat.hasOverlappingRendering(a) && a.getLayerType() == View.LAYER_TYPE_NONE) {
        b = true;
        a.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
      x_2.a.D(a, 1.0F);
      if (b) {
        a.setLayerType(View.LAYER_TYPE_NONE, null);
      }
    }
  }
}
