/*
 * Routes a LiveData change to WeightViewModel according to the action code, always passing the
 * stored MediatorLiveData. Code 0 treats the value as a date string and calls
 * emitChartModeWithDate. Any other code treats it as a ChartMode and calls handleChartModeChange.
 * The cast follows the code, so each instance must observe a source of the matching type, or
 * onChanged throws ClassCastException.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class WeightLiveDataObserver implements Observer {
    public final MediatorLiveData mediator;
    public final int action;
    public final WeightViewModel viewModel;

    public WeightLiveDataObserver(WeightViewModel weightViewModel, MediatorLiveData mediator, int action) {
        this.action = action;
        this.viewModel = weightViewModel;
        this.mediator = mediator;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0:
                WeightViewModel.emitChartModeWithDate(this.viewModel, this.mediator, (String) value);
                return;
            default:
                WeightViewModel.handleChartModeChange(this.viewModel, this.mediator, (ChartMode) value);
                return;
        }
    }
}
