/*
 * Pairs a stored key with a display label. Both fields are public and mutable, and toString
 * returns the label unchanged.
 */
package model;

/**
 * 滚轮的一项：value 是保存用的键，label 是显示的文字（WheelView 按 toString 显示）。
 */
public class WheelItem {
    public String value;
    public String label;

    public WheelItem(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
