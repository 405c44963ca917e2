package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import calendar.CalendarDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for haibin CalendarView: a month of week rows (Sunday first), each row an instance of
 * the WeekView subclass named by the XML attribute app:weekViewClass. A tap selects a day, a
 * horizontal swipe shows the previous or next month.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range, so nothing ever calls onCalendarOutOfRange; the library
         * calls it for a tapped day outside its minimum and maximum dates.
         */
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public WeekView[] weekViews = new WeekView[6];
    public Map<String, CalendarDate> schemeDates = new HashMap<>();
    public OnCalendarSelectListener selectListener;
    public OnMonthChangeListener monthChangeListener;
    public CalendarDate selected = new CalendarDate(System.currentTimeMillis());
    public int year = selected.getYear();
    public int month = selected.getMonth();
    public float downX;
    public int touchSlop;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        String weekViewClass = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "weekViewClass");
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        // Every month row here is a WeekView subclass, whereas the library draws month pages with
        // a MonthView subclass and uses WeekView for its one-week mode.
        for (int i = 0; i < weekViews.length; i++) {
            try {
                weekViews[i] = (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalStateException("CalendarView needs app:weekViewClass, got " + weekViewClass, e);
            }
            weekViews[i].calendarView = this;
            weekViews[i].week = i;
            addView(weekViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        showMonth(year, month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnNextMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The selected day, carrying its schemes if it is in the scheme map. */
    public CalendarDate getSelectedCalendar() {
        return findDate(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /** The map is kept, not copied: change its dates and call update() to redraw. */
    public void setSchemeDate(Map<String, CalendarDate> schemeDates) {
        this.schemeDates = schemeDates;
        update();
    }

    public void update() {
        for (WeekView weekView : weekViews) {
            weekView.invalidate();
        }
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
        select(findDate(getCurYear(), getCurMonth(), getCurDay()), false);
    }

    /** Shows the given month (1-based), telling the month-change listener if it changed. */
    public void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        int weeks = (first.get(Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        for (int i = 0; i < weekViews.length; i++) {
            weekViews[i].setVisibility(i < weeks ? VISIBLE : GONE);
        }
        update();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public void select(CalendarDate date, boolean isClick) {
        selected = date;
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(date, isClick);
        }
    }

    public boolean isSelectedDay(CalendarDate date) {
        return selected.toString().equals(date.toString());
    }

    /** The day in the given week row and column of the shown month, or null for an empty cell. */
    public CalendarDate getDate(int week, int column) {
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        int day = week * 7 + column - (first.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        // Days of the neighbouring months give null and stay blank here, while the library by
        // default fills those cells with adjacent-month days.
        if (day < 1 || day > first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        return findDate(year, month, day);
    }

    public CalendarDate findDate(int year, int month, int day) {
        CalendarDate date = schemeDates.get(CalendarDate.format(year, month, day));
        return date != null ? date : new CalendarDate(year, month, day);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The month switches at once when the finger lifts, with no paging animation, unlike the
        // library's swipeable month pager.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            GregorianCalendar shown = new GregorianCalendar(year, month - 1, 1);
            shown.add(Calendar.MONTH, event.getX() < downX ? 1 : -1);
            showMonth(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1);
        }
        return true;
    }
}
