/*
 * Observer that passes a list update, together with the stored SleepDataState, to
 * SleepViewModel.onHeartRateDataLoaded for selector 0 or to onHrvDataLoaded otherwise. Instances
 * built with one shared state object hand that same object to both handlers.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SleepDataObserver implements Observer {
    public final SleepViewModel viewModel;
    public final SleepViewModel.SleepDataState state;
    public final int selector;

    public SleepDataObserver(SleepViewModel sleepViewModel, SleepViewModel.SleepDataState sleepDataState, int selector) {
        this.selector = selector;
        this.viewModel = sleepViewModel;
        this.state = sleepDataState;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                SleepViewModel.onHeartRateDataLoaded(this.viewModel, this.state, (List) value);
                break;
            default:
                SleepViewModel.onHrvDataLoaded(this.viewModel, this.state, (List) value);
                break;
        }
    }
}
