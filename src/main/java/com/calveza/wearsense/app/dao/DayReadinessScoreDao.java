/*
 * Declares readiness score access: a batch insert, a delete of one date, a live list for one date,
 * and a direct-return list for a range of dates.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;

import java.util.List;

/**
 * Daily readiness scores of the day_readiness_score table, one row per date.
 */
public interface DayReadinessScoreDao {
    void insertAll(List<DayReadinessScoreEntity> readinessScoreEntities);

    void deleteByDate(long date);

    LiveData<List<DayReadinessScoreEntity>> getByDate(long date);

    List<DayReadinessScoreEntity> getReadinessScoreByDateRangeSync(long startDate, long endDate);
}
