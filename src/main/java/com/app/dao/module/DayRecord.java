/*
 * Holds one day's record for a user: three integer levels, symptom, habit and sleep-quality text,
 * sleep start and end times, and a diary text with an image reference. DayRecordDao fills it
 * through the full constructor or the setters. It stores localId as the table key, while id is a
 * separate text column. isEmpty reports whether any level, text or image field is set.
 * calculationDuration splits the sleep span into hours and minutes.
 */
package com.app.dao.module;

import android.text.TextUtils;

/**
 * Entity mapped to table "DAY_RECORD".
 */
public class DayRecord {

    /**
     * Text id stored in the ID column; it is not the primary key and may be null.
     */
    private String id;
    /**
     * Row key: null before the first insert, then set by DayRecordDao.updateKeyAfterInsert to the
     * new SQLite row id.
     */
    private Long localId;
    private String userId;
    /**
     * Stored in a NOT NULL column, so an unset value is saved as 0 rather than null.
     */
    private long dayTime;
    private long createTime;
    private int flowLevel;
    private int moodLevel;
    private int dysmenorrheaLevel;
    private String symptom;
    private String habit;
    private String sleepQuality;
    /**
     * calculationDuration treats sleepEnd minus sleepStart as milliseconds.
     */
    private long sleepStart;
    private long sleepEnd;
    private String diary;
    private String diaryImage;
    private int opt;

    public DayRecord() {
    }

    /**
     * Parameter order matches the column order DayRecordDao.readEntity reads, so adding a field
     * means changing both.
     */
    public DayRecord(String id, Long localId, String userId, long dayTime, long createTime, int flowLevel, int moodLevel, int dysmenorrheaLevel, String symptom, String habit, String sleepQuality, long sleepStart, long sleepEnd, String diary, String diaryImage, int opt) {
        this.id = id;
        this.localId = localId;
        this.userId = userId;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.flowLevel = flowLevel;
        this.moodLevel = moodLevel;
        this.dysmenorrheaLevel = dysmenorrheaLevel;
        this.symptom = symptom;
        this.habit = habit;
        this.sleepQuality = sleepQuality;
        this.sleepStart = sleepStart;
        this.sleepEnd = sleepEnd;
        this.diary = diary;
        this.diaryImage = diaryImage;
        this.opt = opt;
    }

    /**
     * True only when all three levels are 0 and all five text fields are null or empty;
     * TextUtils.isEmpty accepts both. Ids, times, the sleep span and opt are not checked, so a
     * record holding only sleepStart and sleepEnd still counts as empty.
     */
    public boolean isEmpty() {
        boolean empty = true;
        empty = empty && flowLevel == 0;
        empty = empty && moodLevel == 0;
        empty = empty && dysmenorrheaLevel == 0;
        empty = empty && TextUtils.isEmpty(symptom);
        empty = empty && TextUtils.isEmpty(habit);
        empty = empty && TextUtils.isEmpty(sleepQuality);
        empty = empty && TextUtils.isEmpty(diary);
        empty = empty && TextUtils.isEmpty(diaryImage);
        return empty;
    }

    // Sleep duration as {hours, minutes}
    public int[] calculationDuration(){
        int[] times = new int[2];
        // Integer division truncates: for sleepStart 0 and sleepEnd 27,900,000 ms, hour is
        // 27,900,000 / 3,600,000 = 7.
        int hour = (int) ((sleepEnd - sleepStart) / (60 * 60 * 1000 ));
        // Subtracts the whole hours and divides by 60,000: (27,900,000 - 25,200,000) / 60,000 =
        // 45, giving {7, 45}. Leftover seconds are dropped.
        int minute = (int) ((sleepEnd - sleepStart - hour * (60 * 60 * 1000)) / (60 * 1000));
        times[0] = hour;
        times[1] = minute;
        return times;
    }

    @Override
    public String toString() {
        // Lists every field, diary text included, on one line.
        return "DayRecord{" +
                "id='" + id + '\'' +
                ", localId=" + localId +
                ", userId='" + userId + '\'' +
                ", dayTime=" + dayTime +
                ", createTime=" + createTime +
                ", flowLevel=" + flowLevel +
                ", moodLevel=" + moodLevel +
                ", dysmenorrheaLevel=" + dysmenorrheaLevel +
                ", symptom='" + symptom + '\'' +
                ", habit='" + habit + '\'' +
                ", sleepQuality='" + sleepQuality + '\'' +
                ", sleepStart=" + sleepStart +
                ", sleepEnd=" + sleepEnd +
                ", diary='" + diary + '\'' +
                ", diaryImage='" + diaryImage + '\'' +
                ", opt=" + opt +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null means the record has not been inserted yet; DayRecordDao.hasKey tests exactly this.
     */
    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFlowLevel() {
        return flowLevel;
    }

    public void setFlowLevel(int flowLevel) {
        this.flowLevel = flowLevel;
    }

    public int getMoodLevel() {
        return moodLevel;
    }

    public void setMoodLevel(int moodLevel) {
        this.moodLevel = moodLevel;
    }

    public int getDysmenorrheaLevel() {
        return dysmenorrheaLevel;
    }

    public void setDysmenorrheaLevel(int dysmenorrheaLevel) {
        this.dysmenorrheaLevel = dysmenorrheaLevel;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getHabit() {
        return habit;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

    public String getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(String sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public long getSleepStart() {
        return sleepStart;
    }

    public void setSleepStart(long sleepStart) {
        this.sleepStart = sleepStart;
    }

    public long getSleepEnd() {
        return sleepEnd;
    }

    /**
     * No ordering check: if sleepEnd is earlier than sleepStart, calculationDuration returns
     * negative hours and minutes.
     */
    public void setSleepEnd(long sleepEnd) {
        this.sleepEnd = sleepEnd;
    }

    public String getDiary() {
        return diary;
    }

    public void setDiary(String diary) {
        this.diary = diary;
    }

    public String getDiaryImage() {
        return diaryImage;
    }

    public void setDiaryImage(String diaryImage) {
        this.diaryImage = diaryImage;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

}
