package model;

/**
 * An option of the picker dialog: key is what is saved, nameRes the text shown.
 */
public class PickerOption {
    private final String key;
    private final int nameRes;
    private boolean checked;

    public PickerOption(String key, int nameRes) {
        this.key = key;
        this.nameRes = nameRes;
    }

    public String getKey() {
        return key;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
