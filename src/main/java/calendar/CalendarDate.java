/*
 * Holds one calendar day as a year, a 1-based month and a day, along with a list of typed schemes
 * and one scheme color for drawing. format builds a zero-padded year-month-day key with Locale.US
 * so the digits stay ASCII. toString and keyOf return the same key, and isToday compares days
 * through those strings. Conversions to and from milliseconds use Calendar in the default time
 * zone.
 */
package calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历中的一天（年、1起的月、日），带标记（Scheme）和颜色，供 CalendarView 绘制。
 * toString() 与 format()/keyOf() 给出同一个键，如 "20240305"。
 */
public class CalendarDate {

    /**
     * A marker carrying only an int type. addSchemeType keeps types unique, but addScheme does not
     * check, so duplicates can come in that way.
     */
    public static class Scheme {
        public int type;

        public Scheme(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public int year;
    /**
     * Ranges 1 to 12. It is converted back to Calendar's 0-based month wherever a
     * GregorianCalendar is built.
     */
    public int month;
    public int day;
    public int schemeColor;
    public List<Scheme> schemes = new ArrayList<>();

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based: a March instant gives 2, which is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String format(int year, int month, int day) {
        // %04d and %02d set minimum widths: (987, 12, 1) gives "09871201". A year above 9999 adds
        // digits, so the key is longer.
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    public static String keyOf(int year, int month, int day) {
        return format(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 当天零点的时间戳 */
    public long getTimeInMillis() {
        // GregorianCalendar is lenient by default, so out-of-range parts roll over. For example,
        // day 32 of month 1 gives midnight on 1 February.
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    public boolean isToday() {
        // Comparing keys ignores the time of day, so any instant on the same local date counts as
        // today.
        return toString().equals(new CalendarDate(System.currentTimeMillis()).toString());
    }

    /** 今天显示"今日"，其他日期显示星期 */
    public String getDisplayText() {
        if (isToday()) {
            return "今日";
        }
        int week = new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // string. 2024-03-05 is a Tuesday: 3 gives index 2, so "星期二".
        return "星期" + "日一二三四五六".charAt(week - 1);
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addSchemeType(int type) {
        // Linear scan. If the type is already present, nothing is added.
        for (Scheme scheme : schemes) {
            if (scheme.type == type) {
                return;
            }
        }
        schemes.add(new Scheme(type));
    }

    public void removeSchemeType(int type) {
        // Walks backwards so removing an item does not shift the next unchecked one. Every scheme
        // with the type is removed, including duplicates left by addScheme.
        for (int i = schemes.size() - 1; i >= 0; i--) {
            if (schemes.get(i).type == type) {
                schemes.remove(i);
            }
        }
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** 日期文字的颜色资源：即标记颜色，0 表示用默认颜色 */
    public int getTextColorRes() {
        // Returns the same value as getSchemeColor.
        return schemeColor;
    }

    @Override
    public String toString() {
        return format(year, month, day);
    }
}
