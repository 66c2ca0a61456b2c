// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelpicker, not served here): BaseWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked wheels side by side (year, month, day or hour, minute, second) between a start and
 * an end value. A wheel's range narrows to the bounds while the wheels before it sit on the
 * bound's own values; when a wheel changes, the ones after it are refilled.
 */
abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {
    protected final WheelView[] wheels = new WheelView[3];
    private int[] start = {0, 0, 0};
    private int[] end = {0, 0, 0};
    protected final int[] selected = {0, 0, 0};
    private boolean resetWhenLinkage = true;

    BaseWheelLayout(Context context, AttributeSet attrs) {
        // Here attrs reach only LinearLayout, whereas the library's layout also reads its styled
        // wheel attributes from attrs.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setOnWheelChangedListener(this);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The smallest value of column when no bound narrows it. */
    abstract int lowest(int column);

    /** The largest value of column when no bound narrows it, given the values before it. */
    abstract int highest(int column);

    /** When set (the default), a wheel refilled after a change goes back to its first value. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    void setFormat(int column, String format) {
        WheelFormatter f = item -> String.format(format, item);
        wheels[column].setFormatter(f);
    }

    void setRange(int[] start, int[] end, int[] value) {
        this.start = start;
        this.end = end;
        System.arraycopy(value, 0, selected, 0, 3);
        refill(0, false);
    }

    private boolean onBound(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (selected[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private void refill(int from, boolean linkage) {
        for (int i = from; i < wheels.length; i++) {
            int min = i == 0 || onBound(start, i) ? start[i] : lowest(i);
            int max = i == 0 ? end[0] : Math.min(onBound(end, i) ? end[i] : highest(i), highest(i));
            if (max < min) {
                max = min;
            }
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(v);
            }
            int value = linkage && resetWhenLinkage ? min : selected[i];
            selected[i] = Math.max(min, Math.min(value, max));
            wheels[i].setDefaultPosition(selected[i] - min);
            wheels[i].setData(items);
        }
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == view) {
                selected[i] = (Integer) view.getCurrentItem();
                refill(i + 1, true);
            }
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
