/*
 * Runnable that passes a stored Set to CalendarViewModel, either to applyMonthStrings or to
 * applyMonthList, depending on the selector fixed at construction.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import java.util.Set;

public final class CalendarSetTask implements Runnable {
    public final int selector;
    public final CalendarViewModel viewModel;
    public final Set values;

    public CalendarSetTask(CalendarViewModel calendarViewModel, Set set, int selector) {
        this.selector = selector;
        this.viewModel = calendarViewModel;
        this.values = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only selector 0 reaches applyMonthStrings and every other value goes to applyMonthList.
        // The set reference is stored here and not copied, so any change made to it before run is
        // what the view model sees.
        switch (this.selector) {
            case 0:
                this.viewModel.applyMonthStrings(this.values);
                break;
            default:
                this.viewModel.applyMonthList(this.values);
                break;
        }
    }
}
