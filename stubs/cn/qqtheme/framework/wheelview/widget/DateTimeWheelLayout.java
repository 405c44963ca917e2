package cn.qqtheme.framework.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import cn.qqtheme.framework.wheelview.contract.DateFormatter;
import cn.qqtheme.framework.wheelview.entity.DateTimeEntity;
import cn.qqtheme.framework.wheelview.entity.TimeEntity;

/**
 * Stand-in for the qqtheme-package wheel picker's DateTimeWheelLayout, built on the TimeWheelLayout
 * stand-in: hour and minute wheels only. It has no date wheels (the app uses date mode -1), so the
 * date formatter is only kept.
 */
public class DateTimeWheelLayout extends TimeWheelLayout {
    public DateFormatter dateFormatter;

    public DateTimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies android:textSize and android:textColor of the style to the wheels. */
    public void setStyle(int styleRes) {
        TypedArray a = getContext().obtainStyledAttributes(styleRes, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            hourWheel.setTextSize(a.getDimension(0, 0));
            minuteWheel.setTextSize(a.getDimension(0, 0));
        }
        if (a.hasValue(1)) {
            hourWheel.setTextColor(a.getColor(1, 0));
            minuteWheel.setTextColor(a.getColor(1, 0));
        }
        a.recycle();
    }

    /** dateMode is ignored (no date wheels); timeMode -1 hides the time wheels. */
    public void setMode(int dateMode, int timeMode) {
        setTimeMode(timeMode);
    }

    /** The hour wheel runs from start's hour to end's hour; then shows defaultValue. */
    public void setRange(DateTimeEntity start, DateTimeEntity end, TimeEntity defaultValue) {
        hourWheel.setMinValue(start.time.getHour());
        hourWheel.setMaxValue(end.time.getHour());
        setDefaultValue(defaultValue);
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }
}
