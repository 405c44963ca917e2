package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Stand-in for MPAndroidChart's BarChart: one bar per value, from zero, labels under the bars.
 */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void drawValues(Canvas canvas, float[] xs, float[] ys, float bottom, float slotWidth) {
        // Bar colour is fixed in this stub; MPAndroidChart takes it from the data set.
        paint.setColor(Color.rgb(0xFF, 0x7A, 0x9C));
        for (int i = 0; i < xs.length; i++) {
            canvas.drawRect(xs[i] - slotWidth * 0.3f, ys[i], xs[i] + slotWidth * 0.3f, bottom, paint);
        }
    }
}
