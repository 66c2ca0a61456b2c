/*
 * Reads, writes and deletes daily health score rows keyed by a long date, through single, range
 * and observable lookups.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;

import java.util.List;

public interface HealthScoreDao {

    DayHealthScoreEntity getByDate(long date);

    List<DayHealthScoreEntity> getByDateRange(long start, long end);

    void insertAll(List<DayHealthScoreEntity> list);

    void deleteByDate(long date);

    LiveData<DayHealthScoreEntity> getByDateLive(long date);
}
