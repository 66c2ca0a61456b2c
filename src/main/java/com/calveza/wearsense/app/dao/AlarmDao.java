/*
 * Declares the operations on the alarm table. The plain calls block the caller, while getAllAlarms
 * is observed.
 */
package com.calveza.wearsense.app.dao;

import androidx.lifecycle.LiveData;

import com.calveza.wearsense.app.dao.base.AlarmEntity;

import java.util.List;

/**
 * Alarms of the alarms table. insert returns the new row id; clockId is the ring's slot.
 */
public interface AlarmDao {
    long insert(AlarmEntity alarm);

    void update(AlarmEntity alarm);

    void deleteById(long id);

    /**
     * Ordered by id and sent again whenever the table changes.
     */
    LiveData<List<AlarmEntity>> getAllAlarms();

    List<AlarmEntity> getAllAlarmsSync();

    /**
     * Returns null when no row has that id.
     */
    AlarmEntity getAlarmById(long id);

    List<Integer> getAllClockIdsSync();
}
