/*
 * Ties each test outcome to its stored string key and an Android resource id, resolved by
 * findResId.
 */
package app.enums;

public enum TestResult {
    INVALID("invalid",2131886316),
    NEGATIVE("negative",2131886461),
    POSITIVE("positive",2131886525);

    public String key;
    public int resId;

    private TestResult(String key,int resId) {
        this.key = key;
        this.resId = resId;
    }

    public static int findResId(String key){
        for (TestResult testResult : TestResult.values()) {
            if (key.equals(testResult.key)) {
                return testResult.resId;
            }
        }
        // An unrecognised key is shown as INVALID instead of failing; a null key throws
        // NullPointerException.
        return INVALID.resId;

    }
}
