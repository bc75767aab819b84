// Stand-in for a decompiled Material internal: an owner that holds a piece of state.
package support;

import ui.accessibility.OwnerRef;

public class StateRef extends OwnerRef {
    public Object state;
}
