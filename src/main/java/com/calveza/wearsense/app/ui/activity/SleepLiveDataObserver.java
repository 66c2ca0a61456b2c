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
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                SleepActivity.bridgeUpdateMonthlyData(this.activity, (SleepViewModel.SleepMonthlyDataState) obj);
                return;
            case 1:
                SleepActivity.bridgeUpdateDailyData(this.activity, (SleepViewModel.SleepDataState) obj);
                return;
            case 2:
                SleepActivity.bridgeSwitchToMode(this.activity, (ChartMode) obj);
                return;
            default:
                SleepActivity.bridgeUpdateWeeklyData(this.activity, (SleepViewModel.SleepWeeklyDataState) obj);
                return;
        }
    }
}
