package com.norbelor.cameraultra.magnifier;

import k4.d_2;

/**
 * Listener added to the color picker view; its callback does nothing.
 */
public final class NoOpColorListener implements d_2 {

    public NoOpColorListener() {
    }

    @Override
    public final void a() {
    }
}
