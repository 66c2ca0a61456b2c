package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.Interface.CalendarDataLoader;

/**
 * One CalendarDataLoader implementation covers nine data types by selector, so each type needs its
 * own instance.
 */
public final class CalendarLoaderDispatcher implements CalendarDataLoader {
    public final CalendarViewModel viewModel;
    public final int selector;

    public CalendarLoaderDispatcher(CalendarViewModel calendarViewModel, int i) {
        this.selector = i;
        this.viewModel = calendarViewModel;
    }

    @Override // com.calveza.wearsense.app.Interface.CalendarDataLoader
    public final LiveData loadAvailableDates(int i, String str) {
        // Selectors 0 to 7 map to individual loaders. Any other value, including 8, loads body
        // recovery data. Both arguments pass through unchanged, and the returned object comes
        // straight from the CalendarViewModel call. This numbering differs from CalendarTask.
        switch (this.selector) {
            case 0:
                LiveData liveDataInvokeLoadHeartRateData = CalendarViewModel.invokeLoadHeartRateData(this.viewModel, i, str);
                return liveDataInvokeLoadHeartRateData;
            case 1:
                LiveData liveDataInvokeLoadSleepData = CalendarViewModel.invokeLoadSleepData(this.viewModel, i, str);
                return liveDataInvokeLoadSleepData;
            case 2:
                LiveData liveDataInvokeLoadSpo2RateData = CalendarViewModel.invokeLoadSpo2RateData(this.viewModel, i, str);
                return liveDataInvokeLoadSpo2RateData;
            case 3:
                LiveData liveDataInvokeLoadHrvData = CalendarViewModel.invokeLoadHrvData(this.viewModel, i, str);
                return liveDataInvokeLoadHrvData;
            case 4:
                LiveData liveDataInvokeLoadTemperatureData = CalendarViewModel.invokeLoadTemperatureData(this.viewModel, i, str);
                return liveDataInvokeLoadTemperatureData;
            case 5:
                LiveData liveDataInvokeLoadWeightData = CalendarViewModel.invokeLoadWeightData(this.viewModel, i, str);
                return liveDataInvokeLoadWeightData;
            case 6:
                LiveData liveDataInvokeLoadStressData = CalendarViewModel.invokeLoadStressData(this.viewModel, i, str);
                return liveDataInvokeLoadStressData;
            case 7:
                LiveData liveDataInvokeLoadAllDataTypes = CalendarViewModel.invokeLoadAllDataTypes(this.viewModel, i, str);
                return liveDataInvokeLoadAllDataTypes;
            default:
                LiveData liveDataInvokeLoadBodyRecoveryData = CalendarViewModel.invokeLoadBodyRecoveryData(this.viewModel, i, str);
                return liveDataInvokeLoadBodyRecoveryData;
        }
    }
}
