package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for gzuliyujiang WheelPicker's TimeEntity: an hour (0-23) and a minute.
 */
public class TimeEntity {
    public int hour;
    public int minute;

    public TimeEntity(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
