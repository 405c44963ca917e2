package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for ansen shape's AnsenLinearLayout: a plain LinearLayout (the app only shows and hides it).
 */
public class AnsenLinearLayout extends LinearLayout {

    public AnsenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
