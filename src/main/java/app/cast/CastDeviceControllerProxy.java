/*
 * Client-side binder proxy tied to the ICastDeviceController descriptor; it declares nothing
 * beyond its constructor.
 */
package app.cast;

import android.os.IBinder;

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.a {
    public CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
