/*
 * Entity for one record item a user can configure: a text type saying which kind of record it is,
 * a display name, and a selected flag. Each is* check compares type with a fixed literal, putting
 * the literal first, so a null type makes every check false. The literals are all distinct, so at
 * most one check is true, and a type outside the set makes all of them false.
 */
package com.app.dao.module;

/**
 * 自定义记录项
 */
public class CustomRecord {
    private Long localId;
    private String id;
    private String userId;
    /**
     * Checked only by the is* methods below, as exact, case-sensitive matches.
     */
    private String type;
    private String name;
    /**
     * A plain stored flag. Nothing here changes it apart from the setter and the constructor.
     */
    private boolean selected;

    public CustomRecord(Long localId, String id, String userId, String type, String name, boolean selected) {
        this.localId = localId;
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public CustomRecord() {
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLove() {
        // Case-sensitive: "Love" gives false.
        return "love".equals(type);
    }

    public boolean isTemperature() {
        return "temperature".equals(type);
    }

    public boolean isWeight() {
        return "weight".equals(type);
    }

    public boolean isSymptom() {
        return "symptom".equals(type);
    }

    public boolean isPregnantTestPaper() {
        // The literal is in camel case, "pregnantTestPaper". A type written in any other case does
        // not match.
        return "pregnantTestPaper".equals(type);
    }

    public boolean isInspectionReport() {
        return "inspectionReport".equals(type);
    }

    public boolean isSleep() {
        return "sleep".equals(type);
    }

    public boolean isMood() {
        return "mood".equals(type);
    }

    public boolean isHabit() {
        return "habit".equals(type);
    }

    public boolean isDiary() {
        return "diary".equals(type);
    }
}
