/*
 * Observer that passes changes from either a mode source or a date source to SleepViewModel,
 * together with the stored MediatorLiveData.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SleepChartObserver implements Observer {
    public final SleepViewModel viewModel;
    public final MediatorLiveData source;
    public final int selector;

    public SleepChartObserver(SleepViewModel sleepViewModel, MediatorLiveData source, int selector) {
        this.selector = selector;
        this.viewModel = sleepViewModel;
        this.source = source;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Selector 0 expects a ChartMode and calls onModeChanged. Any other selector expects a
        // String and calls forwardDateToMode, so attaching an instance to the wrong source throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                SleepViewModel.onModeChanged(this.viewModel, this.source, (ChartMode) value);
                break;
            default:
                SleepViewModel.forwardDateToMode(this.viewModel, this.source, (String) value);
                break;
        }
    }
}
