/*
 * Observes LiveData values for StressActivity, casting each new value by index. Index 0 expects a
 * ChartMode for applyChartMode, 1 a String for onModeDateChanged, and any other index a
 * StressViewModel.Triple for onSelectionChanged. A value of the wrong type for the index throws
 * ClassCastException in onChanged.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.StressViewModel;

import androidx.lifecycle.Observer;

public final class StressLiveDataObserver implements Observer {
    public final int caseIndex;
    public final StressActivity activity;

    public StressLiveDataObserver(StressActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: StressActivity.applyChartMode(activity, (ChartMode) value); break;
            case 1: StressActivity.onModeDateChanged(activity, (String) value); break;
            default: StressActivity.onSelectionChanged(activity, (StressViewModel.Triple) value); break;
        }
    }
}
