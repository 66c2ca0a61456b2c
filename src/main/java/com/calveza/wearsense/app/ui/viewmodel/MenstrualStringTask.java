/*
 * Runnable that passes one stored string to one of six static MenstrualCalendarViewModel methods,
 * picked by the selector fixed at construction. The view model is passed explicitly as the first
 * argument of each call.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class MenstrualStringTask implements Runnable {
    public final int selector;
    public final MenstrualCalendarViewModel viewModel;
    public final String value;

    public MenstrualStringTask(MenstrualCalendarViewModel menstrualCalendarViewModel, String value, int selector) {
        this.selector = selector;
        this.viewModel = menstrualCalendarViewModel;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 runs invokeHandlePeriodOver, 1 invokeAnalyzeSelectedDate, 2
        // invokeLoadPhaseForDate, 3 invokeHandlePeriodBegins and 4
        // invokeHandlePeriodClearAndAnalyze; any other value runs invokeClearFuturePredictions.
        switch (this.selector) {
            case 0:
                MenstrualCalendarViewModel.invokeHandlePeriodOver(this.viewModel, this.value);
                break;
            case 1:
                MenstrualCalendarViewModel.invokeAnalyzeSelectedDate(this.viewModel, this.value);
                break;
            case 2:
                MenstrualCalendarViewModel.invokeLoadPhaseForDate(this.viewModel, this.value);
                break;
            case 3:
                MenstrualCalendarViewModel.invokeHandlePeriodBegins(this.viewModel, this.value);
                break;
            case 4:
                MenstrualCalendarViewModel.invokeHandlePeriodClearAndAnalyze(this.viewModel, this.value);
                break;
            default:
                MenstrualCalendarViewModel.invokeClearFuturePredictions(this.viewModel, this.value);
                break;
        }
    }
}
