/*
 * Holds one weight entry as WeightDao stores it in the WEIGHT table. localId is the table key and
 * is null until the first insert. id and userId are nullable strings, and the numeric fields
 * default to 0 when not set.
 */
package com.app.dao.module;

/**
 * 体重
 */
public class Weight {
    /**
     * Null until WeightDao stores the object and copies SQLite's new row id into it.
     */
    private Long localId;
    private String id;
    private String userId;
    private long dayTime;
    private long createTime;
    private double value;
    private int opt;

    /**
     * Arguments follow the WEIGHT column order, which WeightDao.readEntity relies on when building
     * an object from a row.
     */
    public Weight(Long localId, String id, String userId, long dayTime, long createTime, double value, int opt) {
        this.localId = localId;
        this.id = id;
        this.userId = userId;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.value = value;
        this.opt = opt;
    }

    /**
     * Leaves localId, id and userId null and every number at zero.
     */
    public Weight() {
    }

    public Long getLocalId() {
        return this.localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDayTime() {
        return this.dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getOpt() {
        return this.opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }
}
