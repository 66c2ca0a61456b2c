/*
 * Observer that forwards a single value to one of two view models: selector 0 treats it as a
 * String for BodyRecoveryReportViewModel.handleDateChanged, and any other selector treats it as a
 * Pair for SleepViewModel.onModePairChanged.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class ViewModelValueObserver implements Observer {
    public final androidx.lifecycle.AndroidViewModel viewModel;
    /**
     * Must match the concrete view model class, because the view model is downcast on every
     * change.
     */
    public final int selector;

    public ViewModelValueObserver(androidx.lifecycle.AndroidViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                BodyRecoveryReportViewModel.handleDateChanged((BodyRecoveryReportViewModel) this.viewModel, (String) value);
                break;
            default:
                SleepViewModel.onModePairChanged((SleepViewModel) this.viewModel, (Pair) value);
                break;
        }
    }
}
