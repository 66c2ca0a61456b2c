/*
 * Month page for the calendar library. It draws each day's number, a rounded block behind the
 * selected day and an outlined circle on days that carry a scheme. onPreviewHook derives the
 * circle radius from the cell size and switches the scheme paint to outline style, and
 * onDrawScheme relies on both. Each draw callback positions its shapes from the cell's top-left x
 * and y.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MenstrualMonthView extends MonthView {
    private int mRadius;
    private Context mcontext;
    public MenstrualMonthView(Context context) {
        super(context);
    }
    @Override
    public void onLoopStart(int x, int y) {
    }
    @Override
    public void onPreviewHook() {
        // Integer division happens first: a 50px minimum gives 50/5*2 = 20, and 48px gives 9*2 =
        // 18.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        // 绘制纯色圆角长方形背景（无边框）
        mSelectedPaint.setColor(Color.parseColor("#BEDF5A"));
        
        // 计算长方形的边界，比日期格子稍小一点
        float left = x + mItemWidth * 0.1f;
        float top = y + mItemHeight * 0.1f;
        float right = x + mItemWidth * 0.9f;
        float bottom = y + mItemHeight * 0.9f;
        
        // 圆角半径
        float cornerRadius = 8 * getResources().getDisplayMetrics().density;
        
        // 绘制圆角长方形背景
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days use the current-day paint first, then the scheme paint inside the
            // current month and the other-month paint outside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Centres the circle in the cell using mRadius from onPreviewHook; it is drawn as an
        // outline because of the stroke style set there.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }
}
