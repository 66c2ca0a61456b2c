/*
 * Loads stress readings for a day, a week or a month from HealthDataDao on a single background
 * thread and publishes each range into its own LiveData. It also holds the chart mode, date and
 * selected point that the chart screen sets. Loads run in the order they are requested and deliver
 * their results through postValue. Week and month loads go through StressRangeTask and come back
 * through the static invoke bridges into the private fetch methods. onCleared shuts the executor
 * down.
 */
package com.calveza.wearsense.app.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.db.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StressViewModel extends AndroidViewModel implements ChartViewModel {
    private final HealthDataDao healthDataDao;
    /**
     * One worker thread, so a week load queued after a day load always runs after it.
     */
    private final ExecutorService executorService;

    // LiveData for different time ranges
    private final MutableLiveData<List<StressData>> dayStressData = new MutableLiveData<>();
    private final MutableLiveData<List<StressData>> weekStressData = new MutableLiveData<>();
    private final MutableLiveData<List<StressData>> monthStressData = new MutableLiveData<>();
    private final MutableLiveData<String> _date = new MutableLiveData<>();
    private final MutableLiveData<ChartMode> _chartMode = new MutableLiveData<>(ChartMode.DAILY); // 默认为DAILY

    // LiveData for selected entry
    private final MutableLiveData<Triple<Float, Float, Float>> _selectedEntry = new MutableLiveData<>();

    public StressViewModel(Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        healthDataDao = db.healthDataDao();
        executorService = Executors.newSingleThreadExecutor();
    }

    // Method to load day stress data
    public void loadDayStressData(long startTime) {
        executorService.execute(() -> {
            // Only startTime is passed; the length of the day's range is decided inside
            // getDayStressData.
            List<StressData> stressDataList = healthDataDao.getDayStressData(startTime);
            dayStressData.postValue(stressDataList);
        });
    }

    // Method to load week stress data
    public void loadWeekStressData(long startTime, long endTime) {
        // Passes the range and code 1 to StressRangeTask; the month load below uses code 0.
        executorService.execute(new StressRangeTask(this, startTime, endTime, 1));
    }

    /**
     * Package-level bridges let StressRangeTask reach the private fetch methods. They run on
     * whichever thread calls them, which is the worker thread when reached through the queued
     * task.
     */
    static void invokeLoadWeekStressData(StressViewModel viewModel, long startTime, long endTime) {
        viewModel.fetchWeekStressData(startTime, endTime);
    }

    static void invokeLoadMonthStressData(StressViewModel viewModel, long startTime, long endTime) {
        viewModel.fetchMonthStressData(startTime, endTime);
    }

    /**
     * 查询范围数据并发布到对应的LiveData
     */
    private void fetchWeekStressData(long startTime, long endTime) {
        List<StressData> stressDataList = healthDataDao.getWeekStressData(startTime, endTime);
        // postValue is needed because this runs off the main thread; a later load's result
        // replaces an earlier one that has not yet been delivered.
        weekStressData.postValue(stressDataList);
    }

    // Method to load month stress data
    public void loadMonthStressData(long startTime, long endTime) {
        executorService.execute(new StressRangeTask(this, startTime, endTime, 0));
    }

    /**
     * 查询范围数据并发布到对应的LiveData
     */
    private void fetchMonthStressData(long startTime, long endTime) {
        List<StressData> stressDataList = healthDataDao.getMonthStressData(startTime, endTime);
        monthStressData.postValue(stressDataList);
    }

    // Getters for LiveData
    public LiveData<List<StressData>> getDayStressData() {
        return dayStressData;
    }

    public LiveData<List<StressData>> getWeekStressData() {
        return weekStressData;
    }

    public LiveData<List<StressData>> getMonthStressData() {
        return monthStressData;
    }

    // Getters for chart mode and date
    public LiveData<ChartMode> getChartMode() {
        return _chartMode;
    }

    public LiveData<String> getDate() {
        return _date;
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Loads already queued still finish; the executor accepts no new ones.
        executorService.shutdown();
    }

    @Override
    public void setChartMode(ChartMode mode) {
        _chartMode.setValue(mode);
    }
    @Override
    public void setDate(String d) {
        _date.setValue(d);
    }
    /**
     * Uses setValue, so it must be called on the main thread, unlike the loads. The selection is
     * kept apart from the range data.
     */
    public void setSelectedEntry(float x, float y, float timestamp) {
        _selectedEntry.setValue(new Triple<>(x, y, timestamp));
    }
    public void clearSelectedEntry() {
        _selectedEntry.setValue(null);
    }

    public LiveData<Triple<Float, Float, Float>> getSelectedEntry() {
        return _selectedEntry;
    }

    /**
     * Same shape as the other view models' Triple but a distinct type.
     */
    public static class Triple<X, Y, Z> {
        public final X first;
        public final Y second;
        public final Z third;
        public Triple(X first, Y second, Z third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
