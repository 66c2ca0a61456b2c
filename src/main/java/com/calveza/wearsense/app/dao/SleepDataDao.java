/*
 * Declares the stored day-sleep queries: bulk insert and delete by id, range and single-day reads
 * returned either as LiveData or synchronously, the newest stored day, and a bounded list of days
 * still lacking readiness data.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;

import java.util.List;

/**
 * Sleep records of the day_sleep_data table, looked up by their day value (the data column).
 */
public interface SleepDataDao {
    void insertAll(List<DaySleepDataEntity> sleepDataList);

    void deleteById(long id);

    LiveData<List<DaySleepDataEntity>> getSleepDataByDateRange(Long startDate, Long endDate);

    LiveData<List<DaySleepDataEntity>> getSleepDataByTimestamp(Long timestamp);

    List<DaySleepDataEntity> getSleepDataByDateRangeSync(long startDate, long endDate);

    Long getLatestSleepDateSync();

    List<Long> findPendingSleepDatesWithoutReadiness(int limit);
}
