// Stand-in for a decompiled Material internal: a text field's text view and the view announcing it.
package input;

import android.view.View;
import android.widget.TextView;

public class FieldState {
    public TextView textView;
    public View viewId;
}
