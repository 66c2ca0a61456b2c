/*
 * Turns each LiveData change into a call on one of seven static handlers of
 * BodyRecoveryReportViewModel, and every handler gets the stored view model and SleepDataState.
 * The selector is fixed at construction and picks the handler for the life of the instance, so one
 * observer class can be registered on several sources whose values have different types.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.Observer;

import com.calveza.wearsense.app.dao.base.SleepScoreEntity;

import java.util.List;

public final class BodyRecoverySleepObserver implements Observer {
    public final BodyRecoveryReportViewModel viewModel;
    public final BodyRecoveryReportViewModel.SleepDataState state;
    /**
     * Values 0 through 5 each pick a named handler: readiness, HRV, heart rate, sleep, temperature
     * and SpO2, in that order. Any other value, negative ones included, falls through to the
     * step-data handler.
     */
    public final int selector;

    public BodyRecoverySleepObserver(BodyRecoveryReportViewModel bodyRecoveryReportViewModel, BodyRecoveryReportViewModel.SleepDataState sleepDataState, int selector) {
        this.selector = selector;
        this.viewModel = bodyRecoveryReportViewModel;
        this.state = sleepDataState;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to SleepScoreEntity for selector 0 and to a raw List for every other
        // selector. An instance registered on a source of another type throws ClassCastException
        // on its first non-null change.
        switch (this.selector) {
            case 0:
                BodyRecoveryReportViewModel.invokeHandleReadinessData(this.viewModel, this.state, (SleepScoreEntity) value);
                break;
            case 1:
                BodyRecoveryReportViewModel.invokeHandleHrvData(this.viewModel, this.state, (List) value);
                break;
            case 2:
                BodyRecoveryReportViewModel.invokeHandleHeartRateData(this.viewModel, this.state, (List) value);
                break;
            case 3:
                BodyRecoveryReportViewModel.invokeHandleSleepData(this.viewModel, this.state, (List) value);
                break;
            case 4:
                BodyRecoveryReportViewModel.invokeHandleTemperatureData(this.viewModel, this.state, (List) value);
                break;
            case 5:
                BodyRecoveryReportViewModel.invokeHandleSpo2Data(this.viewModel, this.state, (List) value);
                break;
            default:
                BodyRecoveryReportViewModel.invokeHandleStepData(this.viewModel, this.state, (List) value);
                break;
        }
    }
}
