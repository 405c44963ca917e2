/*
 * Builds the keys in code, three per 54dp row in the order of the index array; each click reads
 * the listener field at that moment, so a listener set after construction still gets every key.
 */
package com.xnumberkeyboard.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XNumberKeyboard's XNumberKeyboardView: a 4x3 keypad (1-9, ".", 0, delete) that
 * reports each key to its OnNumberKeyboardListener.
 */
public class XNumberKeyboardView extends LinearLayout {
    public static final int KEY_DOT = -11;
    public static final int KEY_DELETE = -12;

    public OnNumberKeyboardListener listener;

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        int[] indexes = {1, 2, 3, 4, 5, 6, 7, 8, 9, KEY_DOT, 0, KEY_DELETE};
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < indexes.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            final int index = indexes[i];
            final String text = index == KEY_DOT ? "." : index == KEY_DELETE ? "" : String.valueOf(index);
            TextView key = new TextView(context);
            key.setText(index == KEY_DELETE ? "删除" : text);
            key.setTextSize(22);
            key.setTextColor(Color.BLACK);
            key.setGravity(Gravity.CENTER);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyPressed(index, text);
                    }
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(key, params);
        }
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener) {
        this.listener = listener;
    }
}
