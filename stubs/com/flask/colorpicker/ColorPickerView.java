// Stand-in for the QuadFlask colour picker (not served): a colour wheel. The angle around the
// centre picks the hue and the distance from it the saturation; a touch picks a colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a square wheel of dots in density+1 rings, ring n holding 6n dots (one at the centre),
 * each coloured by colorAt from its own angle and distance. Each down or move touch sets the
 * selected colour at full brightness from the touch point and tells every listener.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f;
        float step = radius / (density + 1);
        for (int ring = 0; ring <= density; ring++) {
            float distance = ring * step;
            int dots = Math.max(1, ring * 6);
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                float x = radius + (float) (distance * Math.cos(angle));
                float y = radius + (float) (distance * Math.sin(angle));
                paint.setColor(colorAt(x, y));
                // A flower's petals grow toward the rim; a circle's dots keep one size.
                float size = wheelType == WHEEL_TYPE.FLOWER ? step * (0.2f + 0.3f * ring / density) : step * 0.4f;
                canvas.drawCircle(x, y, size, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            selectedColor = colorAt(event.getX(), event.getY());
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
            invalidate();
        }
        return true;
    }

    private int colorAt(float x, float y) {
        float radius = getWidth() / 2f;
        double dx = x - radius;
        double dy = y - radius;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) Math.min(1, Math.hypot(dx, dy) / radius);
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }
}
