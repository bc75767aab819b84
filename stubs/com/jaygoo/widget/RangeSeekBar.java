// Stand-in for the jaygoo RangeSeekBar (not served): a bar whose thumb a touch drags over 0..100,
// left to right.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final float MIN = 0f;
    public static final float MAX = 100f;

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float value = MAX / 2;
    private OnRangeChangedListener listener;

    /**
     * The layout attributes reach only View, so the range stays 0..100, unlike the jaygoo bar,
     * which reads its range and look from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(8f);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** The value under a touch at (x, y). */
    protected float valueAt(float x, float y) {
        return MIN + (MAX - MIN) * clamp(x / getWidth());
    }

    protected static float clamp(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener a touch moves nothing in this stub, while the jaygoo bar moves its
        // thumb anyway.
        if (listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onStopTrackingTouch(this, true);
                return true;
            default:
                break;
        }
        value = valueAt(event.getX(), event.getY());
        listener.onRangeChanged(this, value, value, true);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = getWidth() * (value - MIN) / (MAX - MIN);
        canvas.drawLine(0, y, getWidth(), y, trackPaint);
        canvas.drawCircle(x, y, getHeight() / 2f, thumbPaint);
    }
}
