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

    public CalendarLoaderDispatcher(CalendarViewModel calendarViewModel, int selector) {
        this.selector = selector;
        this.viewModel = calendarViewModel;
    }

    @Override // com.calveza.wearsense.app.Interface.CalendarDataLoader
    public final LiveData loadAvailableDates(int i, String str) {
        // Selectors 0 to 7 map to individual loaders. Any other value, including 8, loads body
        // recovery data. Both arguments pass through unchanged, and the returned object comes
        // straight from the CalendarViewModel call. This numbering differs from CalendarTask.
        switch (this.selector) {
            case 0:
                LiveData liveDataInvokeLoadHeartRateData = this.viewModel.loadHeartRateData(i, str);
                return liveDataInvokeLoadHeartRateData;
            case 1:
                LiveData liveDataInvokeLoadSleepData = this.viewModel.loadSleepData(i, str);
                return liveDataInvokeLoadSleepData;
            case 2:
                LiveData liveDataInvokeLoadSpo2RateData = this.viewModel.loadSpo2RateData(i, str);
                return liveDataInvokeLoadSpo2RateData;
            case 3:
                LiveData liveDataInvokeLoadHrvData = this.viewModel.loadHrvData(i, str);
                return liveDataInvokeLoadHrvData;
            case 4:
                LiveData liveDataInvokeLoadTemperatureData = this.viewModel.loadTemperatureData(i, str);
                return liveDataInvokeLoadTemperatureData;
            case 5:
                LiveData liveDataInvokeLoadWeightData = this.viewModel.loadWeightData(i, str);
                return liveDataInvokeLoadWeightData;
            case 6:
                LiveData liveDataInvokeLoadStressData = this.viewModel.loadStressData(i, str);
                return liveDataInvokeLoadStressData;
            case 7:
                LiveData liveDataInvokeLoadAllDataTypes = this.viewModel.loadAllDataTypes(i, str);
                return liveDataInvokeLoadAllDataTypes;
            default:
                LiveData liveDataInvokeLoadBodyRecoveryData = this.viewModel.loadBodyRecoveryData(i, str);
                return liveDataInvokeLoadBodyRecoveryData;
        }
    }
}
