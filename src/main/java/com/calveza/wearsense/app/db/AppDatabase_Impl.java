/*
 * Creates, checks, clears and drops the eighteen SQLite data tables behind AppDatabase, and hands
 * out one lazily built data access object from each of eighteen getters. Room's open helper drives
 * the anonymous delegate built in createOpenHelper: createAllTables builds a new file,
 * dropAllTables serves destructive migration, onValidateSchema compares the file with the expected
 * layout, and onOpen stores the connection and starts the invalidation tracker.
 * createInvalidationTracker and clearAllTables name the same eighteen tables, so observers learn
 * of writes and a wipe reaches every table. The DAO getters share this instance's lock and
 * volatile fields, so each implementation is built at most once. Table names, columns,
 * nullability, indexes and the schema hash must agree across all of these places, or validation
 * fails, or a wipe or observer misses a table.
 */
package com.calveza.wearsense.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.calveza.wearsense.app.dao.AlarmDao;
import com.calveza.wearsense.app.dao.AlarmDao_Impl;
import com.calveza.wearsense.app.dao.BodyParamDao;
import com.calveza.wearsense.app.dao.BodyParamDao_Impl;
import com.calveza.wearsense.app.dao.DayReadinessScoreDao;
import com.calveza.wearsense.app.dao.DayReadinessScoreDao_Impl;
import com.calveza.wearsense.app.dao.EmotionMeasureDataDao;
import com.calveza.wearsense.app.dao.EmotionMeasureDataDao_Impl;
import com.calveza.wearsense.app.dao.GoalSettingDataDao;
import com.calveza.wearsense.app.dao.GoalSettingDataDao_Impl;
import com.calveza.wearsense.app.dao.HealthDataDao;
import com.calveza.wearsense.app.dao.HealthDataDao_Impl;
import com.calveza.wearsense.app.dao.HealthScoreDao;
import com.calveza.wearsense.app.dao.HealthScoreDao_Impl;
import com.calveza.wearsense.app.dao.HealthWarningDao;
import com.calveza.wearsense.app.dao.HealthWarningDao_Impl;
import com.calveza.wearsense.app.dao.MenstrualPhaseDao;
import com.calveza.wearsense.app.dao.MenstrualPhaseDao_Impl;
import com.calveza.wearsense.app.dao.MenstrualRecordDao;
import com.calveza.wearsense.app.dao.MenstrualRecordDao_Impl;
import com.calveza.wearsense.app.dao.MenstrualRuleDao;
import com.calveza.wearsense.app.dao.MenstrualRuleDao_Impl;
import com.calveza.wearsense.app.dao.SOSRecordsDao;
import com.calveza.wearsense.app.dao.SOSRecordsDao_Impl;
import com.calveza.wearsense.app.dao.SleepDataDao;
import com.calveza.wearsense.app.dao.SleepDataDao_Impl;
import com.calveza.wearsense.app.dao.SleepScoreDao;
import com.calveza.wearsense.app.dao.SleepScoreDao_Impl;
import com.calveza.wearsense.app.dao.SportDetailDao;
import com.calveza.wearsense.app.dao.SportDetailDao_Impl;
import com.calveza.wearsense.app.dao.SportLiveDataDao;
import com.calveza.wearsense.app.dao.SportLiveDataDao_Impl;
import com.calveza.wearsense.app.dao.SportRecordDao;
import com.calveza.wearsense.app.dao.SportRecordDao_Impl;
import com.calveza.wearsense.app.dao.SportScoreDao;
import com.calveza.wearsense.app.dao.SportScoreDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database with one volatile slot per DAO and one delegate that owns the schema; every
 * table-level rule the DAOs rely on, such as which columns are unique, is set in the SQL strings
 * below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO slot starts null and its getter fills it at most once. Because it is volatile, the
   * unlocked null check in the getter sees a fully built object once another thread has published
   * it, so readers after the first call never take the lock.
   */
  private volatile HealthDataDao _healthDataDao;

  private volatile SleepDataDao _sleepDataDao;

  private volatile HealthScoreDao _healthScoreDao;

  private volatile DayReadinessScoreDao _dayReadinessScoreDao;

  private volatile SleepScoreDao _sleepScoreDao;

  private volatile BodyParamDao _bodyParamDao;

  private volatile MenstrualRuleDao _menstrualRuleDao;

  private volatile MenstrualRecordDao _menstrualRecordDao;

  private volatile MenstrualPhaseDao _menstrualPhaseDao;

  private volatile SportRecordDao _sportRecordDao;

  private volatile SportDetailDao _sportDetailDao;

  private volatile SportLiveDataDao _sportLiveDataDao;

  private volatile GoalSettingDataDao _goalSettingDataDao;

  private volatile SportScoreDao _sportScoreDao;

  private volatile AlarmDao _alarmDao;

  private volatile SOSRecordsDao _sOSRecordsDao;

  private volatile HealthWarningDao _healthWarningDao;

  /**
   * Last DAO slot. A new DAO needs a field like these, a getter that fills it, and an entry in
   * getRequiredTypeConverters, or the builder cannot match its converters.
   */
  private volatile EmotionMeasureDataDao _emotionMeasureDataDao;

  /**
   * Builds the SQLite open helper Room uses for every connection. The RoomOpenHelper below wraps
   * the schema delegate together with the schema version and two hash strings, and it becomes the
   * callback of the helper that the configured factory creates, so creation, migration, validation
   * and opening all pass through this one delegate.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version written to the file. When a file's stored
    // version differs, RoomOpenHelper runs the migrations registered in the configuration or,
    // where the builder permits it, falls back to dropAllTables and then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs when a new file is created, and again after dropAllTables in a destructive migration.
      // Every statement uses IF NOT EXISTS, so a table or index that is already present is left
      // untouched with its rows.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // time is the NOT NULL primary key and the only key, so each reading is identified by its
        // timestamp alone. A second insert with time 1000 collides with the first row that has
        // time 1000, and how that collision resolves depends on the conflict strategy of the DAO
        // statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `health_data` (`time` INTEGER NOT NULL, `bo` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `date` INTEGER NOT NULL, `device` TEXT, `distance` INTEGER NOT NULL, `envtp` REAL NOT NULL, `hr` INTEGER NOT NULL, `hrv` INTEGER NOT NULL, `sos` INTEGER NOT NULL, `step` INTEGER NOT NULL, `stress` INTEGER NOT NULL, `temp` REAL NOT NULL, PRIMARY KEY(`time`))");
        // id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid. A null id makes SQLite
        // assign the next one, and AUTOINCREMENT keeps the ids of deleted rows from being handed
        // out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_sleep_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device` TEXT, `data` INTEGER, `sleepType` INTEGER NOT NULL, `measureType` INTEGER NOT NULL, `sleepId` INTEGER, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `deepSleepDuration` INTEGER NOT NULL, `lightSleepDuration` INTEGER NOT NULL, `remSleepDuration` INTEGER NOT NULL, `awakeDuration` INTEGER NOT NULL, `awakeTimes` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `sleepDetails` TEXT)");
        // Unique on the nullable sleepId. SQLite treats NULLs as distinct in a unique index, so
        // any number of rows may have sleepId NULL, while two rows with sleepId 7 conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_day_sleep_data_sleepId` ON `day_sleep_data` (`sleepId`)");
        // Every column here is nullable, date included, so a row can be stored with nothing but
        // its generated id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_health_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `device` TEXT, `date` INTEGER, `activityScore` INTEGER, `stayActivityScore` INTEGER, `meatDailyGoalScore` INTEGER, `exerciseFrequencyScore` INTEGER, `exerciseVolumeScore` INTEGER)");
        // Allows at most one row per non-null date value. Rows whose date is NULL do not collide
        // with each other, because NULLs are distinct in SQLite unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_day_health_score_date` ON `day_health_score` (`date`)");
        // Laid out like day_health_score: an autoincrement id, nullable userId, device and date,
        // and a set of nullable integer scores.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_readiness_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `device` TEXT, `date` INTEGER, `readinessScore` INTEGER, `previousSleepScore` INTEGER, `previousActivityScore` INTEGER, `recoveryIndexScore` INTEGER, `temperatureScore` INTEGER, `rhrScore` INTEGER)");
        // The unique date index makes a second row for the same date a conflict. Code that
        // recomputes a day's readiness must replace or update the existing row rather than add
        // another.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_day_readiness_score_date` ON `day_readiness_score` (`date`)");
        // Unlike the score tables above, id is a primary key without AUTOINCREMENT. SQLite then
        // gives a null id max(rowid)+1, so the id of the highest deleted row can be reused. date
        // is declared NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_sleep_score` (`id` INTEGER, `date` INTEGER NOT NULL, `deepSleepScore` INTEGER, `remSleepScore` INTEGER, `restfulnessScore` INTEGER, `sleepBreathScore` INTEGER, `sleepDurationScore` INTEGER, `sleepEfficiencyScore` INTEGER, `sleepScore` INTEGER, PRIMARY KEY(`id`))");
        // Because date is NOT NULL in this table, the unique index binds every row: exactly one
        // sleep score per date value, and no exemption for NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_day_sleep_score_date` ON `day_sleep_score` (`date`)");
        // Body measurements keyed by an autoincrement id. Every other column, time included, is
        // nullable, and weight, bmi and height are stored as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `body_param` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `time` INTEGER, `weight` REAL, `bmi` REAL, `height` REAL)");
        // Unique on time, so two measurements with the same non-null time conflict, while rows
        // with a NULL time are all allowed.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_body_param_time` ON `body_param` (`time`)");
        // startDate is stored as TEXT. cycleLength, periodLength, regularity and both timestamps
        // are NOT NULL, so inserts must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menstrual_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `cycleLength` INTEGER NOT NULL, `periodLength` INTEGER NOT NULL, `startDate` TEXT, `regularity` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Uniqueness compares the stored TEXT exactly, so only byte-identical startDate strings
        // collide; the index does not treat the value as a date.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_menstrual_rule_startDate` ON `menstrual_rule` (`startDate`)");
        // Same key shape as menstrual_rule. startDate and endDate are nullable TEXT, and
        // isPredicted, createTime and updateTime are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menstrual_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `startDate` TEXT, `endDate` TEXT, `isPredicted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // At most one record per exact startDate string; rows with a NULL startDate are exempt.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_menstrual_record_startDate` ON `menstrual_record` (`startDate`)");
        // One row per user and date string, with phaseType and isPredicted NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menstrual_phase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `date` TEXT, `phaseType` INTEGER NOT NULL, `isPredicted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Although the index name mentions only date, it covers (userId, date). Users 1 and 2 may
        // each have a row for the same date, but user 1 twice on that date conflicts. Because
        // userId is nullable, rows with a NULL userId never collide, even on equal dates.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_menstrual_phase_date` ON `menstrual_phase` (`userId`, `date`)");
        // Summary row of one sport session. Core totals such as steps, calorie and distance are
        // NOT NULL, while each pace, speed, cadence and heart-rate statistic is nullable, so a
        // session without a sensor can still be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device` TEXT, `date` INTEGER NOT NULL, `sportId` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `calorie` REAL NOT NULL, `distance` REAL NOT NULL, `avgPace` REAL, `maxPace` REAL, `minPace` REAL, `avgSpeed` REAL, `maxSpeed` REAL, `minSpeed` REAL, `avgCadence` INTEGER, `maxCadence` INTEGER, `minCadence` INTEGER, `avgHr` INTEGER, `maxHr` INTEGER, `minHr` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // sportId is NOT NULL and unique, so each session id appears in exactly one summary row.
        // This is separate from the autoincrement id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sport_record_sportId` ON `sport_record` (`sportId`)");
        // Per-sample rows for a session, linked to sport_record only by the sportId value. No
        // foreign key is declared, so deleting a summary does not remove its samples.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `step` INTEGER NOT NULL, `calorie` REAL NOT NULL, `dist` REAL NOT NULL, `pace` REAL, `speed` REAL, `cadence` INTEGER, `hr` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Composite uniqueness: (sportId 5, time 100) and (5, 101) may both exist, but a second
        // (5, 100) conflicts, which gives at most one sample per session per timestamp.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sport_detail_sportId_time` ON `sport_detail` (`sportId`, `time`)");
        // Has the same sample columns as sport_detail plus sportType and sportStatus, all NOT
        // NULL, for data recorded while a session is in progress.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_live_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sportId` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `sportStatus` INTEGER NOT NULL, `time` INTEGER NOT NULL, `step` INTEGER NOT NULL, `calorie` REAL NOT NULL, `dist` REAL NOT NULL, `pace` REAL, `speed` REAL, `cadence` INTEGER, `hr` INTEGER, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // Uses the same (sportId, time) uniqueness as sport_detail, so a repeated live sample for
        // the same instant conflicts instead of adding a second row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sport_live_data_sportId_time` ON `sport_live_data` (`sportId`, `time`)");
        // id is a primary key without AUTOINCREMENT, and the table has no secondary index, so
        // nothing stops several goal rows for the same deviceId or userId. Unlike the other tables
        // with timestamps, createTime and updateTime are nullable here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goal_setting_data` (`id` INTEGER, `deviceId` TEXT, `userId` INTEGER, `stepGoal` INTEGER NOT NULL, `calorieGoal` INTEGER NOT NULL, `distanceGoal` INTEGER NOT NULL, `createTime` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`id`))");
        // Carries the same score columns as day_health_score, but date is NOT NULL, id has no
        // AUTOINCREMENT, and there is no userId or device column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_score` (`id` INTEGER, `date` INTEGER NOT NULL, `activityScore` INTEGER, `exerciseFrequencyScore` INTEGER, `exerciseVolumeScore` INTEGER, `meatDailyGoalScore` INTEGER, `stayActivityScore` INTEGER, PRIMARY KEY(`id`))");
        // With date NOT NULL, every row is bound by this index: one sport score per date.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sport_score_date` ON `sport_score` (`date`)");
        // Alarm rows with no secondary index; clockId is NOT NULL but not unique. time and repeat
        // are TEXT, and nextTriggerTime is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `clockId` INTEGER NOT NULL, `time` TEXT, `repeat` TEXT, `label` TEXT, `isEnabled` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `nextTriggerTime` INTEGER NOT NULL)");
        // isDeleted is a NOT NULL column, so a row can be marked deleted and stay in the table;
        // whether queries filter on it is up to the DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sos_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `time` INTEGER, `sos` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
        // Unique on the nullable time column, so one SOS row per non-null timestamp.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sos_records_time` ON `sos_records` (`time`)");
        // type and value are both free TEXT, and every column other than id is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `health_warning_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER, `time` INTEGER, `type` TEXT, `value` TEXT)");
        // Uniqueness is on the pair: two warnings at the same time are allowed if their type
        // strings differ. Rows with a NULL time or type never collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_health_warning_records_time_type` ON `health_warning_records` (`time`, `type`)");
        // The only table whose id is declared NOT NULL as well as AUTOINCREMENT. The validation
        // code mirrors this with notNull true for its id, while the other tables use false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emotion_measure_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device` TEXT, `datetime` INTEGER NOT NULL, `date` INTEGER NOT NULL, `stress` INTEGER NOT NULL, `valence` REAL NOT NULL, `emotionLevel` INTEGER NOT NULL, `rpe` REAL NOT NULL, `personalEmotionLevel` INTEGER NOT NULL)");
        // One emotion measurement per datetime value; datetime is NOT NULL, so every row is bound.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_emotion_measure_data_datetime` ON `emotion_measure_data` (`datetime`)");
        // Bookkeeping table that Room reads on open to compare the stored schema hash with the
        // expected one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id lets INSERT OR REPLACE keep a single row. The hash written here must equal
        // the first hash string passed to RoomOpenHelper at the end of this delegate, because the
        // helper compares the stored value with that string when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2a9a2ee6df6745dd72925eaee7de596')");
      }

      // Used for destructive migration. It drops all eighteen data tables but not
      // room_master_table, whose row createAllTables later overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `health_data`");
        _db.execSQL("DROP TABLE IF EXISTS `day_sleep_data`");
        _db.execSQL("DROP TABLE IF EXISTS `day_health_score`");
        _db.execSQL("DROP TABLE IF EXISTS `day_readiness_score`");
        _db.execSQL("DROP TABLE IF EXISTS `day_sleep_score`");
        _db.execSQL("DROP TABLE IF EXISTS `body_param`");
        _db.execSQL("DROP TABLE IF EXISTS `menstrual_rule`");
        _db.execSQL("DROP TABLE IF EXISTS `menstrual_record`");
        _db.execSQL("DROP TABLE IF EXISTS `menstrual_phase`");
        _db.execSQL("DROP TABLE IF EXISTS `sport_record`");
        _db.execSQL("DROP TABLE IF EXISTS `sport_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `sport_live_data`");
        _db.execSQL("DROP TABLE IF EXISTS `goal_setting_data`");
        _db.execSQL("DROP TABLE IF EXISTS `sport_score`");
        _db.execSQL("DROP TABLE IF EXISTS `alarms`");
        _db.execSQL("DROP TABLE IF EXISTS `sos_records`");
        _db.execSQL("DROP TABLE IF EXISTS `health_warning_records`");
        _db.execSQL("DROP TABLE IF EXISTS `emotion_measure_data`");
        // The callback list may be null, so it is checked first. Callbacks hear
        // onDestructiveMigration only after every DROP has run; an exception from a DROP skips
        // them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once a new file has its tables. It does no schema work of its own and passes the
      // database to each registered callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else, so code that calls back into RoomDatabase
        // during the steps below already sees this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker's bookkeeping on this same connection. This must come
        // before the callbacks, so that writes made from a callback's onOpen are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, removes any triggers Room uses to keep full-text-search tables in
      // sync, so migration SQL can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so no work is added after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in creation order, builds the expected TableInfo and compares it with what
      // TableInfo.read finds in the file. The first mismatch returns an invalid result whose
      // message names the table and its entity class and prints the expected and found layouts.
      // Tables after that point are not checked, so fixing one mismatch can reveal the next.
      // RoomOpenHelper calls this to check the file after migrations.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 for
        // none), default value, and a final argument left at 1 throughout. Here time is position 1
        // and NOT NULL, matching PRIMARY KEY(`time`) in createAllTables. The map capacity equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsHealthData = new HashMap<String, TableInfo.Column>(13);
        _columnsHealthData.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, 1));
        _columnsHealthData.put("bo", new TableInfo.Column("bo", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("calorie", new TableInfo.Column("calorie", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsHealthData.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("envtp", new TableInfo.Column("envtp", "REAL", true, 0, null, 1));
        _columnsHealthData.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("hrv", new TableInfo.Column("hrv", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("sos", new TableInfo.Column("sos", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("stress", new TableInfo.Column("stress", "INTEGER", true, 0, null, 1));
        _columnsHealthData.put("temp", new TableInfo.Column("temp", "REAL", true, 0, null, 1));
        // Empty foreign-key and index sets mean the file must have none on health_data. An index
        // added to the file by other SQL would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthData = new TableInfo("health_data", _columnsHealthData, _foreignKeysHealthData, _indicesHealthData);
        // Reads the columns, foreign keys and indexes the file actually has for this table, for
        // comparison with the expected description.
        final TableInfo _existingHealthData = TableInfo.read(_db, "health_data");
        // Any difference in a column's type, nullability or primary-key position, or in an index,
        // makes the result invalid, and the method stops at this table.
        if (! _infoHealthData.equals(_existingHealthData)) {
          return new RoomOpenHelper.ValidationResult(false, "health_data(com.calveza.wearsense.app.dao.base.HealthDataEntity).\n"
                  + " Expected:\n" + _infoHealthData + "\n"
                  + " Found:\n" + _existingHealthData);
        }
        final HashMap<String, TableInfo.Column> _columnsDaySleepData = new HashMap<String, TableInfo.Column>(15);
        // notNull is false for this primary key because the CREATE statement does not say NOT
        // NULL. These flags must follow the SQL text exactly, or a file built by createAllTables
        // would fail its own validation.
        _columnsDaySleepData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDaySleepData.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        // The column is named data, and it must be spelled that way to match the CREATE statement.
        _columnsDaySleepData.put("data", new TableInfo.Column("data", "INTEGER", false, 0, null, 1));
        _columnsDaySleepData.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("measureType", new TableInfo.Column("measureType", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", false, 0, null, 1));
        _columnsDaySleepData.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("deepSleepDuration", new TableInfo.Column("deepSleepDuration", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("lightSleepDuration", new TableInfo.Column("lightSleepDuration", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("remSleepDuration", new TableInfo.Column("remSleepDuration", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("awakeDuration", new TableInfo.Column("awakeDuration", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("awakeTimes", new TableInfo.Column("awakeTimes", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1));
        _columnsDaySleepData.put("sleepDetails", new TableInfo.Column("sleepDetails", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaySleepData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaySleepData = new HashSet<TableInfo.Index>(1);
        // An index is described by name, uniqueness, column list and sort order. All four must
        // match, so changing "ASC" here without changing the real index breaks validation.
        _indicesDaySleepData.add(new TableInfo.Index("index_day_sleep_data_sleepId", true, Arrays.asList("sleepId"), Arrays.asList("ASC")));
        final TableInfo _infoDaySleepData = new TableInfo("day_sleep_data", _columnsDaySleepData, _foreignKeysDaySleepData, _indicesDaySleepData);
        final TableInfo _existingDaySleepData = TableInfo.read(_db, "day_sleep_data");
        if (! _infoDaySleepData.equals(_existingDaySleepData)) {
          return new RoomOpenHelper.ValidationResult(false, "day_sleep_data(com.calveza.wearsense.app.dao.base.DaySleepDataEntity).\n"
                  + " Expected:\n" + _infoDaySleepData + "\n"
                  + " Found:\n" + _existingDaySleepData);
        }
        // Every column is expected to be nullable, matching the CREATE statement that declares no
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDayHealthScore = new HashMap<String, TableInfo.Column>(9);
        _columnsDayHealthScore.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDayHealthScore.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        // date is nullable yet carries the unique index below, which is why rows with a NULL date
        // slip past that uniqueness.
        _columnsDayHealthScore.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("activityScore", new TableInfo.Column("activityScore", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("stayActivityScore", new TableInfo.Column("stayActivityScore", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("meatDailyGoalScore", new TableInfo.Column("meatDailyGoalScore", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("exerciseFrequencyScore", new TableInfo.Column("exerciseFrequencyScore", "INTEGER", false, 0, null, 1));
        _columnsDayHealthScore.put("exerciseVolumeScore", new TableInfo.Column("exerciseVolumeScore", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayHealthScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayHealthScore = new HashSet<TableInfo.Index>(1);
        _indicesDayHealthScore.add(new TableInfo.Index("index_day_health_score_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoDayHealthScore = new TableInfo("day_health_score", _columnsDayHealthScore, _foreignKeysDayHealthScore, _indicesDayHealthScore);
        final TableInfo _existingDayHealthScore = TableInfo.read(_db, "day_health_score");
        if (! _infoDayHealthScore.equals(_existingDayHealthScore)) {
          return new RoomOpenHelper.ValidationResult(false, "day_health_score(com.calveza.wearsense.app.dao.base.DayHealthScoreEntity).\n"
                  + " Expected:\n" + _infoDayHealthScore + "\n"
                  + " Found:\n" + _existingDayHealthScore);
        }
        // Same shape as day_health_score, with readiness-specific score columns. Only id holds a
        // primary-key position.
        final HashMap<String, TableInfo.Column> _columnsDayReadinessScore = new HashMap<String, TableInfo.Column>(10);
        _columnsDayReadinessScore.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDayReadinessScore.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsDayReadinessScore.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("readinessScore", new TableInfo.Column("readinessScore", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("previousSleepScore", new TableInfo.Column("previousSleepScore", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("previousActivityScore", new TableInfo.Column("previousActivityScore", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("recoveryIndexScore", new TableInfo.Column("recoveryIndexScore", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("temperatureScore", new TableInfo.Column("temperatureScore", "INTEGER", false, 0, null, 1));
        _columnsDayReadinessScore.put("rhrScore", new TableInfo.Column("rhrScore", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayReadinessScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayReadinessScore = new HashSet<TableInfo.Index>(1);
        _indicesDayReadinessScore.add(new TableInfo.Index("index_day_readiness_score_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoDayReadinessScore = new TableInfo("day_readiness_score", _columnsDayReadinessScore, _foreignKeysDayReadinessScore, _indicesDayReadinessScore);
        final TableInfo _existingDayReadinessScore = TableInfo.read(_db, "day_readiness_score");
        if (! _infoDayReadinessScore.equals(_existingDayReadinessScore)) {
          return new RoomOpenHelper.ValidationResult(false, "day_readiness_score(com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity).\n"
                  + " Expected:\n" + _infoDayReadinessScore + "\n"
                  + " Found:\n" + _existingDayReadinessScore);
        }
        // The expected layout for day_sleep_score: id is the sole primary-key column, and date is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDaySleepScore = new HashMap<String, TableInfo.Column>(9);
        _columnsDaySleepScore.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // date must stay NOT NULL here to match its table definition.
        _columnsDaySleepScore.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDaySleepScore.put("deepSleepScore", new TableInfo.Column("deepSleepScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("remSleepScore", new TableInfo.Column("remSleepScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("restfulnessScore", new TableInfo.Column("restfulnessScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("sleepBreathScore", new TableInfo.Column("sleepBreathScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("sleepDurationScore", new TableInfo.Column("sleepDurationScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("sleepEfficiencyScore", new TableInfo.Column("sleepEfficiencyScore", "INTEGER", false, 0, null, 1));
        _columnsDaySleepScore.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaySleepScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaySleepScore = new HashSet<TableInfo.Index>(1);
        _indicesDaySleepScore.add(new TableInfo.Index("index_day_sleep_score_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoDaySleepScore = new TableInfo("day_sleep_score", _columnsDaySleepScore, _foreignKeysDaySleepScore, _indicesDaySleepScore);
        final TableInfo _existingDaySleepScore = TableInfo.read(_db, "day_sleep_score");
        if (! _infoDaySleepScore.equals(_existingDaySleepScore)) {
          return new RoomOpenHelper.ValidationResult(false, "day_sleep_score(com.calveza.wearsense.app.dao.base.SleepScoreEntity).\n"
                  + " Expected:\n" + _infoDaySleepScore + "\n"
                  + " Found:\n" + _existingDaySleepScore);
        }
        // Every column apart from the id key is expected nullable, and weight, bmi and height are
        // checked as REAL affinity.
        final HashMap<String, TableInfo.Column> _columnsBodyParam = new HashMap<String, TableInfo.Column>(6);
        _columnsBodyParam.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBodyParam.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsBodyParam.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsBodyParam.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsBodyParam.put("bmi", new TableInfo.Column("bmi", "REAL", false, 0, null, 1));
        _columnsBodyParam.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyParam = new HashSet<TableInfo.Index>(1);
        _indicesBodyParam.add(new TableInfo.Index("index_body_param_time", true, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoBodyParam = new TableInfo("body_param", _columnsBodyParam, _foreignKeysBodyParam, _indicesBodyParam);
        final TableInfo _existingBodyParam = TableInfo.read(_db, "body_param");
        if (! _infoBodyParam.equals(_existingBodyParam)) {
          return new RoomOpenHelper.ValidationResult(false, "body_param(com.calveza.wearsense.app.dao.base.BodyParamEntity).\n"
                  + " Expected:\n" + _infoBodyParam + "\n"
                  + " Found:\n" + _existingBodyParam);
        }
        // startDate is expected as TEXT, so storing dates in an INTEGER column would need a
        // migration and a matching change here.
        final HashMap<String, TableInfo.Column> _columnsMenstrualRule = new HashMap<String, TableInfo.Column>(8);
        _columnsMenstrualRule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMenstrualRule.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMenstrualRule.put("cycleLength", new TableInfo.Column("cycleLength", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRule.put("periodLength", new TableInfo.Column("periodLength", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRule.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsMenstrualRule.put("regularity", new TableInfo.Column("regularity", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRule.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRule.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenstrualRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenstrualRule = new HashSet<TableInfo.Index>(1);
        _indicesMenstrualRule.add(new TableInfo.Index("index_menstrual_rule_startDate", true, Arrays.asList("startDate"), Arrays.asList("ASC")));
        final TableInfo _infoMenstrualRule = new TableInfo("menstrual_rule", _columnsMenstrualRule, _foreignKeysMenstrualRule, _indicesMenstrualRule);
        final TableInfo _existingMenstrualRule = TableInfo.read(_db, "menstrual_rule");
        if (! _infoMenstrualRule.equals(_existingMenstrualRule)) {
          return new RoomOpenHelper.ValidationResult(false, "menstrual_rule(com.calveza.wearsense.app.dao.base.MenstrualRuleEntity).\n"
                  + " Expected:\n" + _infoMenstrualRule + "\n"
                  + " Found:\n" + _existingMenstrualRule);
        }
        // Mirrors menstrual_record: two nullable TEXT dates and three NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsMenstrualRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsMenstrualRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMenstrualRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMenstrualRecord.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsMenstrualRecord.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsMenstrualRecord.put("isPredicted", new TableInfo.Column("isPredicted", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsMenstrualRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenstrualRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenstrualRecord = new HashSet<TableInfo.Index>(1);
        _indicesMenstrualRecord.add(new TableInfo.Index("index_menstrual_record_startDate", true, Arrays.asList("startDate"), Arrays.asList("ASC")));
        final TableInfo _infoMenstrualRecord = new TableInfo("menstrual_record", _columnsMenstrualRecord, _foreignKeysMenstrualRecord, _indicesMenstrualRecord);
        final TableInfo _existingMenstrualRecord = TableInfo.read(_db, "menstrual_record");
        if (! _infoMenstrualRecord.equals(_existingMenstrualRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "menstrual_record(com.calveza.wearsense.app.dao.base.MenstrualRecordEntity).\n"
                  + " Expected:\n" + _infoMenstrualRecord + "\n"
                  + " Found:\n" + _existingMenstrualRecord);
        }
        // Mirrors menstrual_phase, with date as nullable TEXT and phaseType NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMenstrualPhase = new HashMap<String, TableInfo.Column>(7);
        _columnsMenstrualPhase.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMenstrualPhase.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsMenstrualPhase.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsMenstrualPhase.put("phaseType", new TableInfo.Column("phaseType", "INTEGER", true, 0, null, 1));
        _columnsMenstrualPhase.put("isPredicted", new TableInfo.Column("isPredicted", "INTEGER", true, 0, null, 1));
        _columnsMenstrualPhase.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsMenstrualPhase.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenstrualPhase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenstrualPhase = new HashSet<TableInfo.Index>(1);
        // The index column list (userId, date) must keep this order; listing date first would
        // describe a different index and compare unequal.
        _indicesMenstrualPhase.add(new TableInfo.Index("index_menstrual_phase_date", true, Arrays.asList("userId", "date"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMenstrualPhase = new TableInfo("menstrual_phase", _columnsMenstrualPhase, _foreignKeysMenstrualPhase, _indicesMenstrualPhase);
        final TableInfo _existingMenstrualPhase = TableInfo.read(_db, "menstrual_phase");
        if (! _infoMenstrualPhase.equals(_existingMenstrualPhase)) {
          return new RoomOpenHelper.ValidationResult(false, "menstrual_phase(com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity).\n"
                  + " Expected:\n" + _infoMenstrualPhase + "\n"
                  + " Found:\n" + _existingMenstrualPhase);
        }
        // Twenty-six expected columns, the widest table in the schema. Only id holds a primary-key
        // position; sportId is made unique by the index below, not by the primary key.
        final HashMap<String, TableInfo.Column> _columnsSportRecord = new HashMap<String, TableInfo.Column>(26);
        _columnsSportRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSportRecord.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsSportRecord.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        // interval is checked as an ordinary NOT NULL integer column; its backquoted form in the
        // CREATE statement matters only to SQL, not to this comparison.
        _columnsSportRecord.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, 1));
        _columnsSportRecord.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsSportRecord.put("avgPace", new TableInfo.Column("avgPace", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("maxPace", new TableInfo.Column("maxPace", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("minPace", new TableInfo.Column("minPace", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("minSpeed", new TableInfo.Column("minSpeed", "REAL", false, 0, null, 1));
        _columnsSportRecord.put("avgCadence", new TableInfo.Column("avgCadence", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("maxCadence", new TableInfo.Column("maxCadence", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("minCadence", new TableInfo.Column("minCadence", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("avgHr", new TableInfo.Column("avgHr", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("minHr", new TableInfo.Column("minHr", "INTEGER", false, 0, null, 1));
        _columnsSportRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsSportRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportRecord = new HashSet<TableInfo.Index>(1);
        _indicesSportRecord.add(new TableInfo.Index("index_sport_record_sportId", true, Arrays.asList("sportId"), Arrays.asList("ASC")));
        final TableInfo _infoSportRecord = new TableInfo("sport_record", _columnsSportRecord, _foreignKeysSportRecord, _indicesSportRecord);
        final TableInfo _existingSportRecord = TableInfo.read(_db, "sport_record");
        if (! _infoSportRecord.equals(_existingSportRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_record(com.calveza.wearsense.app.dao.base.SportRecordEntity).\n"
                  + " Expected:\n" + _infoSportRecord + "\n"
                  + " Found:\n" + _existingSportRecord);
        }
        // Expected sample layout: sportId, time, step, calorie and dist are NOT NULL, and the
        // sensor columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsSportDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsSportDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSportDetail.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 0, null, 1));
        _columnsSportDetail.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSportDetail.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsSportDetail.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, 1));
        _columnsSportDetail.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, 1));
        _columnsSportDetail.put("pace", new TableInfo.Column("pace", "REAL", false, 0, null, 1));
        _columnsSportDetail.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
        _columnsSportDetail.put("cadence", new TableInfo.Column("cadence", "INTEGER", false, 0, null, 1));
        _columnsSportDetail.put("hr", new TableInfo.Column("hr", "INTEGER", false, 0, null, 1));
        _columnsSportDetail.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsSportDetail.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportDetail = new HashSet<TableInfo.Index>(1);
        // Two-column unique index in (sportId, time) order, matching the CREATE INDEX statement.
        _indicesSportDetail.add(new TableInfo.Index("index_sport_detail_sportId_time", true, Arrays.asList("sportId", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSportDetail = new TableInfo("sport_detail", _columnsSportDetail, _foreignKeysSportDetail, _indicesSportDetail);
        final TableInfo _existingSportDetail = TableInfo.read(_db, "sport_detail");
        if (! _infoSportDetail.equals(_existingSportDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_detail(com.calveza.wearsense.app.dao.base.SportDetailEntity).\n"
                  + " Expected:\n" + _infoSportDetail + "\n"
                  + " Found:\n" + _existingSportDetail);
        }
        // Expects the same columns as sport_detail plus sportType and sportStatus, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSportLiveData = new HashMap<String, TableInfo.Column>(14);
        _columnsSportLiveData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSportLiveData.put("sportId", new TableInfo.Column("sportId", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("sportStatus", new TableInfo.Column("sportStatus", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("calorie", new TableInfo.Column("calorie", "REAL", true, 0, null, 1));
        _columnsSportLiveData.put("dist", new TableInfo.Column("dist", "REAL", true, 0, null, 1));
        _columnsSportLiveData.put("pace", new TableInfo.Column("pace", "REAL", false, 0, null, 1));
        _columnsSportLiveData.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
        _columnsSportLiveData.put("cadence", new TableInfo.Column("cadence", "INTEGER", false, 0, null, 1));
        _columnsSportLiveData.put("hr", new TableInfo.Column("hr", "INTEGER", false, 0, null, 1));
        _columnsSportLiveData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsSportLiveData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportLiveData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportLiveData = new HashSet<TableInfo.Index>(1);
        _indicesSportLiveData.add(new TableInfo.Index("index_sport_live_data_sportId_time", true, Arrays.asList("sportId", "time"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSportLiveData = new TableInfo("sport_live_data", _columnsSportLiveData, _foreignKeysSportLiveData, _indicesSportLiveData);
        final TableInfo _existingSportLiveData = TableInfo.read(_db, "sport_live_data");
        if (! _infoSportLiveData.equals(_existingSportLiveData)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_live_data(com.calveza.wearsense.app.dao.base.SportLiveDataEntity).\n"
                  + " Expected:\n" + _infoSportLiveData + "\n"
                  + " Found:\n" + _existingSportLiveData);
        }
        // createTime and updateTime are expected nullable here, unlike in the sport and menstrual
        // tables.
        final HashMap<String, TableInfo.Column> _columnsGoalSettingData = new HashMap<String, TableInfo.Column>(8);
        _columnsGoalSettingData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsGoalSettingData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsGoalSettingData.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsGoalSettingData.put("stepGoal", new TableInfo.Column("stepGoal", "INTEGER", true, 0, null, 1));
        _columnsGoalSettingData.put("calorieGoal", new TableInfo.Column("calorieGoal", "INTEGER", true, 0, null, 1));
        _columnsGoalSettingData.put("distanceGoal", new TableInfo.Column("distanceGoal", "INTEGER", true, 0, null, 1));
        _columnsGoalSettingData.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
        _columnsGoalSettingData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoalSettingData = new HashSet<TableInfo.ForeignKey>(0);
        // No indexes are expected, so a unique index on deviceId added elsewhere would fail
        // validation.
        final HashSet<TableInfo.Index> _indicesGoalSettingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoalSettingData = new TableInfo("goal_setting_data", _columnsGoalSettingData, _foreignKeysGoalSettingData, _indicesGoalSettingData);
        final TableInfo _existingGoalSettingData = TableInfo.read(_db, "goal_setting_data");
        if (! _infoGoalSettingData.equals(_existingGoalSettingData)) {
          return new RoomOpenHelper.ValidationResult(false, "goal_setting_data(com.calveza.wearsense.app.dao.base.GoalSettingDataEntity).\n"
                  + " Expected:\n" + _infoGoalSettingData + "\n"
                  + " Found:\n" + _existingGoalSettingData);
        }
        // Shares score column names with day_health_score, but date is NOT NULL and there is no
        // userId or device column.
        final HashMap<String, TableInfo.Column> _columnsSportScore = new HashMap<String, TableInfo.Column>(7);
        _columnsSportScore.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSportScore.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsSportScore.put("activityScore", new TableInfo.Column("activityScore", "INTEGER", false, 0, null, 1));
        _columnsSportScore.put("exerciseFrequencyScore", new TableInfo.Column("exerciseFrequencyScore", "INTEGER", false, 0, null, 1));
        _columnsSportScore.put("exerciseVolumeScore", new TableInfo.Column("exerciseVolumeScore", "INTEGER", false, 0, null, 1));
        _columnsSportScore.put("meatDailyGoalScore", new TableInfo.Column("meatDailyGoalScore", "INTEGER", false, 0, null, 1));
        _columnsSportScore.put("stayActivityScore", new TableInfo.Column("stayActivityScore", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportScore = new HashSet<TableInfo.Index>(1);
        _indicesSportScore.add(new TableInfo.Index("index_sport_score_date", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoSportScore = new TableInfo("sport_score", _columnsSportScore, _foreignKeysSportScore, _indicesSportScore);
        final TableInfo _existingSportScore = TableInfo.read(_db, "sport_score");
        if (! _infoSportScore.equals(_existingSportScore)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_score(com.calveza.wearsense.app.dao.base.SportScoreEntity).\n"
                  + " Expected:\n" + _infoSportScore + "\n"
                  + " Found:\n" + _existingSportScore);
        }
        // Expected alarm layout with three nullable TEXT columns (time, repeat, label) and no
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(9);
        _columnsAlarms.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAlarms.put("clockId", new TableInfo.Column("clockId", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("repeat", new TableInfo.Column("repeat", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsAlarms.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsAlarms.put("nextTriggerTime", new TableInfo.Column("nextTriggerTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarms = new TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
        final TableInfo _existingAlarms = TableInfo.read(_db, "alarms");
        if (! _infoAlarms.equals(_existingAlarms)) {
          return new RoomOpenHelper.ValidationResult(false, "alarms(com.calveza.wearsense.app.dao.base.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarms + "\n"
                  + " Found:\n" + _existingAlarms);
        }
        // date and time are expected nullable, while sos and isDeleted are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSosRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsSosRecords.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSosRecords.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsSosRecords.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsSosRecords.put("sos", new TableInfo.Column("sos", "INTEGER", true, 0, null, 1));
        _columnsSosRecords.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSosRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSosRecords = new HashSet<TableInfo.Index>(1);
        _indicesSosRecords.add(new TableInfo.Index("index_sos_records_time", true, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoSosRecords = new TableInfo("sos_records", _columnsSosRecords, _foreignKeysSosRecords, _indicesSosRecords);
        final TableInfo _existingSosRecords = TableInfo.read(_db, "sos_records");
        if (! _infoSosRecords.equals(_existingSosRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "sos_records(com.calveza.wearsense.app.dao.base.SOSRecordsEntity).\n"
                  + " Expected:\n" + _infoSosRecords + "\n"
                  + " Found:\n" + _existingSosRecords);
        }
        // Only id is non-nullable in practice; type and value are TEXT.
        final HashMap<String, TableInfo.Column> _columnsHealthWarningRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsHealthWarningRecords.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHealthWarningRecords.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsHealthWarningRecords.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsHealthWarningRecords.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHealthWarningRecords.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthWarningRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthWarningRecords = new HashSet<TableInfo.Index>(1);
        // The pair (time, type) in that order forms the expected unique index.
        _indicesHealthWarningRecords.add(new TableInfo.Index("index_health_warning_records_time_type", true, Arrays.asList("time", "type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHealthWarningRecords = new TableInfo("health_warning_records", _columnsHealthWarningRecords, _foreignKeysHealthWarningRecords, _indicesHealthWarningRecords);
        final TableInfo _existingHealthWarningRecords = TableInfo.read(_db, "health_warning_records");
        if (! _infoHealthWarningRecords.equals(_existingHealthWarningRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "health_warning_records(com.calveza.wearsense.app.dao.base.HealthWarningEntity).\n"
                  + " Expected:\n" + _infoHealthWarningRecords + "\n"
                  + " Found:\n" + _existingHealthWarningRecords);
        }
        // Expected emotion layout in which every column except device is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsEmotionMeasureData = new HashMap<String, TableInfo.Column>(9);
        // notNull is true only because this table's CREATE statement spells out NOT NULL on id.
        _columnsEmotionMeasureData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEmotionMeasureData.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsEmotionMeasureData.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        _columnsEmotionMeasureData.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsEmotionMeasureData.put("stress", new TableInfo.Column("stress", "INTEGER", true, 0, null, 1));
        _columnsEmotionMeasureData.put("valence", new TableInfo.Column("valence", "REAL", true, 0, null, 1));
        _columnsEmotionMeasureData.put("emotionLevel", new TableInfo.Column("emotionLevel", "INTEGER", true, 0, null, 1));
        _columnsEmotionMeasureData.put("rpe", new TableInfo.Column("rpe", "REAL", true, 0, null, 1));
        _columnsEmotionMeasureData.put("personalEmotionLevel", new TableInfo.Column("personalEmotionLevel", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotionMeasureData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotionMeasureData = new HashSet<TableInfo.Index>(1);
        _indicesEmotionMeasureData.add(new TableInfo.Index("index_emotion_measure_data_datetime", true, Arrays.asList("datetime"), Arrays.asList("ASC")));
        final TableInfo _infoEmotionMeasureData = new TableInfo("emotion_measure_data", _columnsEmotionMeasureData, _foreignKeysEmotionMeasureData, _indicesEmotionMeasureData);
        final TableInfo _existingEmotionMeasureData = TableInfo.read(_db, "emotion_measure_data");
        if (! _infoEmotionMeasureData.equals(_existingEmotionMeasureData)) {
          return new RoomOpenHelper.ValidationResult(false, "emotion_measure_data(com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity).\n"
                  + " Expected:\n" + _infoEmotionMeasureData + "\n"
                  + " Found:\n" + _existingEmotionMeasureData);
        }
        // Reached only when all eighteen tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2a9a2ee6df6745dd72925eaee7de596", "df0801ef18b8bf7d41a96980d5dcfcd2");
    // The open helper is configured with the context and database name from the Room
    // configuration, and the RoomOpenHelper as its callback, so the delegate above receives every
    // lifecycle event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the Room builder decides which SQLite helper is used. The file itself is
    // opened later, on the first request for a database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observers which tables changed after a write transaction.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every data table must be listed here. Writes to a table missing from this list would never
    // notify observers, so queries watching it would not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "health_data","day_sleep_data","day_health_score","day_readiness_score","day_sleep_score","body_param","menstrual_rule","menstrual_record","menstrual_phase","sport_record","sport_detail","sport_live_data","goal_setting_data","sport_score","alarms","sos_records","health_warning_records","emotion_measure_data");
  }

  /**
   * Deletes every row from all eighteen tables while keeping the tables, indexes and schema hash.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file first if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if any delete
      // throws, none is. No foreign keys are declared, so the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `health_data`");
      _db.execSQL("DELETE FROM `day_sleep_data`");
      _db.execSQL("DELETE FROM `day_health_score`");
      _db.execSQL("DELETE FROM `day_readiness_score`");
      _db.execSQL("DELETE FROM `day_sleep_score`");
      _db.execSQL("DELETE FROM `body_param`");
      _db.execSQL("DELETE FROM `menstrual_rule`");
      _db.execSQL("DELETE FROM `menstrual_record`");
      _db.execSQL("DELETE FROM `menstrual_phase`");
      _db.execSQL("DELETE FROM `sport_record`");
      _db.execSQL("DELETE FROM `sport_detail`");
      _db.execSQL("DELETE FROM `sport_live_data`");
      _db.execSQL("DELETE FROM `goal_setting_data`");
      _db.execSQL("DELETE FROM `sport_score`");
      _db.execSQL("DELETE FROM `alarms`");
      _db.execSQL("DELETE FROM `sos_records`");
      _db.execSQL("DELETE FROM `health_warning_records`");
      _db.execSQL("DELETE FROM `emotion_measure_data`");
      // Marks success only after the last delete; if an exception is thrown before this point,
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so a failing delete cannot leave the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before vacuuming. The
      // returned cursor is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open, for example one begun by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation, the same pattern every DAO getter below uses: a fast unlocked
   * read of the volatile field, then a locked re-check, so two racing first callers still get one
   * shared instance.
   */
  @Override
  public HealthDataDao healthDataDao() {
    if (_healthDataDao != null) {
      return _healthDataDao;
    } else {
      // The lock is this database object, shared by all eighteen getters, so building one DAO
      // briefly blocks the first call of every other getter too.
      synchronized(this) {
        if(_healthDataDao == null) {
          // The DAO receives this database and runs its queries through it, so it lives exactly as
          // long as this instance.
          _healthDataDao = new HealthDataDao_Impl(this);
        }
        // Returning inside the lock guarantees the caller receives the instance that is now
        // published in the field.
        return _healthDataDao;
      }
    }
  }

  /**
   * Follows the same lazy single-instance pattern; every caller shares the returned object.
   */
  @Override
  public SleepDataDao sleepDataDao() {
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }

  /**
   * Built on first use only. A database that never asks for health scores never constructs this
   * DAO.
   */
  @Override
  public HealthScoreDao healthScoreDao() {
    if (_healthScoreDao != null) {
      return _healthScoreDao;
    } else {
      synchronized(this) {
        if(_healthScoreDao == null) {
          _healthScoreDao = new HealthScoreDao_Impl(this);
        }
        return _healthScoreDao;
      }
    }
  }

  /**
   * The second null check inside the lock keeps a thread that waited on the lock from replacing
   * the instance another thread just created.
   */
  @Override
  public DayReadinessScoreDao dayReadinessScoreDao() {
    if (_dayReadinessScoreDao != null) {
      return _dayReadinessScoreDao;
    } else {
      synchronized(this) {
        if(_dayReadinessScoreDao == null) {
          _dayReadinessScoreDao = new DayReadinessScoreDao_Impl(this);
        }
        return _dayReadinessScoreDao;
      }
    }
  }

  /**
   * Lazily built on this database's shared lock.
   */
  @Override
  public SleepScoreDao sleepScoreDao() {
    if (_sleepScoreDao != null) {
      return _sleepScoreDao;
    } else {
      synchronized(this) {
        if(_sleepScoreDao == null) {
          _sleepScoreDao = new SleepScoreDao_Impl(this);
        }
        return _sleepScoreDao;
      }
    }
  }

  /**
   * The returned instance is cached in its volatile field and reused for the life of this
   * database.
   */
  @Override
  public BodyParamDao bodyParamDao() {
    if (_bodyParamDao != null) {
      return _bodyParamDao;
    } else {
      synchronized(this) {
        if(_bodyParamDao == null) {
          _bodyParamDao = new BodyParamDao_Impl(this);
        }
        return _bodyParamDao;
      }
    }
  }

  /**
   * Same lazy pattern; callers must not assume a fresh DAO per call.
   */
  @Override
  public MenstrualRuleDao menstrualRuleDao() {
    if (_menstrualRuleDao != null) {
      return _menstrualRuleDao;
    } else {
      synchronized(this) {
        if(_menstrualRuleDao == null) {
          _menstrualRuleDao = new MenstrualRuleDao_Impl(this);
        }
        return _menstrualRuleDao;
      }
    }
  }

  /**
   * Lazily created and then cached.
   */
  @Override
  public MenstrualRecordDao menstrualRecordDao() {
    if (_menstrualRecordDao != null) {
      return _menstrualRecordDao;
    } else {
      synchronized(this) {
        if(_menstrualRecordDao == null) {
          _menstrualRecordDao = new MenstrualRecordDao_Impl(this);
        }
        return _menstrualRecordDao;
      }
    }
  }

  /**
   * Same double-checked creation, guarded by the shared lock.
   */
  @Override
  public MenstrualPhaseDao menstrualPhaseDao() {
    if (_menstrualPhaseDao != null) {
      return _menstrualPhaseDao;
    } else {
      synchronized(this) {
        if(_menstrualPhaseDao == null) {
          _menstrualPhaseDao = new MenstrualPhaseDao_Impl(this);
        }
        return _menstrualPhaseDao;
      }
    }
  }

  /**
   * Lazily created and then shared.
   */
  @Override
  public SportRecordDao sportRecordDao() {
    if (_sportRecordDao != null) {
      return _sportRecordDao;
    } else {
      synchronized(this) {
        if(_sportRecordDao == null) {
          _sportRecordDao = new SportRecordDao_Impl(this);
        }
        return _sportRecordDao;
      }
    }
  }

  /**
   * Built once and reused on every later call.
   */
  @Override
  public SportDetailDao sportDetailDao() {
    if (_sportDetailDao != null) {
      return _sportDetailDao;
    } else {
      synchronized(this) {
        if(_sportDetailDao == null) {
          _sportDetailDao = new SportDetailDao_Impl(this);
        }
        return _sportDetailDao;
      }
    }
  }

  /**
   * Built once under the shared lock, then read without locking.
   */
  @Override
  public SportLiveDataDao sportLiveDataDao() {
    if (_sportLiveDataDao != null) {
      return _sportLiveDataDao;
    } else {
      synchronized(this) {
        if(_sportLiveDataDao == null) {
          _sportLiveDataDao = new SportLiveDataDao_Impl(this);
        }
        return _sportLiveDataDao;
      }
    }
  }

  /**
   * Cached after the first call, like the other DAO getters.
   */
  @Override
  public GoalSettingDataDao goalSettingDataDao() {
    if (_goalSettingDataDao != null) {
      return _goalSettingDataDao;
    } else {
      synchronized(this) {
        if(_goalSettingDataDao == null) {
          _goalSettingDataDao = new GoalSettingDataDao_Impl(this);
        }
        return _goalSettingDataDao;
      }
    }
  }

  /**
   * Lazily built once and then returned without locking.
   */
  @Override
  public SportScoreDao sportScoreDao() {
    if (_sportScoreDao != null) {
      return _sportScoreDao;
    } else {
      synchronized(this) {
        if(_sportScoreDao == null) {
          _sportScoreDao = new SportScoreDao_Impl(this);
        }
        return _sportScoreDao;
      }
    }
  }

  /**
   * Same single-instance lazy creation.
   */
  @Override
  public AlarmDao alarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  /**
   * The backing field is named _sOSRecordsDao while the getter is named sosRecordsDao; both names
   * are used as they stand.
   */
  @Override
  public SOSRecordsDao sosRecordsDao() {
    if (_sOSRecordsDao != null) {
      return _sOSRecordsDao;
    } else {
      synchronized(this) {
        if(_sOSRecordsDao == null) {
          _sOSRecordsDao = new SOSRecordsDao_Impl(this);
        }
        return _sOSRecordsDao;
      }
    }
  }

  /**
   * Lazily built and shared.
   */
  @Override
  public HealthWarningDao healthWarningDao() {
    if (_healthWarningDao != null) {
      return _healthWarningDao;
    } else {
      synchronized(this) {
        if(_healthWarningDao == null) {
          _healthWarningDao = new HealthWarningDao_Impl(this);
        }
        return _healthWarningDao;
      }
    }
  }

  /**
   * Last of the lazy DAO getters; same double-checked pattern.
   */
  @Override
  public EmotionMeasureDataDao emotionMeasureDataDao() {
    if (_emotionMeasureDataDao != null) {
      return _emotionMeasureDataDao;
    } else {
      synchronized(this) {
        if(_emotionMeasureDataDao == null) {
          _emotionMeasureDataDao = new EmotionMeasureDataDao_Impl(this);
        }
        return _emotionMeasureDataDao;
      }
    }
  }

  /**
   * The schema defines no automatic migrations, so a new empty list is returned on every call and
   * the supplied spec map is ignored.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * An empty set means the builder does not need to supply any automatic-migration spec instances.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * at build time that every needed converter was provided.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HealthDataDao.class, HealthDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDataDao.class, SleepDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthScoreDao.class, HealthScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DayReadinessScoreDao.class, DayReadinessScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepScoreDao.class, SleepScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BodyParamDao.class, BodyParamDao_Impl.getRequiredConverters());
    // The MenstrualRecord entry comes before MenstrualRule here, unlike the getter order; a
    // HashMap keeps no order, so this has no effect.
    _typeConvertersMap.put(MenstrualRecordDao.class, MenstrualRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenstrualRuleDao.class, MenstrualRuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenstrualPhaseDao.class, MenstrualPhaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportRecordDao.class, SportRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDetailDao.class, SportDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportLiveDataDao.class, SportLiveDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalSettingDataDao.class, GoalSettingDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportScoreDao.class, SportScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SOSRecordsDao.class, SOSRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthWarningDao.class, HealthWarningDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmotionMeasureDataDao.class, EmotionMeasureDataDao_Impl.getRequiredConverters());
    // The map holds eighteen entries, one per DAO interface, each keyed by the interface class
    // rather than the implementation.
    return _typeConvertersMap;
  }
}
