/*
 * Holds the four Fitness cards in a fixed order (daily, exercise, record, assessment) and
 * republishes a new copy of that list through sectionData whenever a card's data changes.
 * loadActivityData fills the daily card on a fresh background thread and toggles loadingState
 * around the work, while updateRecordData fills the record card on the main thread. Both writers
 * share the sections list under its lock.
 */
package com.calveza.wearsense.app.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calveza.wearsense.app.dao.GoalSettingDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.base.DailyActivityAgg;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data of the Fitness tab: the four cards, with today's steps, distance and kcal from health_data
 * and the latest workout from sport_record. The goals are read by the daily card itself.
 */
public class ActivityHomeViewModel extends ViewModel {
    private final HealthDataDao healthDataDao;
    private final SportRecordDao sportRecordDao;

    private final ActivityHomeSectionInfo dailySection = new ActivityHomeSectionInfo(ActivityHomeSectionInfo.SectionType.DAILY);
    private final ActivityHomeSectionInfo recordSection = new ActivityHomeSectionInfo(ActivityHomeSectionInfo.SectionType.RECORD);
    /**
     * The card objects are shared and changed in place; only the list handed to observers is
     * copied each time.
     */
    private final List<ActivityHomeSectionInfo> sections = new ArrayList<>();

    private final MutableLiveData<List<ActivityHomeSectionInfo>> sectionData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public ActivityHomeViewModel(HealthDataDao healthDataDao, SportRecordDao sportRecordDao, GoalSettingDataDao goalSettingDataDao) {
        this.healthDataDao = healthDataDao;
        this.sportRecordDao = sportRecordDao;
        sections.add(dailySection);
        sections.add(new ActivityHomeSectionInfo(ActivityHomeSectionInfo.SectionType.EXERCISE));
        sections.add(recordSection);
        sections.add(new ActivityHomeSectionInfo(ActivityHomeSectionInfo.SectionType.ASSESSMENT));
        // setValue must run on the main thread, so the view model has to be created there.
        sectionData.setValue(new ArrayList<>(sections));
    }

    public LiveData<List<ActivityHomeSectionInfo>> getSectionData() {
        return sectionData;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<SportRecordEntity> getLatestRecordLiveData() {
        return sportRecordDao.getLatestRecordLiveData();
    }

    /**
     * Reads today's totals off the main thread (Room refuses the main thread) and republishes the
     * cards.
     */
    public void loadActivityData() {
        loadingState.setValue(true);
        new Thread(this::loadToday).start();
    }

    private void loadToday() {
        try {
            long today = TimeUtils.getTodayZeroTimestamp();
            List<DailyActivityAgg> list = healthDataDao.getDayActivityAggMaxByRange(today, today);
            // A null or empty result for today falls back to a fresh DailyActivityAgg instead of
            // failing.
            DailyActivityAgg agg = list == null || list.isEmpty() ? new DailyActivityAgg() : list.get(0);
            // The lock stops updateRecordData from copying the list while this thread swaps the
            // daily card's data.
            synchronized (sections) {
                // Negatives are clamped to zero and metres become km, e.g. 4250 → 4.25.
                dailySection.setDailyData(new DailyActivityModel((int) Math.max(0, agg.step), Math.max(0, agg.distance) / 1000f, Math.max(0, agg.calorie)));
                sectionData.postValue(new ArrayList<>(sections));
            }
        } catch (RuntimeException e) {
            // Only runtime errors are caught; their message, possibly null, is posted.
            errorMessage.postValue(e.getMessage());
        }
        // Runs after success or a caught error, so loading is cleared in both cases.
        loadingState.postValue(false);
    }

    /**
     * Shows the given workout on the record card, or the no-data state when there is none.
     */
    public void updateRecordData(SportRecordEntity record) {
        synchronized (sections) {
            // Null becomes an empty list, the card's no-data state, as opposed to the null the
            // card holds before any workout is known.
            recordSection.setRecordList(record == null ? Collections.emptyList() : Collections.singletonList(new RecordItemModel(record)));
            // Because of setValue, updateRecordData must be called on the main thread.
            sectionData.setValue(new ArrayList<>(sections));
        }
    }
}
