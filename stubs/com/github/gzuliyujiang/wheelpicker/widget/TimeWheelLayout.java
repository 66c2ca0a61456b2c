// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelpicker, not served here): TimeWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/** Hour, minute and second wheels (24-hour) between two times of day. */
public class TimeWheelLayout extends BaseWheelLayout {
    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 3; i++) {
            setFormat(i, "%02d");
        }
        setRange(TimeEntity.target(0, 0, 0), TimeEntity.target(23, 59, 59), TimeEntity.now());
    }

    /** 0 shows hours and minutes; any other mode also seconds. */
    public void setTimeMode(int mode) {
        // Modes 2 and 3, which the library shows as 12-hour with an AM/PM wheel, stay 24-hour here
        // with seconds shown.
        wheels[2].setVisibility(mode == 0 ? GONE : VISIBLE);
    }

    public void setRange(TimeEntity start, TimeEntity end, TimeEntity value) {
        setRange(new int[] {start.getHour(), start.getMinute(), start.getSecond()},
                new int[] {end.getHour(), end.getMinute(), end.getSecond()},
                new int[] {value.getHour(), value.getMinute(), value.getSecond()});
    }

    @Override
    int lowest(int column) {
        return 0;
    }

    @Override
    int highest(int column) {
        return 59;
    }

    public WheelView getHourWheelView() {
        return wheels[0];
    }

    public WheelView getMinuteWheelView() {
        return wheels[1];
    }

    public int getSelectedHour() {
        return selected[0];
    }

    public int getSelectedMinute() {
        return selected[1];
    }
}
