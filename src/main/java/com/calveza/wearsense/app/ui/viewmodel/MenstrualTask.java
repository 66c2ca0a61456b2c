/*
 * Runnable that calls MenstrualCalendarViewModel.invokeLoadMenstrualData when the selector is 0
 * and invokeHandlePeriodClearDone for any other value, with the view model as the only argument.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class MenstrualTask implements Runnable {
    public final int selector;
    public final MenstrualCalendarViewModel viewModel;

    public MenstrualTask(MenstrualCalendarViewModel menstrualCalendarViewModel, int selector) {
        this.selector = selector;
        this.viewModel = menstrualCalendarViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                MenstrualCalendarViewModel.invokeLoadMenstrualData(this.viewModel);
                break;
            default:
                MenstrualCalendarViewModel.invokeHandlePeriodClearDone(this.viewModel);
                break;
        }
    }
}
