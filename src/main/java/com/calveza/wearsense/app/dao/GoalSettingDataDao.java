package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;

import java.util.List;

/**
 * Room DAO for the goal_setting_data table.
 */
@Dao
public interface GoalSettingDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GoalSettingDataEntity> entities);

    /**
     * There is no ORDER BY, so any one row may be returned. Returns null when the table is empty.
     */
    @Query("SELECT * FROM goal_setting_data LIMIT 1")
    GoalSettingDataEntity getFirst();

    /**
     * Observes the first row, as getFirst reads it once; emits null while the table is empty.
     */
    @Query("SELECT * FROM goal_setting_data")
    LiveData<GoalSettingDataEntity> getAll();

    @Update
    void update(GoalSettingDataEntity entity);
}
