/*
 * LiveData observer that forwards each emitted value, cast to List, to a static range handler on
 * one of three activity classes, chosen by type. The chart mode and time it passes along are fixed
 * at construction.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;

import java.util.List;

/**
 * 按 type 将图表数据转发给对应的 Activity
 */
public final class ChartDataObserver implements Observer {
    public final int type;
    public final ChartMode mode;
    public final long time;
    public final AppCompatActivity activity;

    public ChartDataObserver(AppCompatActivity activity, ChartMode mode, long time, int type) {
        this.type = type;
        this.activity = activity;
        this.mode = mode;
        this.time = time;
    }

    @Override
    public final void onChanged(Object value) {
        // The activity field is cast to match the type. A caller must therefore pair type 0 with
        // HeartRateActivity, 1 with Spo2Activity and any other value with TemperatureActivity, or
        // onChanged throws ClassCastException.
        switch (this.type) {
            case 0:
                HeartRateActivity.applyHeartRateRange((HeartRateActivity) this.activity, this.mode, this.time, (List) value);
                break;
            case 1:
                Spo2Activity.handleSpo2RangeResult((Spo2Activity) this.activity, this.mode, this.time, (List) value);
                break;
            default:
                TemperatureActivity.applyTemperatureRange((TemperatureActivity) this.activity, this.mode, this.time, (List) value);
                break;
        }
    }
}
