/*
 * Plain entity that AuntDao maps to table AUNT. The nullable localId is the row key, and it is
 * filled in after insert. id and userId are separate text columns, not the key. The long and int
 * fields are stored NOT NULL, so an unset field is written as 0.
 */
package com.app.dao.module;

/**
 * 经期
 */
public class Aunt {
    /**
     * Null until the row is inserted. AuntDao.hasKey tests it and updateKeyAfterInsert sets it.
     */
    private Long localId;
    /**
     * A text column of its own, apart from the row key localId.
     */
    private String id;
    /**
     * The indexed column of the AUNT table.
     */
    private String userId;
    private long startTime;
    private long endTime;
    private long dayTime;
    private long createTime;
    /**
     * Stored in the NOT NULL OPT column.
     */
    private int opt;

    /**
     * Argument order matches the column order 0 to 7 that AuntDao.readEntity passes.
     */
    public Aunt(Long localId, String id, String userId, long startTime, long endTime, long dayTime, long createTime, int opt) {
        this.localId = localId;
        this.id = id;
        this.userId = userId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.opt = opt;
    }

    public Aunt() {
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

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public int getOpt() {
        return this.opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }
}
