package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.Collections;

/**
 * Stand-in for MPAndroidChart's LineChart: a polyline through the values (scaled from the smallest
 * value), a dot at each value, labels under the points.
 */
public class LineChart extends Chart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public float baseValue() {
        return Collections.min(values);
    }

    @Override
    public void drawValues(Canvas canvas, float[] xs, float[] ys, float bottom, float slotWidth) {
        paint.setColor(Color.rgb(0xFF, 0x7A, 0x9C));
        for (int i = 0; i < xs.length; i++) {
            if (i > 0) {
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
            }
            canvas.drawCircle(xs[i], ys[i], paint.getStrokeWidth() * 1.5f, paint);
        }
    }
}
