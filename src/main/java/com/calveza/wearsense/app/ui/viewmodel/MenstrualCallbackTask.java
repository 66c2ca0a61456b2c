/*
 * Runnable that passes a string and two callbacks to one of three MenstrualCalendarViewModel
 * period handlers: selector 0 clears a period, 1 handles period over, and any other value handles
 * period begins. The two Runnables are passed through in the order they were received, so callers
 * must supply them in the order the chosen handler expects.
 */
package com.calveza.wearsense.app.ui.viewmodel;

public final class MenstrualCallbackTask implements Runnable {
    public final int selector;
    public final MenstrualCalendarViewModel viewModel;
    public final String value;
    public final Runnable firstCallback;
    public final Runnable secondCallback;

    public MenstrualCallbackTask(MenstrualCalendarViewModel menstrualCalendarViewModel, String value, Runnable runnable, Runnable runnable2, int selector) {
        this.selector = selector;
        this.viewModel = menstrualCalendarViewModel;
        this.value = value;
        this.firstCallback = runnable;
        this.secondCallback = runnable2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch gets the same value and callback pair; only the handler changes.
        switch (this.selector) {
            case 0:
                MenstrualCalendarViewModel.invokeHandlePeriodClear(this.viewModel, this.value, this.firstCallback, this.secondCallback);
                break;
            case 1:
                MenstrualCalendarViewModel.invokeHandlePeriodOverWithCallbacks(this.viewModel, this.value, this.firstCallback, this.secondCallback);
                break;
            default:
                MenstrualCalendarViewModel.invokeHandlePeriodBeginsWithCallbacks(this.viewModel, this.value, this.firstCallback, this.secondCallback);
                break;
        }
    }
}
