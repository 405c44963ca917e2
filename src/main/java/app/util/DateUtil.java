package app.util;

import androidx.annotation.NonNull;

public class DateUtil {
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

}
