/*
 * Lays out a time-only picker so the hour column and the minute column sit side by side, centred,
 * with a 28dp gap between them, and sends each touch to the column under the finger. onLayout uses
 * this placement only when the view has exactly four children: hour picker, its divider, minute
 * picker, its divider. That placement also records the two picker views that dispatchTouchEvent
 * depends on, so touches go to the superclass until the first custom layout has run. setDate and
 * setInitialTime both pass the superclass the fixed strings "00-00" and "23-59" together with a
 * time in HH-mm form.
 */
package com.calveza.wearsense.app.ui.view;

import picker.PickerMode;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import top.leefeng.datepicker.DatePickerView;

/**
 * 自定义TimeModePickerView，重写onLayout方法实现小时与分钟左右分布
 */
public class CustomTimePickerView extends DatePickerView {
    private static final String TAG = "CustomTimePickerView";

    // 时间选择器组件
    private View hourPicker;
    private View minutePicker;

    /**
     * Each constructor declares Throwable because the superclass constructors do, so code that
     * creates this view directly must catch or rethrow it.
     */
    public CustomTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomTimePickerView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        init();
    }

    public CustomTimePickerView(Context context) throws Throwable {
        super(context);
        init();
    }

    /**
     * Runs after the superclass constructor so that time mode is set before any layout or date
     * call.
     */
    private void init() {
        // 设置为时间模式
        setPickerMode(PickerMode.TIME);
    }

    /**
     * 完全重写布局逻辑，实现左右分布
     */
    private void layoutTimeModeWithSpacing() {
        // Uses the measured sizes from the superclass measure pass; this method only positions
        // children and never measures them.
        int totalWidth = getMeasuredWidth();
        int totalHeight = getMeasuredHeight();

        // 小时与分钟之间的间距（28dp）
        int verticalLineWidthDp = 28;
        // Converts the gap to pixels with rounding, e.g. on a density of 2.0 the 28dp gap becomes
        // 56px.
        int verticalLineWidthPx = Math.round(verticalLineWidthDp * getResources().getDisplayMetrics().density);

        // 获取子视图
        hourPicker = getChildAt(0);        // 小时选择器
        // Relies on the superclass adding children in exactly this order; onLayout checks only
        // that there are four of them.
        View hourDivider = getChildAt(1);  // 小时分隔线
        minutePicker = getChildAt(2);      // 分钟选择器
        View minuteDivider = getChildAt(3); // 分钟分隔线

        // The content is centred horizontally, e.g. a total width of 400 and a content width of
        // 300 give startX = 50; when the content is wider than the view, startX goes negative and
        // both sides are clipped.
        int hourWidth = hourPicker.getMeasuredWidth();
        int hourDividerWidth = hourDivider.getMeasuredWidth();
        int minuteWidth = minutePicker.getMeasuredWidth();
        int minuteDividerWidth = minuteDivider.getMeasuredWidth();

        // 计算总内容宽度（包含间距）
        int totalContentWidth = hourWidth + hourDividerWidth + verticalLineWidthPx +
                               minuteWidth + minuteDividerWidth;

        // 居中对齐：计算起始位置
        int startX = (totalWidth - totalContentWidth) / 2;

        // 布局各个组件
        // 小时选择器
        hourPicker.layout(startX, 0, startX + hourWidth, totalHeight);

        // 小时分隔线
        int hourDividerX = startX + hourWidth;
        // Dividers keep their own measured height, while the pickers are stretched to the full
        // view height.
        hourDivider.layout(hourDividerX, 0, hourDividerX + hourDividerWidth, hourDivider.getMeasuredHeight());

        // 分钟选择器（与小时分隔线相隔间距）
        int minuteStartX = hourDividerX + hourDividerWidth + verticalLineWidthPx;
        minutePicker.layout(minuteStartX, 0, minuteStartX + minuteWidth, totalHeight);

        // 分钟分隔线
        int minuteDividerX = minuteStartX + minuteWidth;
        minuteDivider.layout(minuteDividerX, 0, minuteDividerX + minuteDividerWidth, minuteDivider.getMeasuredHeight());
    }

    /**
     * 重写触摸事件，精确路由到正确的区域
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // These fields are set only by the custom layout, so before it runs, or when there are not
        // four children, the superclass handles touches.
        if (hourPicker == null || minutePicker == null) {
            return super.dispatchTouchEvent(ev);
        }

        // Only x decides the target column; y is carried along in the event copy.
        float x = ev.getX();
        float y = ev.getY();

        // 检查是否在小时选择器区域
        if (x >= hourPicker.getLeft() && x <= hourPicker.getRight()) {
            // 转换坐标到小时选择器内部坐标系
            MotionEvent eventCopy = MotionEvent.obtain(ev);
            // The copy is shifted into the child's coordinates, e.g. a touch at x = 120 over an
            // hour picker whose left edge is 50 arrives at x = 70.
            eventCopy.offsetLocation(-hourPicker.getLeft(), -hourPicker.getTop());
            return hourPicker.dispatchTouchEvent(eventCopy);
        }
        // 检查是否在分钟选择器区域
        else if (x >= minutePicker.getLeft() && x <= minutePicker.getRight()) {
            // 转换坐标到分钟选择器内部坐标系
            MotionEvent eventCopy = MotionEvent.obtain(ev);
            eventCopy.offsetLocation(-minutePicker.getLeft(), -minutePicker.getTop());
            return minutePicker.dispatchTouchEvent(eventCopy);
        }
        // 其他区域（如分割线）
        else {
            // 如果在小时选择器左侧，转发给小时选择器
            if (x < hourPicker.getLeft()) {
                // A touch left of the hour column, for example in the left margin created by
                // centring, still scrolls the hours.
                MotionEvent eventCopy = MotionEvent.obtain(ev);
                eventCopy.offsetLocation(-hourPicker.getLeft(), -hourPicker.getTop());
                return hourPicker.dispatchTouchEvent(eventCopy);
            }
            // 如果在分钟选择器右侧，转发给分钟选择器
            else if (x > minutePicker.getRight()) {
                MotionEvent eventCopy = MotionEvent.obtain(ev);
                eventCopy.offsetLocation(-minutePicker.getLeft(), -minutePicker.getTop());
                return minutePicker.dispatchTouchEvent(eventCopy);
            }
            // 其他情况交给父类
            else {
                // Touches in the gap between the hour divider and the minute column fall through
                // to the superclass.
                return super.dispatchTouchEvent(ev);
            }
        }
    }

    /**
     * The custom layout reads children 0 to 3 by index, so any other child count uses the
     * superclass layout to avoid a missing child.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 有四个子视图时使用自定义布局
        if (getChildCount() == 4) {
            // 使用自定义布局逻辑
            layoutTimeModeWithSpacing();
        } else {
            // 使用父类的布局逻辑
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Ignores the caller's min and max and always passes the fixed strings; a null selection
     * becomes "00-00".
     */
    @Override
    public void setDate(String minDate, String seletedDate, String maxDate) {
        Log.d(TAG, "Setting custom time range for TIME mode");
        super.setDate("00-00", "23-59", (seletedDate == null) ? "00-00" : seletedDate);
    }

    // 设置初始时间
    public void setInitialTime(int hour, int minute) {
        // Check if hour and minute are within valid range
        int validHour = (hour < 0 || hour > 23) ? 0 : hour;
        // An out-of-range part becomes 0 on its own, e.g. hour 25 and minute 7 give "00-07", and
        // hour 9 and minute 5 give "09-05".
        int validMinute = (minute < 0 || minute > 59) ? 0 : minute;

        // Format time string as HH-mm
        String timeString = String.format(Locale.getDefault(), "%02d-%02d", validHour, validMinute);
        Log.d(TAG, "Setting initial time: " + timeString);

        // Call parent class method to set time
        super.setDate("00-00", "23-59", timeString);
    }

}
