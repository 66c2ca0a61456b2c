/*
 * Declares the read and write operations on stored health measurements: heart rate, HRV, SpO2,
 * temperature, stress and steps, along with per-hour averages, daily activity aggregates,
 * threshold filters, SOS records and latest-record lookups. Methods that return LiveData give an
 * observable result, and methods that return a List or an entity give their result straight to the
 * caller. Reads come back either as typed rows such as `HeartRateData` and `StressData`, or as raw
 * `HealthDataEntity` rows. `insertAll` is the only write operation. Time arguments are passed as
 * long values.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.DailyActivityAgg;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HourAvgHr;
import com.calveza.wearsense.app.dao.base.HourAvgHrv;
import com.calveza.wearsense.app.dao.base.HourAvgSpo2;
import com.calveza.wearsense.app.dao.base.HourAvgTemp;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StepData;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.dao.base.TemperatureData;

import java.util.List;

/**
 * 健康数据Dao接口
 */
public interface HealthDataDao {
    
    /**
     * 获取所有心率数据（LiveData监听）
     */
    LiveData<List<HeartRateData>> getAllHeartRateData();

    /**
     * Same query as getHeartRateDataBetween: both time bounds are inclusive.
     */
    LiveData<List<HeartRateData>> getHRData(long startTime, long endTime);

    /**
     * Observable HRV rows for the range from `startTime` to `endTime`, with the same parameter
     * shape as `getHRData`.
     */
    LiveData<List<HrvData>> getHRVData(long startTime, long endTime);
    
    /**
     * 获取所有SpO2数据（LiveData监听）
     */
    LiveData<List<Spo2Data>> getAllSpo2Data();
    
    /**
     * 获取所有体温数据（LiveData监听）
     */
    LiveData<List<TemperatureData>> getAllTempData();
    
    /**
     * Observable stress rows with no time filter.
     */
    LiveData<List<StressData>> getAllStressData();
    
    /**
     * Observable stress rows limited by a start and an end time.
     */
    LiveData<List<StressData>> getStressDataBetween(long startTime, long endTime);
    
    /**
     * 获取时间范围内的数据（LiveData监听）
     */
    LiveData<List<HeartRateData>> getHeartRateDataBetween(long startTime, long endTime);

    /**
     * Range methods for HRV, SpO2, temperature and steps share one shape: two long bounds, with
     * the typed rows delivered through LiveData.
     */
    LiveData<List<HrvData>> getHrvDataBetween(long startTime, long endTime);

    LiveData<List<Spo2Data>> getSpo2DataBetween(long startTime, long endTime);

    LiveData<List<TemperatureData>> getTempDataBetween(long startTime, long endTime);

    LiveData<List<StepData>> getStepDataBetween(long startTime, long endTime);
    
    /**
     * The threshold lookups take only a lower time bound, `startTime`, and no end time, and return
     * raw entity rows rather than typed ones.
     */
    List<HealthDataEntity> getHrDataExceedingThreshold(int threshold, long startTime);

    List<HealthDataEntity> getHrDataBelowThreshold(int threshold, long startTime);
    
    /**
     * Uses the same integer threshold and start time as the heart-rate lookups, applied to the
     * "Bo" records.
     */
    List<HealthDataEntity> getBoDataBelowThreshold(int threshold, long startTime);
    
    /**
     * This is the only threshold lookup that takes a float, because temperature is compared as a
     * fractional value.
     */
    List<HealthDataEntity> getTempDataExceedingThreshold(float threshold, long startTime);

    /**
     * The stress threshold is an integer, like the heart-rate one.
     */
    List<HealthDataEntity> getStressDataExceedingThreshold(int threshold, long startTime);
    
    /**
     * 获取所有心率数据（同步）
     */
    List<HeartRateData> getAllHeartRateDataSync();

    /**
     * A one-shot read of every HRV row, blocking the caller instead of using LiveData.
     */
    List<HrvData> getAllHrvDataSync();

    /**
     * A one-shot read of every SpO2 row, blocking the caller.
     */
    List<Spo2Data> getAllSpo2DataSync();
    
    /**
     * 获取所有体温数据（同步）
     */
    List<TemperatureData> getAllTemperatureDataSync();
    
    /**
     * 获取指定日期的所有健康数据类型数据
     */
    List<HealthDataEntity> getDataByDate(long date);
    
    /**
     * 获取指定时间范围内每小时的平均心率
     */
    List<HourAvgHr> getAvgHrByHour(long startTime, long endTime);

    /**
     * 获取指定时间范围内每小时的平均Spo2
     */
    List<HourAvgSpo2> getSpo2ByHour(long startTime, long endTime);

    /**
     * 获取指定时间范围内每小时的平均TEMP
     */
    List<HourAvgTemp> getAvgTempByHour(long startTime, long endTime);

    /**
     * 获取指定时间范围内每小时的平均HRV
     */
    List<HourAvgHrv> getAvgHrvByHour(long startTime, long endTime);
    
    /**
     * 插入数据（批量）
     */
    void insertAll(List<HealthDataEntity> healthDataList);
    
    /**
     * Takes a single date value instead of a start and an end, unlike the week and month variants
     * below.
     */
    List<HrvData> getDayHrvData(long date);
    
    /**
     * 获取指定周的HRV数据
     */
    List<HrvData> getWeekHrvData(long weekStart, long weekEnd);
    
    /**
     * 获取指定月的HRV数据
     */
    List<HrvData> getMonthHrvData(long monthStart, long monthEnd);
    
    /**
     * 获取指定日期的压力值
     */
    List<StressData> getDayStressData(long date);
    
    /**
     * 获取指定周的压力值
     */
    List<StressData> getWeekStressData(long weekStart, long weekEnd);
    
    /**
     * 获取指定月的压力值
     */
    List<StressData> getMonthStressData(long monthStart, long monthEnd);

    /**
     * Observed, for one day. The ByRange variant below is synchronous and gives one row per day.
     */
    LiveData<DailyActivityAgg> getDayActivityAggMax(long date);

    /**
     * Takes two range bounds and returns a List instead of a LiveData value.
     */
    List<DailyActivityAgg> getDayActivityAggMaxByRange(long rangeStart, long rangeEnd);

    /**
     * Returns raw entity rows instead of typed `Spo2Data` for the range.
     */
    List<HealthDataEntity> getRawSpo2DataForDebug(long startTime, long endTime);
    
    /**
     * Takes no arguments, so it is not limited by time.
     */
    List<HealthDataEntity> getSOSRecords();

    // ── 最近一条记录（各类型） ──
    LiveData<HealthDataEntity> getLatestHr();

    /**
     * Observable single-entity lookups for blood oxygen, HRV and temperature, following the same
     * pattern as `getLatestHr`.
     */
    LiveData<HealthDataEntity> getLatestBo();

    LiveData<HealthDataEntity> getLatestHrv();

    LiveData<HealthDataEntity> getLatestTemp();
}
