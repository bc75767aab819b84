// Stand-in for an obfuscated androidx.transition internal (Transition, as in transition 1.3):
// a transition and the listeners told of its course.
package c2;

import java.util.ArrayList;

public class k_2 {
    public final ArrayList<n_2> listeners = new ArrayList<>();

    /** Adds a listener. */
    public k_2 a(n_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** Removes a listener. */
    public k_2 w(n_2 listener) {
        listeners.remove(listener);
        return this;
    }

    /** Ends the transition early; every listener hears that it ended. */
    public void cancel() {
        // Transition.cancel first cancels running animators and reports a cancel, not an end.
        for (n_2 listener : new ArrayList<>(listeners)) {
            listener.c(this);
        }
    }

    /** Where a transition starts from (Transition.EpicenterCallback). */
    public static class c_2 {
    }
}
