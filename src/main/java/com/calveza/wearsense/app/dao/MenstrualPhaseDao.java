/*
 * Declares the reads and writes on day phases: single-day lookups, ordered lists by date range or
 * by phase type, the start days of runs of entered period days, and two deletes, one of later
 * predicted days and one of every day in a range.
 */
package com.calveza.wearsense.app.dao;

import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;

import java.util.List;

/**
 * Day phases of the menstrual_phase table, one per user and "yyyy-MM-dd" date. isPredicted 1
 * marks what the user entered and 0 what was predicted, as in menstrual_record.
 */
public interface MenstrualPhaseDao {
    void insert(MenstrualPhaseEntity phase);

    MenstrualPhaseEntity getPhaseByDate(Long userId, String date);

    /**
     * Both ends of the range are included and rows come back oldest first.
     */
    List<MenstrualPhaseEntity> getPhasesByDateRange(Long userId, String startDate, String endDate);

    /**
     * The user's own entry for the date before a predicted one.
     */
    MenstrualPhaseEntity getPhaseByDateWithPriority(Long userId, String date);

    /**
     * Only predicted rows strictly after the given date go; the date itself and entered rows stay.
     */
    void deletePredictedPhasesAfter(Long userId, String date);

    /**
     * The entered period days (phaseType 0) whose day before is not one, oldest first.
     */
    List<String> getUserInputMenstrualStartDates(Long userId);

    List<MenstrualPhaseEntity> getPhasesByType(Long userId, int phaseType);

    void deletePhasesByDateRange(Long userId, String startDate, String endDate);
}
