/*
 * Pairs a fixed name with a ticked flag that starts false and changes only through setChecked.
 */
package app.model;

/**
 * A report name the user can pick.
 */
public class InspectionItem {
    private final String name;
    private boolean checked;

    public InspectionItem(String name) {
        this.name = name;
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
