package app.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    @NonNull
    public static String twoDigits(int value) {
        // Pads single digits with a zero, so 7 gives "07" and 12 stays "12".
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * Number of days in the given month; month is 1-based.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2: {
                // Years up to zero always give February 29 days.
                if (year <= 0) {
                    return 29;
                }
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28, 2000 gives 29.
                return ((year % 4 == 0) && !(year % 100 == 0))
                        || (year % 400 == 0) ? 29 : 28;
            }
            default:
                return 30;
        }
    }

    /**
     * The current time in milliseconds; the record rows take it as their day and creation time.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long getNow() {
        return now();
    }

    public static long currentDayTime() {
        return now();
    }

    public static long getToday() {
        return now();
    }

    /**
     * Milliseconds in one day.
     */
    public static long dayMillis() {
        return 24L * 60 * 60 * 1000;
    }

    public static long getDayMillis() {
        return dayMillis();
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
