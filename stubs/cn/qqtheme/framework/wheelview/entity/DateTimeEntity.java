package cn.qqtheme.framework.wheelview.entity;

import java.util.Calendar;

/**
 * Stand-in for the qqtheme-package wheel picker's DateTimeEntity: a date (1-based month) and a time.
 */
public class DateTimeEntity {
    public int year;
    public int month;
    public int day;
    public TimeEntity time;

    public DateTimeEntity(int year, int month, int day, TimeEntity time) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.time = time;
    }

    /** Today at 00:00. */
    public static DateTimeEntity startOfToday() {
        Calendar today = Calendar.getInstance();
        return new DateTimeEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), new TimeEntity(0, 0));
    }

    /** Today at 23:59. */
    public static DateTimeEntity endOfToday() {
        Calendar today = Calendar.getInstance();
        return new DateTimeEntity(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), new TimeEntity(23, 59));
    }
}
