/*
 * LiveData Observer shared by six WeightActivity streams: daily, weekly and monthly data states,
 * chart mode, a weight value and a list. kind picks both the cast and the handler. An observer
 * must therefore be registered on a stream whose value type matches its kind, or onChanged throws
 * ClassCastException.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.WeightViewModel;

import java.util.List;

public final class WeightLiveDataObserver
        implements Observer {
    public final int kind;
    public final WeightActivity activity;

    public WeightLiveDataObserver(WeightActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind above 4 is treated as monthly data. A null value passes every cast and reaches
        // the handler as null.
        switch (kind) {
            case 0:
                WeightActivity.onDailyDataChanged(activity, (WeightViewModel.WeightDailyDataState) value);
                return;
            case 1:
                WeightActivity.onChartModeChanged(activity, (ChartMode) value);
                return;
            case 2:
                WeightActivity.onWeightValueChanged(activity, (Float) value);
                return;
            case 3:
                WeightActivity.onWeeklyDataChanged(activity, (WeightViewModel.WeightWeeklyDataState) value);
                return;
            case 4:
                WeightActivity.onListChanged(activity, (List) value);
                return;
            default:
                WeightActivity.onMonthlyDataChanged(activity, (WeightViewModel.WeightMonthlyDataState) value);
                return;
        }
    }
}
