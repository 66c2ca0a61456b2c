/*
 * Declares sleep-score access: a list insert, two LiveData reads returning one entity (one with no
 * argument, one keyed by a day start), and synchronous lookups by a single date or a date range.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.SleepScoreEntity;

import java.util.List;

public interface SleepScoreDao {
    
    void insertAll(List<SleepScoreEntity> sleepScores);

    LiveData<SleepScoreEntity> getLatestSleepScore();

    LiveData<SleepScoreEntity> getSleepScoreByTimestamp(Long startOfDay);

    SleepScoreEntity getByDate(long startOfDay);

    List<SleepScoreEntity> getByDateRange(long startOfDay, long endOfDay);
}
