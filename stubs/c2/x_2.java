// Stand-in for an obfuscated androidx.transition internal (ViewUtils): the view helper of this
// Android version, and the transition alpha as an animatable property.
package c2;

import android.os.Build;
import android.util.Property;
import android.view.View;

public class x_2 {
    public static final z_2 a = Build.VERSION.SDK_INT >= 29 ? new d0_2()
            : Build.VERSION.SDK_INT >= 23 ? new c0_2()
            : Build.VERSION.SDK_INT >= 22 ? new b0_2() : new a0_2();

    public static final Property<View, Float> b = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return a.C(view);
        }

        @Override
        public void set(View view, Float alpha) {
            a.D(view, alpha);
        }
    };
}
