// Stand-in for an obfuscated androidx.transition internal (TransitionListenerAdapter): every event
// is ignored unless overridden.
package c2;

public class n_2 {
    /** The transition paused. */
    public void a() {
    }

    /** The transition ended. */
    public void c(k_2 transition) {
    }

    /** The transition resumed. */
    public void e() {
    }
}
