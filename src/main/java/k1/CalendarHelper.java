package k1;

import java.util.Calendar;
import java.util.Date;

/**
 * A Calendar set to the given date. Codes outside Calendar's own fields (the 8xx codes some
 * callers pass) are ignored: get returns 0 and clearField does nothing.
 */
public class CalendarHelper {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    public int get(int field) {
        return field >= 0 && field < Calendar.FIELD_COUNT ? calendar.get(field) : 0;
    }

    public void clearField(int field) {
        if (field >= 0 && field < Calendar.FIELD_COUNT) {
            calendar.clear(field);
        }
    }
}
