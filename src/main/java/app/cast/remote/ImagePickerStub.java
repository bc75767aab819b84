/*
 * Answers IImagePicker binder transactions with local code. The two image codes read a
 * MediaMetadata from the parcel and reply with the WebImage that MediaImages.pickImage picks from
 * it. Another code returns the wrapped object, and another returns a fixed integer. The stub casts
 * itself to ImagePickerImpl, so every concrete subclass must be that class or a ClassCastException
 * follows.
 */
package app.cast.remote;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ImagePickerStub extends com.google.android.gms.internal.cast.e implements ImagePicker {
    public ImagePickerStub() {
        super("com.google.android.gms.cast.framework.media.IImagePicker");
    }

    // Dispatches incoming IImagePicker binder calls by transaction code.
    @Override
    public final boolean X(int code, Parcel data, Parcel reply) throws RemoteException {
        // Each handled code writes writeNoException before its payload and returns true. Unknown
        // codes reach default and return false.
        switch (code) {
            case 1:
                MediaMetadata metadata = com.google.android.gms.internal.cast.f_2.a(data, MediaMetadata.CREATOR);
                // Reads the int argument that follows the metadata and discards it.
                data.readInt();
                ((ImagePickerImpl) this).picker.getClass();
                WebImage image = MediaImages.pickImage(metadata);
                reply.writeNoException();
                // Reply layout: 0 alone when no image was picked, otherwise 1 followed by the
                // flattened WebImage. Flag 1 on writeToParcel marks it as a return value.
                if (image == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    image.writeToParcel(reply, 1);
                }
                break;
            case 2:
                IObjectWrapper objectWrapper = ((ImagePickerImpl) this).getWrappedObject();
                reply.writeNoException();
                com.google.android.gms.internal.cast.f_2.c(reply, objectWrapper);
                break;
            case 3:
                reply.writeNoException();
                reply.writeInt(12451000);
                break;
            case 4:
                MediaMetadata hintedMetadata = com.google.android.gms.internal.cast.f_2.a(data, MediaMetadata.CREATOR);
                ImageHints hints = com.google.android.gms.internal.cast.f_2.a(data, ImageHints.CREATOR);
                ((ImagePickerImpl) this).picker.getClass();
                int hint = hints.a;
                // The image is chosen from the metadata alone, so for the same metadata the reply
                // matches code 1's.
                WebImage hintedImage = MediaImages.pickImage(hintedMetadata);
                reply.writeNoException();
                if (hintedImage == null) {
                    reply.writeInt(0);
                } else {
                    reply.writeInt(1);
                    hintedImage.writeToParcel(reply, 1);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
