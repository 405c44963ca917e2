package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for gzuliyujiang WheelPicker's NumberPicker: a bottom dialog with cancel, title and OK
 * over one wheel of the numbers min..max by step; OK reports the picked number, then dismisses.
 */
public class NumberPicker extends Dialog {
    /**
     * The wheel here is the framework android.widget.NumberPicker. The library builds this dialog
     * on its own drawn wheel views, so here scrolling, styling and text formatting follow the
     * Android widget instead.
     */
    public android.widget.NumberPicker wheel;
    public TextView titleView;
    public TextView okView;
    public List<Number> numbers = new ArrayList<>();
    public OnNumberPickedListener listener;

    public NumberPicker(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        int padding = dp(16);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText("确定");
        okView.setPadding(padding, padding, padding, padding);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNumberPicked(wheel.getValue(), numbers.get(wheel.getValue()));
                }
                dismiss();
            }
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(okView);
        root.addView(bar);
        wheel = new android.widget.NumberPicker(activity);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /** Width of the wheel, in dp. */
    public void setBodyWidth(int widthDp) {
        wheel.getLayoutParams().width = dp(widthDp);
        wheel.requestLayout();
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max, int step) {
        numbers.clear();
        for (int value = min; value <= max; value += step) {
            numbers.add(value);
        }
        String[] texts = new String[numbers.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(numbers.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    /** Shows the given number if it is in the range. */
    public void setDefaultValue(int value) {
        int position = numbers.indexOf(value);
        if (position >= 0) {
            wheel.setValue(position);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getOkView() {
        return okView;
    }
}
