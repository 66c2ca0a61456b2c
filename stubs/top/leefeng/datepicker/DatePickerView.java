// Stand-in for the top.leefeng datepicker library (not served here): DatePickerView.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import picker.PickerMode;

/**
 * Wheels for a date (year, month, day), a time (hour, minute) or a number of days, each wheel
 * followed by its unit; the children are wheel, unit, wheel, unit... A wheel's range narrows to
 * the start or end while the wheels before it sit on that bound. Each new selection is reported
 * to the listener as the values of all wheels. Built on the wheel stand-in.
 */
public class DatePickerView extends LinearLayout implements OnWheelChangedListener {
    private PickerMode mode;
    private int[] start;
    private int[] end;
    private int[] selected;
    private String daysUnit = "";
    private Function1<? super int[], Unit> listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPickerMode(PickerMode.DATE);
    }

    /** Switches to mode with its whole range (today or now selected); the same mode keeps its range. */
    public void setPickerMode(PickerMode mode) {
        if (mode == this.mode) {
            return;
        }
        this.mode = mode;
        Calendar c = Calendar.getInstance();
        if (mode == PickerMode.TIME) {
            start = new int[] {0, 0};
            end = new int[] {23, 59};
            selected = new int[] {c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        } else if (mode == PickerMode.DAYS) {
            start = new int[] {1};
            end = new int[] {31};
            selected = new int[] {1};
        } else {
            start = new int[] {1900, 1, 1};
            end = new int[] {2100, 12, 31};
            selected = new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        }
        removeAllViews();
        for (int i = 0; i < start.length; i++) {
            WheelView wheel = new WheelView(getContext());
            wheel.setFormatter(item -> String.format(mode == PickerMode.DATE ? "%d" : "%02d", item));
            wheel.setOnWheelChangedListener(this);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            TextView unit = new TextView(getContext());
            unit.setText(mode == PickerMode.DAYS ? daysUnit : i == start.length - 1 ? "" : mode == PickerMode.TIME ? ":" : "/");
            addView(unit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refill(0);
    }

    /**
     * The range and selection as "yyyy-MM-dd" in date mode or "HH-mm" in time mode; numbers beyond
     * the wheels are ignored ("00-00-00" is midnight).
     */
    public void setDate(String start, String end, String selected) {
        this.start = parse(start);
        this.end = parse(end);
        this.selected = parse(selected);
        refill(0);
    }

    private int[] parse(String text) {
        int[] values = new int[this.start.length];
        String[] parts = text.split("-");
        for (int i = 0; i < values.length && i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    /** One wheel of days from min to max, labelled unit, with initial selected. */
    public void setDaysRange(int min, int max, String unit, int initial) {
        daysUnit = unit;
        mode = null;
        setPickerMode(PickerMode.DAYS);
        start = new int[] {min};
        end = new int[] {max};
        selected = new int[] {initial};
        refill(0);
    }

    /** The values of the wheels: year, month, day; hour, minute; or days. */
    public int[] getResult() {
        return selected.clone();
    }

    /** Hears the values of the wheels after each new selection. */
    public void setListener(Function1<? super int[], Unit> listener) {
        this.listener = listener;
    }

    private WheelView wheel(int column) {
        return (WheelView) getChildAt(column * 2);
    }

    private boolean onBound(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (selected[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    /** The largest value of a wheel when no bound narrows it. */
    private int highest(int column) {
        if (mode == PickerMode.TIME) {
            return column == 0 ? 23 : 59;
        }
        if (column == 1) {
            return 12;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected[0], selected[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refill(int from) {
        for (int i = from; i < start.length; i++) {
            int min = i == 0 || onBound(start, i) ? start[i] : (mode == PickerMode.TIME ? 0 : 1);
            int max = i == 0 ? end[0] : Math.min(onBound(end, i) ? end[i] : highest(i), highest(i));
            max = Math.max(min, max);
            List<Integer> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(v);
            }
            selected[i] = Math.max(min, Math.min(selected[i], max));
            wheel(i).setDefaultPosition(selected[i] - min);
            wheel(i).setData(items);
        }
    }

    /** Selects the values a, b, c on the wheels there are, without telling the listener. */
    public static void f(DatePickerView view, int a, int b, int c) {
        view.select(new int[] {a, b, c}, false);
    }

    /** Selects the values a, b, c on the wheels there are and tells the listener. */
    public static void j(DatePickerView view, int a, int b, int c) {
        view.select(new int[] {a, b, c}, true);
    }

    private void select(int[] values, boolean notify) {
        System.arraycopy(values, 0, selected, 0, selected.length);
        refill(0);
        if (notify && listener != null) {
            listener.invoke(getResult());
        }
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        for (int i = 0; i < start.length; i++) {
            if (wheel(i) == view) {
                selected[i] = (Integer) view.getCurrentItem();
                refill(i + 1);
            }
        }
        if (listener != null) {
            listener.invoke(getResult());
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
