// Stand-in for the jaygoo VerticalRangeSeekBar (not served): the bar stands upright, 0 at the
// bottom and 100 at the top.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float valueAt(float x, float y) {
        return MIN + (MAX - MIN) * clamp(1f - y / getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() * (1f - (value - MIN) / (MAX - MIN));
        canvas.drawLine(x, 0, x, getHeight(), trackPaint);
        canvas.drawCircle(x, y, getWidth() / 2f, thumbPaint);
    }
}
