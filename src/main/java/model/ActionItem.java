/*
 * Immutable menu entry: a string key plus icon and title resource ids, all final, set once by the
 * constructor and exposed through plain getters.
 */
package model;

/**
 * A menu row: its key, icon and title.
 */
public class ActionItem {
    private final String type;
    private final int iconRes;
    private final int titleResId;

    public ActionItem(String type, int iconRes, int titleResId) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleResId = titleResId;
    }

    public String getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
