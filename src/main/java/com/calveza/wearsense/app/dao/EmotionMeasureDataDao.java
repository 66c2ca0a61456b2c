/*
 * Declares the Room queries over the emotion_measure_data table, whose rows are keyed in time by
 * mDatetime in epoch milliseconds. Rows are added with either replace or ignore conflict handling,
 * then read back raw, as the single newest row, or as averages. The per-day averages group rows by
 * local calendar date text; the hourly average groups by the hour of the epoch timestamp. Methods
 * returning LiveData are rerun by Room whenever the table changes, while the others run once on
 * the calling thread.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HourAvgStress;
import com.calveza.wearsense.app.dao.base.StressData;

import java.util.List;

/**
 * Room builds the implementation of each method from its annotation.
 */
@Dao
public interface EmotionMeasureDataDao {

    /**
     * A row that clashes with a uniqueness constraint of the table replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmotionMeasureDataEntity entity);

    /**
     * A clashing row is dropped and the stored row kept, with no exception thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIgnore(EmotionMeasureDataEntity entity);

    /* ------------------------------------ 常规查询 ------------------------------------ */

    @Query("SELECT * FROM emotion_measure_data WHERE mDatetime = :datetime LIMIT 1")
    EmotionMeasureDataEntity getByDatetime(long datetime);

    /**
     * Reads the whole table newest first, with no limit on the number of rows.
     */
    @Query("SELECT * FROM emotion_measure_data ORDER BY mDatetime DESC")
    List<EmotionMeasureDataEntity> getAllEmotionData();

    /**
     * 查询从起始时间开始的原始数据
     */
    @Query("SELECT * FROM emotion_measure_data " +
            "WHERE mDatetime >= :startTime " +
            "ORDER BY mDatetime ASC")
    List<EmotionMeasureDataEntity> getDayEmotionData(long startTime);

    /**
     * 查询一周内按天分组的平均数据
     */
    @Query("SELECT strftime('%Y-%m-%d', mDatetime / 1000, 'unixepoch', 'localtime') AS date, " +
            "ROUND(AVG(mPressure)) AS mPressure, " +
            "ROUND(AVG(mHeartRate)) AS mHeartRate, " +
            "ROUND(AVG(mAutonomicBalance)) AS mAutonomicBalance, " +
            "ROUND(AVG(mMood)) AS mMood, " +
            "ROUND(AVG(mBloodOxygen)) AS mBloodOxygen, " +
            "ROUND(AVG(mPolysomnographyData)) AS mPolysomnographyData, " +
            "ROUND(AVG(mFatigue)) AS mFatigue " +
            "FROM emotion_measure_data " +
            "WHERE mDatetime BETWEEN :startTime AND :endTime " +
            "GROUP BY date " +
            "ORDER BY date ASC")
    List<EmotionMeasureDataEntity> getWeekEmotionData(long startTime, long endTime);

    /**
     * 查询一个月内按天分组的平均数据
     */
    @Query("SELECT strftime('%Y-%m-%d', mDatetime / 1000, 'unixepoch', 'localtime') AS date, " +
            "ROUND(AVG(mPressure)) AS mPressure, " +
            "ROUND(AVG(mHeartRate)) AS mHeartRate, " +
            "ROUND(AVG(mAutonomicBalance)) AS mAutonomicBalance, " +
            "ROUND(AVG(mMood)) AS mMood, " +
            "ROUND(AVG(mBloodOxygen)) AS mBloodOxygen, " +
            "ROUND(AVG(mPolysomnographyData)) AS mPolysomnographyData, " +
            "ROUND(AVG(mFatigue)) AS mFatigue " +
            "FROM emotion_measure_data " +
            "WHERE mDatetime BETWEEN :startTime AND :endTime " +
            "GROUP BY date " +
            "ORDER BY date ASC")
    List<EmotionMeasureDataEntity> getMonthEmotionData(long startTime, long endTime);

