/*
 * Color picker selection listener with an empty body, passed to the dialog that the effect button
 * opens.
 */
package com.norbelor.cameraultra.magnifier;

import com.flask.colorpicker.OnColorSelectedListener;

public final class NoOpColorListener implements OnColorSelectedListener {

    public NoOpColorListener() {
    }

    @Override
    public final void onColorSelected(int selectedColor) {
    }
}
