// Stand-in for the top.leefeng datepicker library (not served here): SimplePickerView.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One wheel of texts; each new selection reports its index. Built on the wheel stand-in. */
public class SimplePickerView extends FrameLayout {
    private final WheelView wheel;

    public SimplePickerView(Context context) {
        this(context, null);
    }

    public SimplePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows data with index selected; listener hears the index of each new selection. */
    public void setData(List<String> data, int index, Function1<? super Integer, Unit> listener) {
        wheel.setDefaultPosition(index);
        wheel.setData(data);
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                listener.invoke(position);
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
    }
}
