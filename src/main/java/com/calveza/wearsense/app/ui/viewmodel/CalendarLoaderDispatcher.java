/*
 * Implements CalendarDataLoader by passing loadAvailableDates on to one of nine loader methods of
 * CalendarViewModel, chosen by a selector fixed at construction. The years and dataType arguments
 * go through unchanged, and so does the returned LiveData, so callers get exactly what the chosen
 * view model method returns.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.Interface.CalendarDataLoader;

public final class CalendarLoaderDispatcher implements CalendarDataLoader {
    public final CalendarViewModel viewModel;
    /**
     * Values 0 to 7 select, in order, the heart rate, sleep, SpO2, HRV, temperature, weight,
     * stress and all-types loaders. Any other value selects the body recovery loader.
     */
    public final int selector;

    public CalendarLoaderDispatcher(CalendarViewModel calendarViewModel, int selector) {
        this.selector = selector;
        this.viewModel = calendarViewModel;
    }

    @Override // com.calveza.wearsense.app.Interface.CalendarDataLoader
    public final LiveData loadAvailableDates(int years, String dataType) {
        // For example, selector 4 calls loadTemperatureData(years, dataType), while 8, 9 or -1 all
        // reach loadBodyRecoveryData.
        switch (this.selector) {
            case 0:
                return this.viewModel.loadHeartRateData(years, dataType);
            case 1:
                return this.viewModel.loadSleepData(years, dataType);
            case 2:
                return this.viewModel.loadSpo2RateData(years, dataType);
            case 3:
                return this.viewModel.loadHrvData(years, dataType);
            case 4:
                return this.viewModel.loadTemperatureData(years, dataType);
            case 5:
                return this.viewModel.loadWeightData(years, dataType);
            case 6:
                return this.viewModel.loadStressData(years, dataType);
            case 7:
                return this.viewModel.loadAllDataTypes(years, dataType);
            default:
                return this.viewModel.loadBodyRecoveryData(years, dataType);
        }
    }
}
