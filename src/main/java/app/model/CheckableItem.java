/*
 * Holds an option's icon resource and name, both fixed at construction, plus a ticked flag that
 * starts false and is the only field that changes.
 */
package app.model;

/**
 * A choice with an icon that can be ticked.
 */
public class CheckableItem {
    private final int iconRes;
    private final String name;
    private boolean checked;

    public CheckableItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
