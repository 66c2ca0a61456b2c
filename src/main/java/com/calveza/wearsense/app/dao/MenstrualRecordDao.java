/*
 * Declares the operations on stored cycles: inserting one, lookups by start date or by any date,
 * lists for all users, for one user or for entered records only, changing an end date, and
 * deleting by start date or by predicted status.
 */
package com.calveza.wearsense.app.dao;

import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;

import java.util.List;

/**
 * Menstrual cycles of the menstrual_record table, per user, keyed by their start date text.
 */
public interface MenstrualRecordDao {
    long insert(MenstrualRecordEntity record);

    void deleteByStartDate(Long userId, String startDate);

    void deletePredictedRecordsAfter(Long userId, String startDate);

    void deleteAllPredictedRecords(Long userId);

    /**
     * The caller passes updateTime, so the stamp written is whatever value it supplies.
     */
    void updateEndDate(Long userId, String startDate, String endDate, long updateTime);

    MenstrualRecordEntity getCycleByStartDate(Long userId, String startDate);

    MenstrualRecordEntity getCycleContainingDate(Long userId, String date);

    List<MenstrualRecordEntity> getAll();

    List<MenstrualRecordEntity> getRecordsByUserId(Long userId);

    List<MenstrualRecordEntity> getUserInputRecords(Long userId);
}
