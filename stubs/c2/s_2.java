// Stand-in for an obfuscated androidx.transition internal (TransitionValues): a view and the values
// captured from it.
package c2;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<String, Object> a_4 = new HashMap<>();
    public View b;
}
