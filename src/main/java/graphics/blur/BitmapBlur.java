/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur. The pixels are copied into an input
 * allocation, blurred into an output allocation of the same type and copied back over the original
 * bitmap. Every RenderScript object is created inside the try and destroyed in finally, so each
 * one is released even when a step throws RSRuntimeException.
 */
package graphics.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {

    @TargetApi(18)
    public static void blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blurInstance = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE
                    , Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());

            // The script works on four 8-bit channels per pixel, so the bitmap's format must match
            // that element, or setInput rejects the allocation.
            blurInstance = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            blurInstance.setInput(input);
            // ScriptIntrinsicBlur accepts a radius greater than 0 and up to 25. A value outside
            // that range throws.
            blurInstance.setRadius(radius);
            blurInstance.forEach(output);

            // The result overwrites the caller's bitmap, which is why the method returns nothing.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blurInstance != null) {
                blurInstance.destroy();
            }
        }
    }

}
