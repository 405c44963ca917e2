package com.ansen.shape;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for ansen shape's AnsenTextView: switches text colour and solid background between the
 * normal and the selected look by its selected state. XML: app:selectedTextColor, app:solidColor
 * (or android:background="#colour"), app:selectedSolidColor; a colour of 0 means "not set".
 */
public class AnsenTextView extends TextView {

    public static class Shape {
        public int textColor;
        public int selectedTextColor;
        public int solidColor;
        public int selectedSolidColor;
        public float cornerRadius;
    }

    public Shape shape = new Shape();

    public AnsenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.textColor = getCurrentTextColor();
        shape.selectedTextColor = color(attrs, "selectedTextColor", 0);
        shape.solidColor = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : color(attrs, "solidColor", 0);
        shape.selectedSolidColor = color(attrs, "selectedSolidColor", shape.solidColor);
        applyShape();
    }

    public int color(AttributeSet attrs, String name, int defaultColor) {
        int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", name, 0);
        return res != 0 ? getContext().getColor(res) : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", name, defaultColor);
    }

    public Shape getShape() {
        return shape;
    }

    /** Re-applies text colour and background for the current selected state after the shape changed. */
    public void applyShape() {
        boolean selected = isSelected();
        if (shape.selectedTextColor != 0) {
            setTextColor(selected ? shape.selectedTextColor : shape.textColor);
        }
        if (shape.solidColor != 0 || shape.selectedSolidColor != 0 || shape.cornerRadius > 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? shape.selectedSolidColor : shape.solidColor);
            background.setCornerRadius(shape.cornerRadius);
            setBackground(background);
        }
    }

    /** Sets the selected state; apply re-applies the look at once. */
    public void setSelected(boolean selected, boolean apply) {
        super.setSelected(selected);
        if (apply) {
            applyShape();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        setSelected(selected, true);
    }
}
