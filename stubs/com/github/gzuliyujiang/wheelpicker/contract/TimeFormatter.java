package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for gzuliyujiang WheelPicker's time formatter: the text shown for each hour and minute.
 */
public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);
}
