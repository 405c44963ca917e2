/*
 * Plain data holder whose eight fields match the PREGNANT_TEST_PAGE columns that
 * PregnantTestPageDao binds and reads, in the same order. localId is a boxed Long that stays null
 * until PregnantTestPageDao.updateKeyAfterInsert stores the row id. imageUrl and result may be
 * null. dayTime, createTime and opt are primitives that default to 0, and no setter validates its
 * input.
 */
package com.app.dao.module;

/**
 * 验孕页面
 */
public class PregnantTestPage {
    private Long localId;
    private String userId;
    private String id;
    private long dayTime;
    private long createTime;
    private String imageUrl;
    private String result;
    private int opt;
    /**
     * Arguments follow column order, matching the call in PregnantTestPageDao.readEntity that
     * builds an instance from a cursor row.
     */
    public PregnantTestPage(Long localId, String userId, String id,
            long dayTime, long createTime, String imageUrl, String result,
            int opt) {
        this.localId = localId;
        this.userId = userId;
        this.id = id;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.imageUrl = imageUrl;
        this.result = result;
        this.opt = opt;
    }
    /**
     * Leaves every reference null and every primitive 0, for filling through the setters.
     */
    public PregnantTestPage() {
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
    public String getImageUrl() {
        return this.imageUrl;
    }
    public Long getLocalId() {
        return this.localId;
    }
    public int getOpt() {
        return this.opt;
    }
    public String getResult() {
        return this.result;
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
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setLocalId(Long localId) {
        this.localId = localId;
    }
    public void setOpt(int opt) {
        this.opt = opt;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
