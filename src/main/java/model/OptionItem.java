package model;

/**
 * A single-choice option with an icon and its shown name.
 */
public class OptionItem {
    private final int iconRes;
    private final String name;
    private boolean checked;

    public OptionItem(int iconRes, String name) {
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
