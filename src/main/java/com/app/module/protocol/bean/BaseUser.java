/*
 * Extends User with integral, mensesCyc, avgMenses, remindDate, remindHour and remindMinute
 * fields. Every setter stores whatever value it is passed, with no range or format checks.
 */
package com.app.module.protocol.bean;

import com.app.module.User;

public class BaseUser extends User {

    private int integral;
    /**
     * The defaults of 28 and 5 apply only to a freshly built object. A setter call replaces them
     * with any int, including zero or a negative value.
     */
    private int mensesCyc = 28;
    private int avgMenses = 5;
    /**
     * remindDate is a free-form String that stays null until it is set.
     */
    private String remindDate;
    /**
     * Both reminder time parts start at -1 and keep it until set. Because -1 lies outside 0 and
     * upward, an unset value can be told apart from a real hour or minute of 0.
     */
    private int remindMinute = -1;
    private int remindHour = -1;

    public int getAvgMenses() {
        return avgMenses;
    }

    public int getIntegral() {
        return integral;
    }

    public int getMensesCyc() {
        return mensesCyc;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public int getRemindHour() {
        return remindHour;
    }

    public int getRemindMinute() {
        return remindMinute;
    }

    public void setAvgMenses(int avgMenses) {
        this.avgMenses = avgMenses;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMensesCyc(int mensesCyc) {
        this.mensesCyc = mensesCyc;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindHour(int remindHour) {
        this.remindHour = remindHour;
    }

    public void setRemindMinute(int remindMinute) {
        this.remindMinute = remindMinute;
    }
}
