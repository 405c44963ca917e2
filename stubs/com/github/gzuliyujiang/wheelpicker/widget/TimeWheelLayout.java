package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * Stand-in for gzuliyujiang WheelPicker's TimeWheelLayout: an hour wheel (0-23) and a minute wheel
 * (0-59). Time mode -1 hides them; any other mode shows both.
 */
public class TimeWheelLayout extends LinearLayout {
    public NumberPicker hourWheel;
    public NumberPicker minuteWheel;
    public boolean resetWhenLinkage = true;

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = new NumberPicker(context);
        hourWheel.setMaxValue(23);
        minuteWheel = new NumberPicker(context);
        minuteWheel.setMaxValue(59);
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (resetWhenLinkage) {
                    minuteWheel.setValue(0);
                }
            }
        });
        addView(hourWheel);
        addView(minuteWheel);
    }

    /**
     * Here only a 24-hour hour and minute pair is ever shown, with no seconds wheel and no 12-hour
     * format. The library's other time modes can add seconds or switch to 12 hours.
     */
    public void setTimeMode(int mode) {
        setVisibility(mode == -1 ? GONE : VISIBLE);
    }

    public void setTimeFormatter(final TimeFormatter formatter) {
        hourWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatHour(value);
            }
        });
        minuteWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatMinute(value);
            }
        });
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
    }

    /** Whether turning the hour wheel puts the minute wheel back to 0. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }
}
