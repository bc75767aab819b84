// Stand-in for an obfuscated Google Mobile Ads SDK internal: the loader of the remote ads module.
// There is no remote module here, so no creator binder is ever found.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

public final class m40 {
    public static m40 b(Context context) {
        return new m40();
    }

    public IBinder b(String creatorClassName) {
        return null;
    }
}
