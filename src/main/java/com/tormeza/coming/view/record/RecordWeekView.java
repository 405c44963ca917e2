/*
 * Draws one week row of a calendar. Each day cell shows the day number (or a "today" label), an
 * outline when selected, and background fills and small icons taken from the date's scheme list.
 * onDrawSelected draws nothing and onDrawScheme is empty, so all drawing happens in onDrawText.
 * onDrawText calls drawSchemes before drawing the text so the text lands on top of any fill.
 * Paints and dp-converted sizes are set once in the constructor and shared by every cell, with
 * colours reassigned per cell.
 */
package com.tormeza.coming.view.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.tormeza.coming.R;
import com.haibin.calendarview.WeekView;

import util.AppUtils;

import calendar.CalendarDate;

import java.util.ArrayList;
import java.util.List;

public class RecordWeekView extends WeekView {
    /**
     * Its colour is reassigned for each filling scheme, so it holds whatever the last filled cell
     * used.
     */
    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();
    public Paint textPaint = new Paint();
    /**
     * A 1dp inset used for unselected fills, and doubled (2dp) for the selection outline.
     */
    public int innerPadding;
    /**
     * The selected fill is inset 4dp, inside the 2dp-inset outline, so the stroke stays visible
     * around it.
     */
    public int dotPadding;
    public int cornerRadius;
    public int smallCornerRadius;

    public RecordWeekView(Context context) {
        super(context);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AppUtils.dp2px(context, 1.5f));
        strokePaint.setColor(getResources().getColor(R.color.calendar_select));

