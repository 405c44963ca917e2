/*
 * Lays the tabs out in a fixed, non-scrolling LinearLayout, unlike FlycoTabLayout, whose
 * SlidingTabLayout is a HorizontalScrollView that scrolls to keep the selected tab in view.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout: one equal-width tab per pager page, titled by the
 * adapter's getPageTitle; a tap shows the page, the current page's tab is bold and underlined.
 */
public class SlidingTabLayout extends LinearLayout {
    public ViewPager viewPager;
    public Paint indicatorPaint = new Paint();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        // A pager without an adapter fails here with a NullPointerException, unlike
        // FlycoTabLayout, which checks for it and throws IllegalStateException.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(viewPager.getCurrentItem());
    }

    public void updateTabs(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || getChildCount() == 0) {
            return;
        }
        View tab = getChildAt(viewPager.getCurrentItem());
        indicatorPaint.setColor(((TextView) tab).getCurrentTextColor());
        float height = getResources().getDisplayMetrics().density * 2;
        canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, getHeight() - height, tab.getRight() - tab.getWidth() / 4f, getHeight(), indicatorPaint);
    }
}
