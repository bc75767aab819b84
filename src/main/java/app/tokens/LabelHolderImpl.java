/*
 * Returns its public label field through getLabel and passes 7 to the zd0 superclass constructor.
 */
package app.tokens;

import com.google.android.gms.internal.ads.zd0;

public final class LabelHolderImpl extends zd0 implements LabelTokenSource {

    public String label;

    public LabelHolderImpl() {
        super(7);
    }

    @Override
    public String getLabel() {
        return label;
    }
}
