package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {

    private Paint mSelectedBgPaint;

    // 圆角半径
    private float mRadius;

    // 周标题栏高度
    private int mWeekBarHeight;

    public CustomWeekView(Context context) {
        super(context);
        mSelectedBgPaint = new Paint();
        mSelectedBgPaint.setAntiAlias(true);
        mSelectedBgPaint.setColor(0xFFFFFFFF);
        mRadius = dipToPx(context, 24);

        mWeekBarHeight = dipToPx(context, 40);
    }


    /**
     * Adding 0.5 before truncating rounds non-negative values to the nearest pixel. 24dp at
     * density 1.33 is 31.92 + 0.5, truncated to 32px.
     */
    public static int dipToPx(Context context, float dip) {
        float density=context.getResources().getDisplayMetrics().density;
        return (int) (dip*density+0.5f);
    }

    /* 选中日期不绘制背景
     * @param canvas
     * @param calendar 日历calendar所提供的信息
     * @param x 日历Card x起点坐标
     * @param hasScheme 是否是标记的日期
     * @return 始终为true
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Nothing is drawn here, so a selected day differs only by the text paint chosen in
        // onDrawText.
        return true;
    }

    /* 绘制文本
     * @param canvas    canvas
     * @param calendar  日历calendar所提供的信息
     * @param x         日历Card x起点坐标
     * @param hasScheme 是否是标记的日期
     * @param isSelected 选中状态
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the day number above the library baseline by a sixth of the item height. A 60px
        // row moves it up 10px.
        int top = -mItemHeight / 6;
        // Paint priority is selected, then today, then current month, then other month.
        Paint textPaint = isSelected ? mSelectTextPaint :
                (calendar.isCurrentDay() ? mCurDayTextPaint :
                        (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, textPaint);
    }

    /* 不绘制标记
     * @param canvas  canvas
     * @param calendar 日历calendar所提供的信息
     * @param x        日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }
}
