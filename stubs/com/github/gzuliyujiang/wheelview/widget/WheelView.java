package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for gzuliyujiang WheelView: a wheel over a list of items, each shown by its toString().
 */
public class WheelView extends NumberPicker {
    public List<?> data = new ArrayList<>();

    /**
     * Extends the framework NumberPicker here; the library's WheelView is its own custom-drawn
     * View.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public Object getCurrentItem() {
        return data.get(getValue());
    }
}
