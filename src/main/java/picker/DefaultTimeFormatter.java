/*
 * Pads labels for the qqtheme wheel to at least two digits, so hour 0 gives "00时" while 123 stays
 * "123时"; Locale.US keeps the digits ASCII.
 */
package picker;

import cn.qqtheme.framework.wheelview.contract.TimeFormatter;

import java.util.Locale;

/**
 * 时间滚轮的文字：两位数字加"时"/"分"，如 "08时"、"05分"。
 */
public class DefaultTimeFormatter implements TimeFormatter {
    @Override
    public String formatHour(int hour) {
        return String.format(Locale.US, "%02d时", hour);
    }

    @Override
    public String formatMinute(int minute) {
        return String.format(Locale.US, "%02d分", minute);
    }
}
