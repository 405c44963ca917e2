package com.ansen.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for ansen shape's AnsenImageView: shows the normal or the selected drawable of its
 * attribute by its selected state.
 */
public class AnsenImageView extends ImageView {

    public static class ImageAttribute {
        public Drawable normalDrawable;
        public Drawable selectedDrawable;
    }

    public ImageAttribute attribute = new ImageAttribute();

    public AnsenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageAttribute getAttribute() {
        return attribute;
    }

    /** Re-applies the drawable for the current selected state after the attribute changed. */
    public void applyDrawable() {
        setImageDrawable(isSelected() ? attribute.selectedDrawable : attribute.normalDrawable);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyDrawable();
    }
}
