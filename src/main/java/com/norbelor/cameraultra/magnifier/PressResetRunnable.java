/*
 * Clears a view's pressed state when run; CameraActivity posts it 100 ms after a zoom or
 * amplification button is released.
 */
package com.norbelor.cameraultra.magnifier;

import android.view.View;

public final class PressResetRunnable implements Runnable {

    public final View view;

    public PressResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setPressed(false);
    }
}
