/*
 * Plain data holder with a nullable Long localId, userId and id strings, two long fields, a double
 * value and an int opt, each read and written through a getter and setter with no checks. Because
 * localId is boxed, it can be null, while the primitive fields default to 0.
 */
package com.app.dao.module;

/**
 * 体温
 */
public class Temperature {
    private Long localId;
    private String userId;
    private String id;
    private long dayTime;
    private long createTime;
    private double value;
    private int opt;
    /**
     * Sets all seven fields at once, with arguments in field declaration order.
     */
    public Temperature(Long localId, String userId, String id, long dayTime,
            long createTime, double value, int opt) {
        this.localId = localId;
        this.userId = userId;
        this.id = id;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.value = value;
        this.opt = opt;
    }
    /**
     * Leaves localId, userId and id null and the numeric fields 0 until the setters are called.
     */
    public Temperature() {
    }
    public long getCreateTime() {
        return this.createTime;
    }
    public long getDayTime() {
        return this.dayTime;
    }
    public String getId() {
        return this.id;
    }
    public Long getLocalId() {
        return this.localId;
    }
    public int getOpt() {
        return this.opt;
    }
    public String getUserId() {
        return this.userId;
    }
    public double getValue() {
        return this.value;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLocalId(Long localId) {
        this.localId = localId;
    }
    public void setOpt(int opt) {
        this.opt = opt;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setValue(double value) {
        this.value = value;
    }
}
