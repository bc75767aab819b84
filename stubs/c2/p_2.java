// Stand-in for an obfuscated androidx.transition internal (TransitionSet): transitions run
// together (y true) or one after another.
package c2;

import java.util.ArrayList;

public class p_2 extends k_2 {
    public boolean y = true;
    public final ArrayList<k_2> transitions = new ArrayList<>();

    /** Adds a transition to the set. */
    public p_2 I(k_2 transition) {
        // Unlike TransitionSet, this stub neither sets the child's parent nor copies duration.
        transitions.add(transition);
        return this;
    }
}
