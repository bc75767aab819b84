package com.norbelor.cameraultra.magnifier.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A level: sky and ground meet at the horizon, which tilts with the roll and moves with the pitch;
 * the fixed bar in the middle is the phone. Level and upright when the bar lies on the horizon.
 */
public final class AttitudeIndicator extends View {
    private final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private float pitch;
    private float roll;

    public AttitudeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        skyPaint.setColor(Color.rgb(33, 150, 243));
        groundPaint.setColor(Color.rgb(121, 85, 72));
        markPaint.setColor(Color.YELLOW);
        markPaint.setStrokeWidth(6f);
    }

    /** Angles in degrees; pitch above 0 tips the phone up, roll turns it clockwise. */
    public void setAttitude(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        // invalidate must be called on the UI thread, and the view is redrawn on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The level is a circle that fits the shorter side.
        float radius = Math.min(centerX, centerY);
        clip.reset();
        clip.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.save();
        // Clipped to the circle so the oversized rectangles stay inside it.
        canvas.clipPath(clip);
        // The canvas turns opposite to the roll, so the horizon stays level with the world.
        canvas.rotate(-roll, centerX, centerY);
        // 90 degrees of pitch moves the horizon by a whole radius.
        float horizon = centerY + pitch / 90f * radius;
        // The rectangles reach two radii out so no corner shows at any roll. Example: radius 200
        // and pitch 45 put the horizon 100 below the centre.
        canvas.drawRect(centerX - 2 * radius, centerY - 2 * radius, centerX + 2 * radius, horizon, skyPaint);
        canvas.drawRect(centerX - 2 * radius, horizon, centerX + 2 * radius, centerY + 2 * radius, groundPaint);
        // Restored before the bar is drawn, so the bar stays fixed while the horizon rolls.
        canvas.restore();
        canvas.drawLine(centerX - radius / 2, centerY, centerX + radius / 2, centerY, markPaint);
        canvas.drawCircle(centerX, centerY, 6f, markPaint);
    }
}
