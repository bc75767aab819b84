// Stand-in for a decompiled Cast framework type: the image picker handed to the Cast framework.
package app.cast.remote;

import com.google.android.gms.dynamic.IObjectWrapper;

public class ImagePickerImpl extends ImagePickerStub {
    public final Object picker;

    public ImagePickerImpl(Object picker) {
        this.picker = picker;
    }

    @Override
    public IObjectWrapper getWrappedObject() {
        return null;
    }
}
