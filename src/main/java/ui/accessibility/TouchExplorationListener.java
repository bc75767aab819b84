/*
 * Listener that updates a text field's accessibility live region when touch exploration is turned
 * on or off. equals and hashCode both delegate to the owner, so two listeners built around equal
 * owners count as the same listener. That matters wherever listeners are looked up or removed by
 * equals.
 */
package ui.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import input.FieldState;
import support.StateRef;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final OwnerRef owner;

    public TouchExplorationListener(OwnerRef ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener) obj).owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner is cast to StateRef and its state to FieldState, so any other type fails here
        // with a ClassCastException.
        FieldState fieldState = (FieldState) ((StateRef) this.owner).state;
        TextView textView = fieldState.textView;
        if (textView != null) {
            // Only fields whose input type is 0, meaning not editable as text input, get a live
            // region. A null textView skips the update entirely.
            boolean noInputType = textView.getInputType() == 0;
            if (noInputType) {
                // Live region: assertive while touch exploration is on, polite otherwise.
                int liveRegion = 2;
                if (!enabled) {
                    liveRegion = 1;
                }
                ViewCompat.setAccessibilityLiveRegion(fieldState.viewId, liveRegion);
            }
        }
    }
}
