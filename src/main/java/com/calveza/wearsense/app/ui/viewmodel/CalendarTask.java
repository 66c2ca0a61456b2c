package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Passes liveData to one of six CalendarViewModel date loaders, chosen by the selector set at
 * construction.
 */
public final class CalendarTask implements Runnable {
    public final int selector;
    public final CalendarViewModel viewModel;
    public final MutableLiveData liveData;

    public CalendarTask(int i, MutableLiveData liveData, CalendarViewModel calendarViewModel) {
        this.selector = i;
        this.viewModel = calendarViewModel;
        this.liveData = liveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Numbering differs from CalendarLoaderDispatcher: here 0 is stress and 4 is heart rate.
        // Any value outside 0 to 4 runs the SpO2 loader.
        switch (this.selector) {
            case 0:
                CalendarViewModel.runLoadStressDates(this.viewModel, this.liveData);
                break;
            case 1:
                CalendarViewModel.runLoadWeightDates(this.viewModel, this.liveData);
                break;
            case 2:
                CalendarViewModel.runLoadTemperatureDates(this.viewModel, this.liveData);
                break;
            case 3:
                CalendarViewModel.runLoadHrvDates(this.viewModel, this.liveData);
                break;
            case 4:
                CalendarViewModel.runLoadHeartRateDates(this.viewModel, this.liveData);
                break;
            default:
                CalendarViewModel.runLoadSpo2Dates(this.viewModel, this.liveData);
                break;
        }
    }
}
