/*
 * Holds one row of the PREGNANT_TEST_PAPE table as plain fields with getters and setters;
 * PregnantTestPapeDao builds it through the full constructor and refills it through the setters.
 */
package com.app.dao.module;

public class PregnantTestPape {
    /**
     * Boxed so it can be null: PregnantTestPapeDao.hasKey treats null as not yet stored, and
     * updateKeyAfterInsert sets it to the new row id.
     */
    private Long localId;       //主键
    private String userId;      //关联表user  id;
    private String id;          //试纸Id
    /**
     * Primitive, so unlike the string fields it cannot be null; the table declares this column and
     * CREATE_TIME NOT NULL, and both are always bound.
     */
    private long dayTime;    //试纸时间
    private long createTime;
    private String imageUrl;    //图片url
    private String result;      //试纸检测结果

    public PregnantTestPape(Long localId, String userId, String id, long dayTime, long createTime, String imageUrl, String result) {
        this.localId = localId;
        this.userId = userId;
        this.id = id;
        this.dayTime = dayTime;
        this.createTime = createTime;
        this.imageUrl = imageUrl;
        this.result = result;
    }

    public PregnantTestPape() {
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

    public void setResult(String result) {
        this.result = result;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
