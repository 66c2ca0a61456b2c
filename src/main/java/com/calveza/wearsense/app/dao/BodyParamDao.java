/*
 * Declares the weight operations on body_param: a batch insert, a delete by a list of ids, a
 * newest-first read of every record, and live views of a time range, its average weight and the
 * earliest stored time.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;

import java.util.List;

/**
 * Weight records of the body_param table, one per time value. Ranges are inclusive and in the
 * same milliseconds as time.
 */
public interface BodyParamDao {
    void insertAll(List<BodyParamEntity> entities);

    void deleteByIds(List<Long> ids);

    /**
     * Every record, newest first, for grouping by month.
     */
    List<BodyParamEntity> getAllGroupedData();

    LiveData<List<BodyParamEntity>> getWeightsByRangeLive(long start, long end);

    LiveData<List<BodyParamEntity>> getWeightsByDayLive(long start, long end);

    LiveData<Float> getAverageWeightByYear(long start, long end);

    /**
     * Emits null while no weight is stored.
     */
    LiveData<Long> getEarliestWeightTimeLive();
}
