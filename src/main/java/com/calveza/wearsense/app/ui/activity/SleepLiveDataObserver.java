package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.SleepViewModel;

import androidx.lifecycle.Observer;

/**
 * Routes LiveData updates by mode. Each branch casts the value, so the mode must match the
 * observed LiveData or a ClassCastException follows. Modes outside 0–2 are treated as weekly data.
 */
public final class SleepLiveDataObserver implements Observer {
    public final int mode;
    public final SleepActivity activity;

    public SleepLiveDataObserver(SleepActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                this.activity.onMonthlyDataChanged((SleepViewModel.SleepMonthlyDataState) value);
                return;
            case 1:
                this.activity.onDailyDataChanged((SleepViewModel.SleepDataState) value);
                return;
            case 2:
                this.activity.switchToMode((ChartMode) value);
                return;
            default:
                this.activity.onWeeklyDataChanged((SleepViewModel.SleepWeeklyDataState) value);
                return;
        }
    }
}
