/*
 * Runnable that calls one of six date loaders on CalendarViewModel and passes each the stored
 * MutableLiveData to publish into. The selector fixed at construction decides which loader runs
 * each time the task is executed.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class CalendarTask implements Runnable {
    public final int selector;
    public final CalendarViewModel viewModel;
    public final MutableLiveData liveData;

    /**
     * Unlike the sibling tasks, this constructor takes the selector first and the view model last.
     */
    public CalendarTask(int selector, MutableLiveData liveData, CalendarViewModel calendarViewModel) {
        this.selector = selector;
        this.viewModel = calendarViewModel;
        this.liveData = liveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 runs the stress loader, 1 weight, 2 temperature, 3 HRV and 4 heart rate; any
        // other value runs the SpO2 loader.
        switch (this.selector) {
            case 0:
                this.viewModel.runLoadStressDates(this.liveData);
                break;
            case 1:
                this.viewModel.runLoadWeightDates(this.liveData);
                break;
            case 2:
                this.viewModel.runLoadTemperatureDates(this.liveData);
                break;
            case 3:
                this.viewModel.runLoadHrvDates(this.liveData);
                break;
            case 4:
                this.viewModel.runLoadHeartRateDates(this.liveData);
                break;
            default:
                this.viewModel.runLoadSpo2Dates(this.liveData);
                break;
        }
    }
}
