/*
 * Clickable span that, when clicked, performs its stored accessibility action on the owning node.
 * It passes its span id in the arguments bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package ui.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilitySpan extends ClickableSpan {
    public final int action;
    public final AccessibilityNodeInfoCompat owner;
    public final int spanId;

    public AccessibilitySpan(int spanId, AccessibilityNodeInfoCompat owner, int action) {
        this.spanId = spanId;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The key string must match the one read by whatever handles performAction for this node.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.owner.performAction(this.action, bundle);
    }
}
