/*
 * Bar chart that keeps a scrolling parent such as a ViewPager from taking over its gestures: each
 * event passing dispatchTouchEvent asks the parent not to intercept, and onTouchEvent remembers
 * where a gesture began.
 */
package com.tormeza.coming.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

/***
 *
 * BarChart 在 ViewPager 中左右滑动的冲突处理
 *
 * **/
public class BarChartInViewPager extends BarChart {

    /**
     * Where the last ACTION_DOWN landed, in view coordinates; only x is read later.
     */
    public PointF touchDownPoint = new PointF();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 请求parent不要拦截触摸动作
        getParent().requestDisallowInterceptTouchEvent(true);

        // The parent resets this flag at every ACTION_DOWN, hence it is set again on every event.
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 放大后横向移动超过阈值时，阻止父parent拦截
                if (getScaleX() > 1 &&

                        Math.abs(event.getX() - touchDownPoint.x) > 5
                ) {
                    // Example: scaleX 1.5, down at x=100, move to x=106 gives 6 > 5, so the
                    // request is made.
                    getParent().requestDisallowInterceptTouchEvent(true);

                }

                break;
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = event.getX();
                touchDownPoint.y = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public BarChartInViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public BarChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartInViewPager(Context context) {
        super(context);
    }
}
