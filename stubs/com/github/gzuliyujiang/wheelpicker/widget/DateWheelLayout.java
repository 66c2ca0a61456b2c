// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelpicker, not served here): DateWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

import picker.PickerDate;

/** Year, month and day wheels between two dates. */
public class DateWheelLayout extends BaseWheelLayout {
    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDateLabel("", "", "");
    }

    /** 0 year, month and day; 1 year and month; 2 month and day. */
    public void setDateMode(int mode) {
        wheels[0].setVisibility(mode == 2 ? GONE : VISIBLE);
        wheels[2].setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    /** Texts shown after each year, month and day. */
    public void setDateLabel(String year, String month, String day) {
        setFormat(0, "%d" + year);
        setFormat(1, "%d" + month);
        setFormat(2, "%d" + day);
    }

    /** The wheels run from the start month to the end month, with value's month selected. */
    public void setRange(PickerDate start, PickerDate end, PickerDate value) {
        // Days are not read here: the day wheel spans whole months at the bounds and starts on the
        // 1st, while the library's setRange uses the day of each date.
        setRange(new int[] {start.getYear(), start.getMonth(), 1}, new int[] {end.getYear(), end.getMonth(), 31},
                new int[] {value.getYear(), value.getMonth(), 1});
    }

    @Override
    int lowest(int column) {
        return 1;
    }

    @Override
    int highest(int column) {
        if (column == 1) {
            return 12;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected[0], selected[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public WheelView getYearWheelView() {
        return wheels[0];
    }

    public WheelView getMonthWheelView() {
        return wheels[1];
    }

    public int getSelectedYear() {
        return selected[0];
    }

    public int getSelectedMonth() {
        return selected[1];
    }
}
