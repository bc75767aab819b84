// Stand-in for a decompiled Play services type: an object handed across a binder.
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class Stub extends Binder implements ObjectWrapper {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The wrapper behind a binder of this process; null for anything else. */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
        }
    }
}
