package model;

/**
 * A row of a multi-select list: its name, its id and whether it is checked.
 */
public class SelectableItem {
    private final String name;
    private final int id;
    private boolean checked;

    public SelectableItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
