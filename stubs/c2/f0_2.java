// Stand-in for an obfuscated androidx.transition internal (Visibility): a transition of views that
// appear or disappear; x is its mode.
package c2;

public class f0_2 extends k_2 {
    public int x = 3;

    /** Captures the view's visibility and parent. */
    public void I(s_2 values) {
        // Unlike Visibility, which also records the view's screen location, this stub does not.
        values.a_4.put("android:visibility:visibility", values.b.getVisibility());
        values.a_4.put("android:visibility:parent", values.b.getParent());
    }

    /** Captures the start values. */
    public void h(s_2 values) {
        I(values);
    }
}
