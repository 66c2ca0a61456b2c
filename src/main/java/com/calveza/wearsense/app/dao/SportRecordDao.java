package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.SportRecordEntity;

import java.util.List;

/**
 * 运动记录DAO接口
 */
public interface SportRecordDao {

    /**
     * 插入运动记录
     */
    void insert(SportRecordEntity sportRecord);

    /**
     * 批量插入运动记录
     */
    void insertAll(List<SportRecordEntity> sportRecords);

    /**
     * 更新运动记录
     */
    void update(SportRecordEntity sportRecord);

    /**
     * 根据运动ID获取运动记录
     */
    SportRecordEntity getBySportId(long sportId);

    /**
     * 根据日期获取运动记录列表
     */
    List<SportRecordEntity> getRecordsByDate(long date);

    /**
     * 根据日期获取运动记录列表（LiveData）
     */
    LiveData getRecordsByDateLiveData(long date);

    /**
     * 获取所有运动记录（LiveData）
     */
    LiveData getAllRecordsLiveData();

    /**
     * 根据设备ID获取运动记录列表
     */
    List<SportRecordEntity> getRecordsByDevice(String deviceId);

    /**
     * 删除指定运动ID的记录
     */
    void deleteBySportId(long sportId);

    /**
     * 删除指定日期之前的记录
     */
    void deleteBeforeDate(long date);

    /**
     * 删除所有运动记录
     */
    void deleteAll();

    /**
     * 获取指定日期范围的总步数
     */
    Long getTotalStepsByDateRange(long startDate, long endDate);

    /**
     * 获取指定日期范围的总里程
     */
    Float getTotalDistanceByDateRange(long startDate, long endDate);

    /**
     * 获取指定日期范围的总消耗热量
     */
    Float getTotalCalorieByDateRange(long startDate, long endDate);

    /**
     * 获取指定日期范围的总活动时长
     */
    Long getTotalDurationByDateRange(long startDate, long endDate);

    /**
     * 获取指定运动类型的记录列表
     */
    List<SportRecordEntity> getRecordsBySportType(int sportType);

    /**
     * 获取最新的运动记录
     */
    SportRecordEntity getLatestRecord();

    /**
     * 获取最新的运动记录（LiveData）
     */
    LiveData getLatestRecordLiveData();

    /**
     * 获取指定日期范围的记录列表
     */
    List<SportRecordEntity> getRecordsByDateRange(long startDate, long endDate);

    /**
     * 获取指定日期范围的记录列表（LiveData）
     */
    LiveData getRecordsByDateRangeLiveData(long startDate, long endDate);

    /**
     * 获取指定日期的总步数
     */
    Long getTotalStepsByDate(long date);

    /**
     * 获取指定日期的总里程
     */
    Float getTotalDistanceByDate(long date);

    /**
     * 获取指定日期的总消耗热量
     */
    Float getTotalCalorieByDate(long date);

    /**
     * 获取指定日期的总活动时长
     */
    Long getTotalDurationByDate(long date);

    /**
     * 获取最早的运动记录日期
     */
    Long getEarliestDate();

    /**
     * 获取指定日期的记录数量
     */
    int getRecordCountByDate(long date);

    /**
     * 获取指定日期范围的记录数量
     */
    int getRecordCountByDateRange(long startDate, long endDate);

    /**
     * 获取所有运动记录总数
     */
    int getTotalRecordCount();

    /**
     * 获取指定日期的最大步数
     */
    LiveData getMaxStepsByDateLive(long date);

    /**
     * 获取指定日期的最大里程
     */
    LiveData getMaxDistanceByDateLive(long date);

    /**
     * 获取指定日期的最大热量
     */
    LiveData getMaxCalorieByDateLive(long date);
}