    /**
     * 按日期查询情绪数据
     */
    @Query("SELECT * FROM emotion_measure_data WHERE date(timestamp / 1000, 'unixepoch') = date(:date / 1000, 'unixepoch') ORDER BY timestamp ASC")
    LiveData<List<EmotionMeasureDataEntity>> getEmotionDataByDate(long date);
    /**
     * The stress samples (time, stress) of one day, oldest first.
     */
    @Query("SELECT * FROM emotion_measure_data WHERE  mDatetime >= :startOfDay ORDER BY mDatetime DESC LIMIT 1")
    LiveData<List<StressData>> getStressDataBetween(long startOfDay);

    /**
     * The newest row with a positive stress value, or null when there is none.
     */
    @Query("SELECT mPressure AS stress FROM emotion_measure_data ORDER BY mDatetime DESC LIMIT 1")
    LiveData<EmotionMeasureDataEntity> getLatestStress();
    /**
     * Emits the newest row by mDatetime, or null while the table is empty, and emits again after
     * each write to the table.
     */
    @Query("SELECT * FROM emotion_measure_data ORDER BY mDatetime DESC LIMIT 1")
    LiveData<EmotionMeasureDataEntity> getLatestEmotionData();
    /**
     * The time filter divides mDatetime by 1000, so startTime and endTime are in seconds here,
     * unlike the millisecond bounds of the other queries; with integer mDatetime 1,000,000,000 ms
     * the hour is 1,000,000 / 3600 = 277, and 277 % 24 = 13, taken from the epoch with no
     * localtime shift. CAST truncates the average, so 42.7 becomes 42, and hours with no rows are
     * absent from the list.
     */
    @Query("SELECT " +
            "CAST((mDatetime / 1000 / 3600) % 24 AS INTEGER) AS hour, " +
            "CAST(AVG(mPressure) AS INTEGER) AS avgStress " +
            "FROM emotion_measure_data " +
            "WHERE (mDatetime / 1000) BETWEEN :startTime AND :endTime " +
            "GROUP BY hour")
    List<HourAvgStress> getAvgStressByHour(long startTime, long endTime);



    /**
     * Groups by the local calendar day as YYYY-MM-DD text, which sorts in date order, and keeps
     * the unrounded averages; the time bounds are inclusive milliseconds and days without rows do
     * not appear.
     */
    @Query("SELECT strftime('%Y-%m-%d', mDatetime / 1000, 'unixepoch', 'localtime') AS date, " +
            "AVG(mPressure) AS mPressure, " +
            "AVG(mHeartRate) AS mHeartRate, " +
            "AVG(mAutonomicBalance) AS mAutonomicBalance, " +
            "AVG(mMood) AS mMood, " +
            "AVG(mBloodOxygen) AS mBloodOxygen, " +
            "AVG(mPolysomnographyData) AS mPolysomnographyData, " +
            "AVG(mFatigue) AS mFatigue " +
            "FROM emotion_measure_data " +
            "WHERE mDatetime BETWEEN :startTime AND :endTime " +
            "GROUP BY date " +
            "ORDER BY date ASC")
    LiveData<List<EmotionMeasureDataEntity>> getRealTimeWeekEmotionData(long startTime, long endTime);

    /**
     * Same grouping as the weekly LiveData query, but ROUND with no digit count rounds each
     * average to a whole value, so 41.5 becomes 42.0.
     */
    @Query("SELECT strftime('%Y-%m-%d', mDatetime / 1000, 'unixepoch', 'localtime') AS date, " +
            "ROUND(AVG(mPressure)) AS mPressure, " +
            "ROUND(AVG(mHeartRate)) AS mHeartRate, " +
            "ROUND(AVG(mAutonomicBalance)) AS mAutonomicBalance, " +
            "ROUND(AVG(mMood)) AS mMood, " +
            "ROUND(AVG(mBloodOxygen)) AS mBloodOxygen, " +
            "ROUND(AVG(mPolysomnographyData)) AS mPolysomnographyData, " +
            "ROUND(AVG(mFatigue)) AS mFatigue " +
            "FROM emotion_measure_data " +
            "WHERE mDatetime BETWEEN :startTime AND :endTime " +
            "GROUP BY date " +
            "ORDER BY date ASC")
    LiveData<List<EmotionMeasureDataEntity>> getRealTimeMonthEmotionData(long startTime, long endTime);
}
