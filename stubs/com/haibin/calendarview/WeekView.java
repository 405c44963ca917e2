package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import calendar.CalendarDate;

/**
 * Stand-in for haibin CalendarView's WeekView: one week row of a month (Sunday first). Subclasses
 * draw each day through the three hooks; a tap selects the day in the owning CalendarView.
 */
public abstract class WeekView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected int mTextBaseLine;
    CalendarView calendarView;
    int week;

    public WeekView(Context context) {
        super(context);
    }

    /** Returns true to have onDrawScheme drawn over the selected day when it has schemes. */
    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDate calendar, int x);

    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h;
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The baseline is centred for a fixed 16dp text size here, not for the library's
        // configured day-text paint.
        mTextBaseLine = (int) (h / 2 - (metrics.ascent + metrics.descent) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            CalendarDate date = calendarView.getDate(week, i);
            if (date == null) {
                continue;
            }
            int x = i * mItemWidth;
            boolean hasScheme = !date.getSchemes().isEmpty();
            boolean isSelected = calendarView.isSelectedDay(date);
            if (isSelected ? onDrawSelected(canvas, date, x, hasScheme) && hasScheme : hasScheme) {
                onDrawScheme(canvas, date, x);
            }
            onDrawText(canvas, date, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            CalendarDate date = calendarView.getDate(week, Math.min(6, (int) event.getX() / mItemWidth));
            if (date != null) {
                calendarView.select(date, true);
            }
        }
        return true;
    }
}
