/*
 * Central entry to stored data: callers take the shared database from getInstance and reach each
 * table through its abstract DAO accessor, which Room implements. The database is built lazily on
 * the first getInstance call with double-checked locking, so every thread and screen sees the same
 * instance for the rest of the process.
 */
package com.calveza.wearsense.app.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calveza.wearsense.app.dao.AlarmDao;
import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.DayReadinessScoreDao;
import com.calveza.wearsense.app.dao.EmotionMeasureDataDao;
import com.calveza.wearsense.app.dao.GoalSettingDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.HealthScoreDao;
import com.calveza.wearsense.app.dao.HealthWarningDao;
import com.calveza.wearsense.app.dao.MenstrualPhaseDao;
import com.calveza.wearsense.app.dao.MenstrualRecordDao;
import com.calveza.wearsense.app.dao.MenstrualRuleDao;
import com.calveza.wearsense.app.dao.SOSRecordsDao;
import com.calveza.wearsense.app.dao.SleepDataDao;
import com.calveza.wearsense.app.dao.SleepScoreDao;
import com.calveza.wearsense.app.dao.SportDetailDao;
import com.calveza.wearsense.app.dao.SportLiveDataDao;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.SportScoreDao;

/**
 * The app's Room database (schema version 4, eighteen tables); AppDatabase_Impl is its generated
 * implementation. getInstance opens one shared database per process.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock.
     */
    private static volatile AppDatabase instance;

    public abstract HealthDataDao healthDataDao();

    public abstract SleepDataDao sleepDataDao();

    public abstract HealthScoreDao healthScoreDao();

    public abstract DayReadinessScoreDao dayReadinessScoreDao();

    public abstract SleepScoreDao sleepScoreDao();

    public abstract BodyParamDao bodyParamDao();

    public abstract MenstrualRuleDao menstrualRuleDao();

    public abstract MenstrualRecordDao menstrualRecordDao();

    public abstract MenstrualPhaseDao menstrualPhaseDao();

    public abstract SportRecordDao sportRecordDao();

    public abstract SportDetailDao sportDetailDao();

    public abstract SportLiveDataDao sportLiveDataDao();

    public abstract GoalSettingDataDao goalSettingDataDao();

    public abstract SportScoreDao sportScoreDao();

    public abstract AlarmDao alarmDao();

    public abstract SOSRecordsDao sosRecordsDao();

    public abstract HealthWarningDao healthWarningDao();

    public abstract EmotionMeasureDataDao emotionMeasureDataDao();

    public static AppDatabase getInstance(Context context) {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context avoids holding an activity; the context passed on
                    // any later call is ignored.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database.db").build();
                }
            }
        }
        // Never null once the first call has returned.
        return instance;
    }
}
