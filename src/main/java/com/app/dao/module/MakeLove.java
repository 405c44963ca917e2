/*
 * Plain data holder for one MakeLove record, with the same eight fields that MakeLoveDao binds to
 * and reads from the MAKE_LOVE columns. localId is a boxed Long, so it stays null until
 * MakeLoveDao.updateKeyAfterInsert fills it from the row id. The other numeric fields are
 * primitives, which default to 0, and the setters apply no checks.
 */
package com.app.dao.module;

public class MakeLove {
    private Long localId;
    private String userId;
    private String id;
    private long dayTime;
    private long createTime;
    private long time;
    private String measure;
    private int opt;
    /**
     * Takes its arguments in table column order, which lets MakeLoveDao.readEntity build an
     * instance directly from a cursor row.
     */
    public MakeLove(Long localId, String userId, String id, long dayTime,
            long createTime, long time, String measure, int opt) {
        this.localId = localId;
        this.userId = userId;
        this.id = id;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.time = time;
        this.measure = measure;
        this.opt = opt;
    }
    /**
     * Leaves references null and primitives 0, so fields can then be filled through the setters.
     */
    public MakeLove() {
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
    public String getMeasure() {
        return this.measure;
    }
    public int getOpt() {
        return this.opt;
    }
    public long getTime() {
        return this.time;
    }
    public String getUserId() {
        return this.userId;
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
    public void setMeasure(String measure) {
        this.measure = measure;
    }
    public void setOpt(int opt) {
        this.opt = opt;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