        textPaint.setTextSize(AppUtils.dp2px(context, 16.0f));
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.calendar_text));
        textPaint.setTextAlign(Paint.Align.CENTER);

        innerPadding = AppUtils.dp2px(context, 1.0f);
        dotPadding = AppUtils.dp2px(context, 4.0f);
        cornerRadius = AppUtils.dp2px(context, 5.0f);
        smallCornerRadius = AppUtils.dp2px(context, 4.0f);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme) {
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected) {
        // The horizontal centre of the cell; text uses Align.CENTER, so it is drawn centred on
        // this x.
        int cx = x + mItemWidth / 2;

        // Zero means the date carries no colour resource. The default is set explicitly because
        // textPaint is shared, and a previous cell's colour would otherwise carry over.
        if (calendar.getTextColorRes() != 0) {
            textPaint.setColor(getResources().getColor(calendar.getTextColorRes()));
        } else {
            textPaint.setColor(getResources().getColor(R.color.calendar_text));
        }

        if (isSelected) {
            // Example: mItemWidth 100 and innerPadding 3 px give an outline running from x+6 to
            // x+94.
            RectF rectF = new RectF(x + innerPadding * 2,  innerPadding * 2, x + mItemWidth - innerPadding * 2, mItemHeight - innerPadding * 2);
            canvas.drawRoundRect(rectF,  cornerRadius,  cornerRadius, strokePaint);
        }

        // y is 0 because a week row has a single line of cells. Fills are drawn after the outline
        // and before the text.
        drawSchemes(canvas, calendar, x, 0, isSelected);

        if (calendar.isToday()) {
            canvas.drawText(
                    getResources().getString(R.string.today_text),
                    cx,
                    mTextBaseLine,
                    textPaint);
        } else {
            canvas.drawText(
                    String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    textPaint);
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDate calendar, int x) {
    }

    /**
     * Draws a cell whose left edge is x and top is y. A null or empty scheme list draws nothing,
     * and types not listed are ignored.
     */
    public final void drawSchemes(Canvas canvas, CalendarDate date, int x, int y, boolean isSelected) {
        // Dates with no schemes get no fill or icons, only the outline and text.
        List<CalendarDate.Scheme> schemes = date.getSchemes();
        if (schemes == null || schemes.size() == 0) return;

        // Icons are only collected here and drawn after the loop, so every fill in the list lies
        // beneath them whatever the list order.
        List<Integer> topIcons = new ArrayList<>();
        List<Integer> bottomIcons = new ArrayList<>();
        for (int i = 0; i < schemes.size(); i++) {
            CalendarDate.Scheme scheme = schemes.get(i);
            // 类型3和12填充整格背景，其余类型在日期上方或下方绘制图标
            if (scheme.getType() == 3 || scheme.getType() == 12) {

                // If a date has both type 3 and type 12, whichever comes later in the list paints
                // over the other.
                if (scheme.getType() == 12) {
                    fillPaint.setColor(getResources().getColor(R.color.calendar_pregnancy));
                } else {
                    fillPaint.setColor(getResources().getColor(R.color.calendar_menstruation));
                }

                // Selected cells use a larger inset and a smaller radius so the fill sits inside
                // the selection outline.
                if (isSelected) {
                    RectF rectF = new RectF(x + dotPadding, y + dotPadding, x + mItemWidth - dotPadding, y + mItemHeight - dotPadding);
                    canvas.drawRoundRect(rectF,  smallCornerRadius,  smallCornerRadius, fillPaint);
                } else {
                    RectF rectF = new RectF(x + innerPadding, y + innerPadding, x + mItemWidth - innerPadding, y + mItemHeight - innerPadding);
                    canvas.drawRoundRect(rectF,  cornerRadius,  cornerRadius, fillPaint);
                }

            } else if (scheme.getType() == 1) {
                // Matching schemes append icons in list order. Every match is kept, but only the
                // first three in each list are drawn.
                topIcons.add(2131689500);
            } else if (scheme.getType() == 2) {
                topIcons.add(2131689499);
            } else if (scheme.getType() == 13) {
                topIcons.add(2131689505);
            } else if (scheme.getType() == 4) {
                topIcons.add(2131689506);
            } else if (scheme.getType() == 6) {
                topIcons.add(2131689502);
            } else if (scheme.getType() == 10) {
                bottomIcons.add(2131689507);
            } else if (scheme.getType() == 9) {
                bottomIcons.add(2131689504);
            } else if (scheme.getType() == 17) {
                bottomIcons.add(2131689501);
            } else if (scheme.getType() == 8) {
                bottomIcons.add(2131689508);
            } else if (scheme.getType() == 11) {
                bottomIcons.add(2131689503);
            }
        }

        // Index 0 is centred, index 1 is shifted left by one bitmap width plus 1dp, and index 2 is
        // shifted right by the same amount. Example: centre 50, width 20, 1dp = 3 px puts index
        // 1's centre at 27.
        for (int i = 0; i < topIcons.size(); i++) {
            if (i <= 2) {
                Bitmap curSelectedBmp = BitmapFactory.decodeResource(getResources(), topIcons.get(i));
                int bmpX = x + mItemWidth / 2;
                if (i == 1) {
                    bmpX = bmpX - curSelectedBmp.getWidth() - AppUtils.dp2px(getContext(), 1.0f);
                } else if (i == 2) {
                    bmpX = bmpX + curSelectedBmp.getWidth() + AppUtils.dp2px(getContext(), 1.0f);
                }

                // The top row sits 4dp below the cell's top edge.
                int bmpY = y + AppUtils.dp2px(getContext(), 4.0f);

                // Subtracting half the width makes bmpX the icon's centre rather than its left
                // edge.
                canvas.drawBitmap(curSelectedBmp, bmpX - curSelectedBmp.getWidth() / 2, bmpY, textPaint);
            }
        }

        for (int i = 0; i < bottomIcons.size(); i++) {
            if (i <= 2) {
                Bitmap curSelectedBmp = BitmapFactory.decodeResource(getResources(), bottomIcons.get(i));
                int bmpX = x + mItemWidth / 2;
                if (i == 1) {
                    bmpX = bmpX - curSelectedBmp.getWidth() - AppUtils.dp2px(getContext(), 1.0f);
                } else if (i == 2) {
                    bmpX = bmpX + curSelectedBmp.getWidth() + AppUtils.dp2px(getContext(), 1.0f);
                }
                // The bottom row is placed relative to the text baseline. Example: baseline 60,
                // icon height 20 and 1dp = 3 px put the icon top at 67, below the date text.
                int bmpY = y + mTextBaseLine + curSelectedBmp.getHeight() / 2 - AppUtils.dp2px(getContext(), 1.0f);

                canvas.drawBitmap(curSelectedBmp, bmpX - curSelectedBmp.getWidth() / 2, bmpY, textPaint);
            }
        }
    }
}
