/*
 * Plain holder for one inspection report: a nullable localId, a text id, a user id, day and
 * creation times, an image URL, a name and an opt value. It has a no-argument and a full
 * constructor plus getters and setters. DaoSession registers it with InspectionReportDao.
 */
package com.app.dao.module;

public class InspectionReport {

    /**
     * Boxed Long, so it can be null, unlike the primitive dayTime and createTime, which default to
     * 0.
     */
    private Long localId;
    private String userId;
    private String id;
    private long dayTime;
    private long createTime;
    private String imageUrl;
    private String name;
    private int opt;

    public InspectionReport() {
    }

    /**
     * Parameter order is localId, userId, id, unlike DayRecord, whose constructor starts with id,
     * localId. userId and id are both String, so swapping them still compiles.
     */
    public InspectionReport(Long localId, String userId, String id, long dayTime, long createTime, String imageUrl, String name, int opt) {
        this.localId = localId;
        this.userId = userId;
        this.id = id;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.imageUrl = imageUrl;
        this.name = name;
        this.opt = opt;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

}
