package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's chart base: holds labels and values, lays out one slot per value
 * and draws the labels under the plot; subclasses draw the values.
 */
public abstract class Chart extends View {
    public List<String> labels = new ArrayList<>();
    public List<Float> values = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Labels and values are passed straight in here, whereas MPAndroidChart is fed through setData
     * with a ChartData object.
     */
    public void setValues(List<String> labels, List<Float> values) {
        this.labels = labels;
        this.values = values;
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    /** The value drawn at the bottom of the plot. */
    public float baseValue() {
        return 0;
    }

    public abstract void drawValues(Canvas canvas, float[] xs, float[] ys, float bottom, float slotWidth);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no values nothing is drawn here, while MPAndroidChart draws its no-data text when
        // no data has been set.
        if (values.isEmpty()) {
            return;
        }
        float slotWidth = getWidth() / (float) values.size();
        float bottom = getHeight() - paint.getTextSize() * 1.5f;
        float min = baseValue();
        float max = min;
        for (Float value : values) {
            max = Math.max(max, value);
        }
        float range = max > min ? max - min : 1;
        float[] xs = new float[values.size()];
        float[] ys = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            xs[i] = slotWidth * (i + 0.5f);
            ys[i] = bottom - (values.get(i) - min) / range * bottom * 0.9f;
        }
        paint.setColor(Color.GRAY);
        for (int i = 0; i < labels.size() && i < values.size(); i++) {
            canvas.drawText(labels.get(i), xs[i], getHeight() - paint.getTextSize() * 0.4f, paint);
        }
        drawValues(canvas, xs, ys, bottom, slotWidth);
    }
}
