package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.SportDetailEntity;

import java.util.List;

/**
 * 运动详情数据访问对象
 */
public interface SportDetailDao {

    // ==================== 插入操作 ====================

    /**
     * 插入运动详情数据
     */
    void insert(SportDetailEntity detail);

    /**
     * 批量插入运动详情数据
     */
    void insertAll(List<SportDetailEntity> details);

    // ==================== 更新操作 ====================

    /**
     * 更新运动详情数据
     */
    void update(SportDetailEntity detail);

    // ==================== 查询操作 ====================

    /**
     * 根据运动ID查询所有详情
     */
    List<SportDetailEntity> getDetailsBySportId(long sportId);

    /**
     * 根据运动ID查询所有详情（LiveData）
     */
    LiveData getDetailsBySportIdLiveData(long sportId);

    /**
     * 根据运动ID查询最新的详情数据
     */
    SportDetailEntity getLatestDetailBySportId(long sportId);

    /**
     * 根据运动ID查询最新的详情数据（LiveData）
     */
    LiveData getLatestDetailBySportIdLiveData(long sportId);

    /**
     * 根据运动ID和时间戳范围查询详情数据
     */
    List<SportDetailEntity> getDetailsBySportIdAndTimeRange(long sportId, int startTimestamp, int endTimestamp);

    /**
     * 获取指定运动ID的详情数据数量
     */
    int getDetailCountBySportId(long sportId);

    // ==================== 统计查询 ====================

    /**
     * 获取指定运动ID的总步数
     */
    Integer getTotalStepsBySportId(long sportId);

    /**
     * 获取指定运动ID的总里程
     */
    Float getTotalDistanceBySportId(long sportId);

    /**
     * 获取指定运动ID的总消耗热量
     */
    Float getTotalCalorieBySportId(long sportId);

    /**
     * 获取指定运动ID的平均心率
     */
    Float getAvgHeartRateBySportId(long sportId);

    /**
     * 获取指定运动ID的最大心率
     */
    Integer getMaxHeartRateBySportId(long sportId);

    /**
     * 获取指定运动ID的最小心率
     */
    Integer getMinHeartRateBySportId(long sportId);

    /**
     * 获取指定运动ID的平均配速
     */
    Float getAvgPaceBySportId(long sportId);

    /**
     * 获取指定运动ID的最大配速
     */
    Float getMaxPaceBySportId(long sportId);

    /**
     * 获取指定运动ID的最小配速
     */
    Float getMinPaceBySportId(long sportId);

    /**
     * 获取指定运动ID的平均速度
     */
    Float getAvgSpeedBySportId(long sportId);

    /**
     * 获取指定运动ID的最大速度
     */
    Float getMaxSpeedBySportId(long sportId);

    /**
     * 获取指定运动ID的最小速度
     */
    Float getMinSpeedBySportId(long sportId);

    /**
     * 获取指定运动ID的平均步频
     */
    Float getAvgCadenceBySportId(long sportId);

    /**
     * 获取指定运动ID的最大步频
     */
    Integer getMaxCadenceBySportId(long sportId);

    /**
     * 获取指定运动ID的最小步频
     */
    Integer getMinCadenceBySportId(long sportId);

    // ==================== 删除操作 ====================

    /**
     * 根据运动ID删除所有详情数据
     */
    void deleteDetailsBySportId(long sportId);

    /**
     * 根据运动ID和时间戳删除详情数据
     */
    void deleteDetailBySportIdAndTime(long sportId, int timestamp);

    /**
     * 删除所有运动详情数据
     */
    void deleteAll();

    // ==================== 其他查询 ====================

    /**
     * 获取所有运动详情数据
     */
    List<SportDetailEntity> getAllDetails();
}
