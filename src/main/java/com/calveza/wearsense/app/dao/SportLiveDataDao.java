package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.SportLiveDataEntity;

import java.util.List;

/**
 * 运动实时数据DAO接口
 */
public interface SportLiveDataDao {

    /**
     * 插入实时数据
     */
    void insert(SportLiveDataEntity liveData);

    /**
     * 批量插入实时数据
     */
    void insertAll(List<SportLiveDataEntity> liveDataList);

    /**
     * 更新实时数据
     */
    void update(SportLiveDataEntity liveData);

    /**
     * 根据运动ID获取所有实时数据
     */
    List<SportLiveDataEntity> getLiveDataBySportId(long sportId);

    /**
     * 根据运动ID获取实时数据（LiveData）
     */
    LiveData getLiveDataBySportIdLiveData(long sportId);

    /**
     * 根据运动ID获取最新的实时数据
     */
    SportLiveDataEntity getLatestLiveDataBySportId(long sportId);

    /**
     * 根据运动ID获取最新的实时数据（LiveData）
     */
    LiveData getLatestLiveDataBySportIdLiveData(long sportId);

    /**
     * 根据运动ID和时间范围获取实时数据
     */
    List<SportLiveDataEntity> getLiveDataBySportIdAndTimeRange(long sportId, int startTimestamp, int endTimestamp);

    /**
     * 根据运动ID和状态获取实时数据
     */
    List<SportLiveDataEntity> getLiveDataBySportIdAndStatus(long sportId, int status);

    /**
     * 获取当前活跃的运动ID
     */
    Long getCurrentActiveSportId();

    /**
     * 获取当前活跃的运动ID（LiveData）
     */
    LiveData getCurrentActiveSportIdLiveData();

    /**
     * 获取当前运动状态
     */
    Integer getCurrentSportStatus(long sportId);

    /**
     * 删除指定运动ID的所有实时数据
     */
    void deleteLiveDataBySportId(long sportId);

    /**
     * 删除旧的实时数据
     */
    void deleteOldLiveData(long beforeDate);

    /**
     * 根据运动ID和时间戳删除实时数据
     */
    void deleteLiveDataBySportIdAndTime(long sportId, int timestamp);

    /**
     * 获取指定运动ID的实时数据数量
     */
    int getLiveDataCountBySportId(long sportId);

    /**
     * 获取所有活跃的运动实时数据
     */
    List<SportLiveDataEntity> getActiveSportLiveData();

    /**
     * 获取所有活跃的运动实时数据（LiveData）
     */
    LiveData getActiveSportLiveDataLiveData();

    /**
     * 获取所有暂停的运动实时数据
     */
    List<SportLiveDataEntity> getPausedSportLiveData();

    /**
     * 获取所有停止的运动实时数据
     */
    List<SportLiveDataEntity> getStoppedSportLiveData();

    /**
     * 删除所有实时数据
     */
    void deleteAll();

    /**
     * 根据状态删除实时数据
     */
    void deleteLiveDataByStatus(int status);

    /**
     * 获取所有实时数据
     */
    List<SportLiveDataEntity> getAllLiveData();
    
    /**
     * 根据运动类型获取实时数据
     */
    List<SportLiveDataEntity> getLiveDataBySportType(int sportType);
}
