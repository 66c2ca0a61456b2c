/*
 * Declares data access for health warnings: single and bulk inserts, deletes of all rows or by id
 * or date, and reads filtered by type, date or date range. The list and count reads return
 * LiveData, while getWarningByTypeValueTimeDate returns one entity directly.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.HealthWarningEntity;

import java.util.List;

public interface HealthWarningDao {
    void insert(HealthWarningEntity warning);

    void insertAll(List<HealthWarningEntity> warnings);

    LiveData<List<HealthWarningEntity>> getAllWarnings();

    LiveData<List<HealthWarningEntity>> getWarningsByType(int type);

    LiveData<List<HealthWarningEntity>> getWarningsByDate(long date);

    LiveData<List<HealthWarningEntity>> getWarningsByDateRange(long startDate, long endDate);

    void deleteAll();

    void deleteById(long id);

    void deleteByDate(long date);

    LiveData<Integer> getWarningCountByDate(long date);

    HealthWarningEntity getWarningByTypeValueTimeDate(String warningType, String value, long warningTime, long date);

    LiveData<Integer> getWarningCountByDateRange(long startDate, long endDate);
}
