/*
 * Turns a source bitmap into a blurred copy, as a Picasso transformation. transform draws the
 * source onto a new ARGB_8888 bitmap scaled by 1/sampling and hands it to the RenderScript blur.
 * If that throws RSRuntimeException, it runs a two-pass stack blur in Java over the same pixels.
 * The source is recycled before returning, so callers must not draw it afterwards. key() encodes
 * radius and sampling, so results cached under it differ whenever those values differ.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.squareup.picasso.Transformation;

import base.BaseActivity;
import graphics.blur.BitmapBlur;

import java.lang.reflect.Array;

// Blurs a bitmap: draws it at the sampled size, blurs it with RenderScript
// and falls back to a Java blur when RenderScript throws.
public final class BlurTransformation implements Transformation {
    // Application context passed to the RenderScript blur.
    public final Context appContext;
    // Blur radius.
    public final int radius;
    // The bitmap size is divided by this before blurring.
    public final int sampling;

    /**
     * Radius 25 and sampling 1 are fixed here, so the blurred bitmap keeps the source size. Only
     * the application context is kept, not the activity.
     */
    public BlurTransformation(BaseActivity context) {
        this.appContext = context.getApplicationContext();
        this.radius = 25;
        this.sampling = 1;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        // Integer division sets the target size: with sampling 1, a 300x200 source gives 300x200;
        // with sampling 2, a width of 301 would give 150. A dimension that comes out as zero makes
        // createBitmap throw.
        Bitmap blurred = Bitmap.createBitmap(bitmap.getWidth() / sampling, bitmap.getHeight() / sampling, Bitmap.Config.ARGB_8888);
        // Draw the source scaled down by the sampling factor, with bitmap
        // filtering enabled.
        Canvas canvas = new Canvas(blurred);
        // Scaling by 1/sampling maps the whole source onto the smaller canvas, and
        // FILTER_BITMAP_FLAG smooths that downscale.
        float scale = 1.0f / sampling;
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // Blurs the bitmap in place; the catch below works on the same bitmap only when this
            // call throws RSRuntimeException.
            BitmapBlur.blur(this.appContext, blurred, radius);
        } catch (RSRuntimeException e) {
            // Java fallback: a horizontal pass into per-channel arrays, then
            // a vertical pass back into the pixels, each keeping running sums
            // over a window of radius * 2 + 1 entries.
            if (radius < 1) {
                // With a radius below 1, transform returns null after recycling the source.
                blurred = null;
            } else {
                int width = blurred.getWidth();
                int height = blurred.getHeight();
                int size = width * height;
                int[] pixels = new int[size];
                blurred.getPixels(pixels, 0, width, 0, 0, width, height);
                int maxX = width - 1;
                int maxY = height - 1;
                // With radius 25 the window holds 51 samples: 25 on each side of the centre.
                int windowSize = (radius + radius) + 1;
                int[] reds = new int[size];
                int[] greens = new int[size];
                int[] blues = new int[size];
                int[] edges = new int[Math.max(width, height)];
                // half is radius + 1, and half * half is the sum of the triangular weights
                // 1..26..1: 26 + 2 * (1 + ... + 25) = 676.
                int half = (windowSize + 1) >> 1;
                int divisor = half * half;
                // Lookup table so each output value is a lookup instead of a
                // division by divisor.
                int tableSize = divisor * 256;
                // The largest weighted sum of one channel is 255 * 676, which is below 676 * 256 =
                // 173056, so every sum is a valid index. For example, 676 * 128 maps to 128.
                int[] divideTable = new int[tableSize];
                for (int k = 0; k < tableSize; k++) {
                    divideTable[k] = k / divisor;
                }
                int[] dimensions = new int[2];
                dimensions[0] = windowSize;
                dimensions[1] = 3;
                // A ring buffer of windowSize rows, each holding the r, g and b of one sample in
                // the window. Both passes share it and refill it at the start of every row and
                // column.
                int[][] stack = (int[][]) Array.newInstance(int.class, dimensions);
                int radiusPlusOne = radius + 1;
                int pixelIndex = 0;
                int rowStart = 0;
                // The horizontal pass writes its blurred channels into reds, greens and blues and
                // leaves pixels unchanged.
                for (int y = 0; y < height; y++) {
                    int offset = -radius;
                    int sumRed = 0;
                    int sumGreen = 0;
                    int sumBlue = 0;
                    int outRed = 0;
                    int outGreen = 0;
                    int inRed = 0;
                    int inGreen = 0;
                    int inBlue = 0;
                    int outBlue = 0;
                    // Fills the window for x = 0, clamping offsets to 0..maxX so edge pixels
                    // repeat. The out sums cover offsets up to and including 0; the in sums cover
                    // the right half.
                    while (offset <= radius) {
                        int pixel = pixels[Math.min(maxX, Math.max(offset, 0)) + pixelIndex];
                        int[] entry = stack[offset + radius];
                        // The masks take red from bits 16-23, green from 8-15 and blue from 0-7;
                        // alpha is not read here.
                        entry[0] = (pixel & 16711680) >> 16;
                        entry[1] = (pixel & 65280) >> 8;
                        entry[2] = pixel & 255;
                        int weight = radiusPlusOne - Math.abs(offset);
                        int red = entry[0];
                        sumRed += red * weight;
                        int green = entry[1];
                        sumGreen += green * weight;
                        int blue = entry[2];
                        sumBlue += weight * blue;
                        if (offset > 0) {
                            inRed += red;
                            inGreen += green;
                            inBlue += blue;
                        } else {
                            outRed += red;
                            outGreen += green;
                            outBlue += blue;
                        }
                        offset++;
                    }
                    int stackPointer = radius;
                    for (int x = 0; x < width; x++) {
                        reds[pixelIndex] = divideTable[sumRed];
                        greens[pixelIndex] = divideTable[sumGreen];
                        blues[pixelIndex] = divideTable[sumBlue];
                        // Moving one step right lowers the weight of every left-half sample,
                        // centre included, by one, which is the same as subtracting the out sums.
                        int partRed = sumRed - outRed;
                        int partGreen = sumGreen - outGreen;
                        int partBlue = sumBlue - outBlue;
                        // The leftmost sample leaves the window, and its slot is reused for the
                        // sample that enters.
                        int[] oldest = stack[((stackPointer - radius) + windowSize) % windowSize];
                        int keptOutRed = outRed - oldest[0];
                        int keptOutGreen = outGreen - oldest[1];
                        int keptOutBlue = outBlue - oldest[2];
                        // The clamped index x + radius + 1 is the same for every row, so it is
                        // computed on row 0 only and reused. edges has max(width, height) entries
                        // so the vertical pass can use it too.
                        if (y == 0) {
                            edges[x] = Math.min(x + radiusPlusOne, maxX);
                        }
                        int next = pixels[rowStart + edges[x]];
                        int nextRed = (next & 16711680) >> 16;
                        oldest[0] = nextRed;
                        int nextGreen = (next & 65280) >> 8;
                        oldest[1] = nextGreen;
                        int nextBlue = next & 255;
                        oldest[2] = nextBlue;
                        int newInRed = inRed + nextRed;
                        int newInGreen = inGreen + nextGreen;
                        int newInBlue = inBlue + nextBlue;
                        // Adding the new in sums raises every right-half weight by one and gives
                        // the entering sample weight 1.
                        sumRed = partRed + newInRed;
                        sumGreen = partGreen + newInGreen;
                        sumBlue = partBlue + newInBlue;
                        // After advancing, the new centre sample moves from the in sums to the out
                        // sums, because the next step treats it as left side.
                        stackPointer++;
                        stackPointer %= windowSize;
                        int[] current = stack[stackPointer % windowSize];
                        outRed = keptOutRed + current[0];
                        outGreen = keptOutGreen + current[1];
                        outBlue = keptOutBlue + current[2];
                        inRed = newInRed - current[0];
                        inGreen = newInGreen - current[1];
                        inBlue = newInBlue - current[2];
                        pixelIndex++;
                    }
                    rowStart += width;
                }
                // The vertical pass reads the horizontal results one column at a time and writes
                // the final colours back into pixels.
                for (int x = 0; x < width; x++) {
                    int offset = -radius;
                    int rowOffset = offset * width;
                    int sumRed = 0;
                    int sumGreen = 0;
                    int sumBlue = 0;
                    int outRed = 0;
                    int outGreen = 0;
                    int inRed = 0;
                    int inGreen = 0;
                    int inBlue = 0;
                    int outBlue = 0;
                    while (offset <= radius) {
                        // rowOffset stops growing at maxY, and max(0, ...) clamps the top, so the
                        // index always reads row offset clamped to 0..maxY.
                        int index = Math.max(0, rowOffset) + x;
                        int[] entry = stack[offset + radius];
                        entry[0] = reds[index];
                        entry[1] = greens[index];
                        entry[2] = blues[index];
                        int weight = radiusPlusOne - Math.abs(offset);
                        sumRed += reds[index] * weight;
                        sumGreen += greens[index] * weight;
                        sumBlue += blues[index] * weight;
                        if (offset > 0) {
                            inRed += entry[0];
                            inGreen += entry[1];
                            inBlue += entry[2];
                        } else {
                            outRed += entry[0];
                            outGreen += entry[1];
                            outBlue += entry[2];
                        }
                        if (offset < maxY) {
                            rowOffset += width;
                        }
                        offset++;
                    }
                    int stackPointer = radius;
                    int target = x;
                    for (int y = 0; y < height; y++) {
                        // The mask keeps the source alpha byte, and the three looked-up channels
                        // replace the colour bytes.
                        pixels[target] = (pixels[target] & (-16777216)) | (divideTable[sumRed] << 16) | (divideTable[sumGreen] << 8) | divideTable[sumBlue];
                        int partRed = sumRed - outRed;
                        int partGreen = sumGreen - outGreen;
                        int partBlue = sumBlue - outBlue;
                        int[] oldest = stack[((stackPointer - radius) + windowSize) % windowSize];
                        int keptOutRed = outRed - oldest[0];
                        int keptOutGreen = outGreen - oldest[1];
                        int keptOutBlue = outBlue - oldest[2];
                        if (x == 0) {
                            // Holds the start offset of row y + radius + 1, clamped to the last
                            // row. It is computed only for column 0 and reused by later columns.
                            edges[y] = Math.min(y + radiusPlusOne, maxY) * width;
                        }
                        int source = edges[y] + x;
                        int nextRed = reds[source];
                        oldest[0] = nextRed;
                        int nextGreen = greens[source];
                        oldest[1] = nextGreen;
                        int nextBlue = blues[source];
                        oldest[2] = nextBlue;
                        int newInRed = inRed + nextRed;
                        int newInGreen = inGreen + nextGreen;
                        int newInBlue = inBlue + nextBlue;
                        sumRed = partRed + newInRed;
                        sumGreen = partGreen + newInGreen;
                        sumBlue = partBlue + newInBlue;
                        stackPointer++;
                        stackPointer %= windowSize;
                        int[] current = stack[stackPointer];
                        outRed = keptOutRed + current[0];
                        outGreen = keptOutGreen + current[1];
                        outBlue = keptOutBlue + current[2];
                        inRed = newInRed - current[0];
                        inGreen = newInGreen - current[1];
                        inBlue = newInBlue - current[2];
                        target += width;
                    }
                }
                // Without this, the blurred values would stay in the array and the bitmap would
                // still hold the RenderScript-stage pixels.
                blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            }
        }
        // The source bitmap is no longer needed.
        bitmap.recycle();
        // This is always the bitmap created above, never the source, or null in the radius < 1
        // case.
        return blurred;
    }

    @Override
    public final String key() {
        // Key built from the blur parameters.
        StringBuilder sb = new StringBuilder("BlurTransformation(radius=");
        sb.append(this.radius);
        sb.append(", sampling=");
        return sb.append(this.sampling).append(")").toString();
    }
}
