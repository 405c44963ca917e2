/*
 * Maps each contraceptive method to the string key it is stored under and an Android resource id,
 * and findResId turns a stored key back into that resource id.
 */
package app.enums;

public enum  ContraceptiveType {
    CONDOM("condom",2131886193),//避孕套
    NO_MEASURES("noMeasures",2131886473),//未采取措施
    SHORT_CONTRACEPTIVE("shortContraceptive",2131886659),//短效避孕药
    URGENT_CONTRACEPTIVE("urgentContraceptive",2131886800),//紧急避孕药
    EXTRACORPOREAL_EJACULATION("extracorporealEjaculation",2131886252),//体外射精
    CONTRACEPTIVE_RING("contraceptiveRing",2131886198),//避孕环
    SUBCUTANEOUS_IMPLANTATION("subcutaneousImplantation", 2131886684);//皮下埋植

    public String key;

    public int resId;


    private ContraceptiveType(String key,int res) {
        this.key = key;
        resId = res;
    }

    /**
     * Linear search over values(); a null key throws NullPointerException, because equals is
     * called on the key itself.
     */
    public static int findResId(String key) {
        for (ContraceptiveType contraceptiveType : ContraceptiveType.values()) {
            if (key.equals(contraceptiveType.key)) {
                return contraceptiveType.resId;
            }
        }
        // An unknown key falls back to CONDOM's resource id instead of reporting a miss.
        return CONDOM.resId;
    }
}
