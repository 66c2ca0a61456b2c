package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class CalendarIndexTask implements Runnable {
    public final int selector;
    public final CalendarViewModel viewModel;
    public final int index;
    public final MutableLiveData liveData;

    /**
     * The constructor takes index before liveData and the selector last. The run methods take
     * index, then liveData, on the view model.
     */
    public CalendarIndexTask(CalendarViewModel calendarViewModel, int index, MutableLiveData liveData, int selector) {
        this.selector = selector;
        this.viewModel = calendarViewModel;
        this.index = index;
        this.liveData = liveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0 or 1 runs the sleep loader.
        switch (this.selector) {
            case 0:
                this.viewModel.runLoadAllDataTypesDates(this.index, this.liveData);
                break;
            case 1:
                this.viewModel.runLoadBodyRecoveryDates(this.index, this.liveData);
                break;
            default:
                this.viewModel.runLoadSleepDates(this.index, this.liveData);
                break;
        }
    }
}
