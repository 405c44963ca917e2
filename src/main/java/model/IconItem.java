package model;

/**
 * An icon entry: its key, icon and name (a string resource).
 */
public class IconItem {
    private final String type;
    private final int iconRes;
    private final int name;

    public IconItem(String type, int iconRes, int name) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getName() {
        return name;
    }
}
