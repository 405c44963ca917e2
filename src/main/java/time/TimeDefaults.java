/*
 * Starting value for time wheels, read from the device clock in its default time zone.
 */
package time;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import java.util.Calendar;

/**
 * 时间滚轮的默认值。
 */
public class TimeDefaults {
    /** 当前的时和分 */
    public static TimeEntity defaultTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0–23, so 9:07 pm gives (21, 7).
        return new TimeEntity(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
