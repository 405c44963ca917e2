/*
 * Ties each daily record category to its stored string key and an Android resource id, with
 * findResId to look the id up by key.
 */
package app.enums;

public enum  RecordCategory {
    BREAKFAST("breakfast", 2131886179),//早餐
    FRUIT("fruit",2131886271),//水果
    DRINK_WATER("drinkWater",2131886229),//喝水
    MOTION("motion",2131886393),//运动
    SHIT("shit",2131886658);//排便

    public String key;

    public int resId;

    private RecordCategory(String key,int resId) {
        this.key = key;
        this.resId = resId;
    }

    /**
     * Matches by exact, case-sensitive key; a null key throws NullPointerException.
     */
    public static int findResId(String key) {
        for (RecordCategory recordCategory : RecordCategory.values()) {
            if (key.equals(recordCategory.key)) {
                return recordCategory.resId;
            }
        }
        // Unlike the other lookup enums here, an unknown key gives -1, so callers must check for
        // it before using the result as a resource.
        return -1;
    }
}
