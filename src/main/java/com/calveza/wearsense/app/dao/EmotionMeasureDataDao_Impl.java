/*
 * Persists and reads rows of the emotion_measure_data table through a Room database. Writes go
 * through one of two insertion adapters that share the same column binding but differ in conflict
 * policy, each run inside its own transaction. Synchronous reads bind their arguments into a
 * pooled statement, map every cursor row onto an entity through its setters, then close the cursor
 * and release the statement in a finally block. LiveData reads bind once and hand a Callable to
 * the invalidation tracker, which reruns the same statement whenever the table changes and
 * releases it only when the Callable is finalized. One query aggregates stress into hourly buckets
 * instead of returning whole rows.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.dao.base.HourAvgStress;
import com.calveza.wearsense.app.dao.base.StressData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements EmotionMeasureDataDao against a single RoomDatabase; every field is final and set in
 * the constructor, so one instance can serve all callers of that database.
 */
public final class EmotionMeasureDataDao_Impl implements EmotionMeasureDataDao {
  /**
   * Shared by every method: it opens and closes transactions for writes, runs cursors for reads
   * and supplies the invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Adapter with REPLACE conflict handling, used only by insert; a new row that clashes with an
   * existing one on a constraint overwrites it.
   */
  private final EntityInsertionAdapter<EmotionMeasureDataEntity> __insertionAdapterOfEmotionMeasureDataEntity;

  /**
   * Adapter with IGNORE conflict handling, used only by insertIgnore; a clashing row is dropped
   * and the stored row stays unchanged.
   */
  private final EntityInsertionAdapter<EmotionMeasureDataEntity> __insertionAdapterOfEmotionMeasureDataEntity_1;

  /**
   * Both adapters are bound to the same database passed in here, so their inserts and the reads
   * below all see one store.
   */
  public EmotionMeasureDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotionMeasureDataEntity = new EntityInsertionAdapter<EmotionMeasureDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the order of the nine placeholders that bind fills. nullif(?, 0)
        // turns an id of 0 into SQL NULL, so an entity whose id was never set is not written with
        // the literal key 0; any nonzero id is written as given and, with OR REPLACE, replaces the
        // row it conflicts with.
        return "INSERT OR REPLACE INTO `emotion_measure_data` (`id`,`device`,`datetime`,`date`,`stress`,`valence`,`emotionLevel`,`rpe`,`personalEmotionLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EmotionMeasureDataEntity value) {
        // Parameter indexes follow the column list: 1 id, 2 device, 3 datetime, 4 date, 5 stress,
        // 6 valence, 7 emotionLevel, 8 rpe, 9 personalEmotionLevel. If a column is added or
        // reordered in the query, these indexes must move with it.
        statement.bindLong(1, value.id);
        // device is the only value checked for null; a missing device is stored as SQL NULL
        // instead of passing null to bindString. Every other field is a primitive read through a
        // getter, so it always has a value.
        if (value.getDevice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDevice());
        }
        statement.bindLong(3, value.getDatetime());
        statement.bindLong(4, value.getDate());
        statement.bindLong(5, value.getStress());
        // valence and rpe are bound as doubles; the readers below fetch them back with getFloat,
        // so a value round-trips at float precision.
        statement.bindDouble(6, value.getValence());
        statement.bindLong(7, value.getEmotionLevel());
        statement.bindDouble(8, value.getRpe());
        statement.bindLong(9, value.getPersonalEmotionLevel());
      }
    };
    this.__insertionAdapterOfEmotionMeasureDataEntity_1 = new EntityInsertionAdapter<EmotionMeasureDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the REPLACE adapter except for OR IGNORE: when a constraint would be
        // violated, SQLite skips the row with no error, so calling insertIgnore twice with the
        // same id keeps the first row.
        return "INSERT OR IGNORE INTO `emotion_measure_data` (`id`,`device`,`datetime`,`date`,`stress`,`valence`,`emotionLevel`,`rpe`,`personalEmotionLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EmotionMeasureDataEntity value) {
        // Binding is a line-for-line copy of the REPLACE adapter; a change to the column list has
        // to be made in both adapters or the placeholder order will drift between them.
        statement.bindLong(1, value.id);
        if (value.getDevice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDevice());
        }
        statement.bindLong(3, value.getDatetime());
        statement.bindLong(4, value.getDate());
        statement.bindLong(5, value.getStress());
        statement.bindDouble(6, value.getValence());
        statement.bindLong(7, value.getEmotionLevel());
        statement.bindDouble(8, value.getRpe());
        statement.bindLong(9, value.getPersonalEmotionLevel());
      }
    };
  }

  @Override
  public void insertIgnore(EmotionMeasureDataEntity data) {
    // Throws if the caller is inside a transaction that a coroutine has suspended, which keeps
    // this blocking write off that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in the
    // finally block then commits, and if the insert threw it rolls back, so a failed insert leaves
    // no partial state.
    try {
      // Goes through the IGNORE adapter, so a row clashing with an existing one is silently not
      // written and no exception reaches the caller.
      __insertionAdapterOfEmotionMeasureDataEntity_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(EmotionMeasureDataEntity data) {
    // Same transaction pattern as insertIgnore, so the single insert either fully commits or rolls
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the REPLACE adapter: a clashing row is deleted and this entity's values take
      // its place.
      __insertionAdapterOfEmotionMeasureDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EmotionMeasureDataEntity getByDatetime(long datetime) {
    // Matches datetime exactly. When several rows share one datetime, LIMIT 1 returns one of them
    // with no ORDER BY to decide which; when none match the method returns null.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE datetime = ? LIMIT 1";
    // Takes a statement with one argument slot from Room's pool; the finally block releases it so
    // the pool can reuse it for later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, datetime);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no copied cursor and no cancellation signal, so the
    // cursor reads straight from the database and must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the first row is read; a renamed or
      // missing column throws here rather than yielding a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
      final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
      final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
      final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
      final EmotionMeasureDataEntity _result;
      // moveToFirst returns false on an empty result, which is the only path that leaves _result
      // null.
      if (_cursor.moveToFirst()) {
        _result = new EmotionMeasureDataEntity();
        // id is read with getInt and written straight to the public field, while the remaining
        // columns go through setters.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDevice;
        // Checks for SQL NULL before getString so a row stored without a device maps to a null
        // device rather than relying on getString's behaviour for null.
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _result.setDevice(_tmpDevice);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        _result.setDatetime(_tmpDatetime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        _result.setStress(_tmpStress);
        final float _tmpValence;
        // Read as float although written with bindDouble; for example a stored 0.123456789 comes
        // back as the nearest float, about 0.12345679.
        _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
        _result.setValence(_tmpValence);
        final int _tmpEmotionLevel;
        _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
        _result.setEmotionLevel(_tmpEmotionLevel);
        final float _tmpRpe;
        _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
        _result.setRpe(_tmpRpe);
        final int _tmpPersonalEmotionLevel;
        _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
        _result.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when mapping
      // throws, so neither leaks on a bad row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmotionMeasureDataEntity> getAllEmotionData() {
    // No filter: every row in the table is loaded into memory, newest datetime first, so the cost
    // grows with the whole history.
    final String _sql = "SELECT * FROM emotion_measure_data ORDER BY datetime DESC";
    // Zero argument slots because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
      final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
      final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
      final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
      // The list is presized from the row count so the copy loop does not reallocate.
      final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
      // moveToNext starts before the first row; an empty table yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final EmotionMeasureDataEntity _item;
        _item = new EmotionMeasureDataEntity();
        // Each row becomes a fresh entity, so later changes to one returned item do not affect the
        // others or the database.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        _item.setDatetime(_tmpDatetime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        _item.setStress(_tmpStress);
        final float _tmpValence;
        _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
        _item.setValence(_tmpValence);
        final int _tmpEmotionLevel;
        _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
        _item.setEmotionLevel(_tmpEmotionLevel);
        final float _tmpRpe;
        _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
        _item.setRpe(_tmpRpe);
        final int _tmpPersonalEmotionLevel;
        _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
        _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EmotionMeasureDataEntity>> getEmotionDataByDate(long date) {
    // Only rows for one exact date whose emotionLevel is above 0 are returned, newest first; a row
    // stored with emotionLevel 0, for instance one carrying only stress, never appears in this
    // list.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date = ? AND emotionLevel > 0 ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound once here; every rerun of the Callable below reuses this binding, so the
    // LiveData stays tied to the date it was created with.
    _statement.bindLong(_argIndex, date);
    // The tracker watches emotion_measure_data; false means the query is not wrapped in a
    // transaction. While the LiveData is observed, each write to that table through this database
    // reruns call and emits the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<List<EmotionMeasureDataEntity>>() {
      @Override
      public List<EmotionMeasureDataEntity> call() throws Exception {
        // Runs on the LiveData's background executor each time the table changes, so no
        // suspending-transaction assertion is made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
          final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
          final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
          final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
          final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EmotionMeasureDataEntity _item;
            _item = new EmotionMeasureDataEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _item.setDevice(_tmpDevice);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _item.setDatetime(_tmpDatetime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            _item.setStress(_tmpStress);
            final float _tmpValence;
            _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
            _item.setValence(_tmpValence);
            final int _tmpEmotionLevel;
            _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
            _item.setEmotionLevel(_tmpEmotionLevel);
            final float _tmpRpe;
            _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
            _item.setRpe(_tmpRpe);
            final int _tmpPersonalEmotionLevel;
            _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
            _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay alive because the
          // next invalidation runs it again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool only when this Callable is garbage-collected, that
        // is after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<EmotionMeasureDataEntity> getLatestEmotionData() {
    // OR lets a row qualify through either level, for example emotionLevel 0 with
    // personalEmotionLevel 3. Only the newest such row is emitted, and the LiveData emits null
    // while no row qualifies.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE emotionLevel > 0 OR personalEmotionLevel > 0 ORDER BY datetime DESC LIMIT 1";
    // No placeholders, so nothing is bound and every rerun executes the same text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<EmotionMeasureDataEntity>() {
      @Override
      public EmotionMeasureDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
          final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
          final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
          final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
          final EmotionMeasureDataEntity _result;
          // A table with no qualifying row yields null here, which observers receive as the
          // emitted value.
          if (_cursor.moveToFirst()) {
            _result = new EmotionMeasureDataEntity();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _result.setDevice(_tmpDevice);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _result.setDatetime(_tmpDatetime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            _result.setStress(_tmpStress);
            final float _tmpValence;
            _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
            _result.setValence(_tmpValence);
            final int _tmpEmotionLevel;
            _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
            _result.setEmotionLevel(_tmpEmotionLevel);
            final float _tmpRpe;
            _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
            _result.setRpe(_tmpRpe);
            final int _tmpPersonalEmotionLevel;
            _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
            _result.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled statement once the Callable is collected, matching the other
        // LiveData queries.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<EmotionMeasureDataEntity> getLatestStress() {
    // Newest row with a positive stress value. Rows whose stress is 0 or below are skipped even if
    // newer, so this can emit an older row than getLatestEmotionData.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE stress > 0 ORDER BY datetime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<EmotionMeasureDataEntity>() {
      @Override
      public EmotionMeasureDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
          final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
          final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
          final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
          final EmotionMeasureDataEntity _result;
          // Same one-row mapping as getByDatetime; on no match the observers get null.
          if (_cursor.moveToFirst()) {
            _result = new EmotionMeasureDataEntity();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _result.setDevice(_tmpDevice);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _result.setDatetime(_tmpDatetime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result.setDate(_tmpDate);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            _result.setStress(_tmpStress);
            final float _tmpValence;
            _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
            _result.setValence(_tmpValence);
            final int _tmpEmotionLevel;
            _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
            _result.setEmotionLevel(_tmpEmotionLevel);
            final float _tmpRpe;
            _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
            _result.setRpe(_tmpRpe);
            final int _tmpPersonalEmotionLevel;
            _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
            _result.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Statement kept across reruns and released only here.
        _statement.release();
      }
    });
  }

  @Override
  public List<HourAvgStress> getAvgStressByHour(long startTimestamp, long endTimestamp) {
    // Divides datetime by 3,600,000 and multiplies back, truncating each timestamp to the start of
    // its hour: 7,265,000 / 3,600,000 is 2, so the bucket is 7,200,000. AVG then averages stress
    // inside each bucket, giving 42.5 for stresses 40 and 45. BETWEEN includes both bounds, rows
    // with stress 0 or below are excluded, and hours without rows are simply absent from the
    // result.
    final String _sql = "SELECT (datetime / 3600000) * 3600000 AS hourStart, AVG(stress) AS avgStress FROM emotion_measure_data WHERE stress > 0 AND datetime BETWEEN ? AND ? GROUP BY hourStart ORDER BY hourStart ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders bind in query order: start first, end second; swapping them makes BETWEEN match
    // nothing.
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimestamp);
    // A blocking query; it must not be called from a suspended transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No name lookup is needed because the query selects exactly two columns.
      final List<HourAvgStress> _result = new ArrayList<HourAvgStress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HourAvgStress _item;
        _item = new HourAvgStress();
        // Columns are read by position, 0 for hourStart and 1 for avgStress, matching the SELECT
        // order; reordering the SELECT requires changing these indexes.
        _item.hourStart = _cursor.getLong(0);
        // AVG yields a real value, read here as float.
        _item.avgStress = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmotionMeasureDataEntity> getDayEmotionData(long date) {
    // Same date match as getEmotionDataByDate but filtered on stress instead of emotionLevel and
    // sorted oldest first, returned once instead of as LiveData.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date = ? AND stress > 0 ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Blocking read of one day's rows; the cursor and statement are both freed in finally before
    // returning.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
      final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
      final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
      final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
      final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
      // An empty day produces an empty list, not null.
      while (_cursor.moveToNext()) {
        final EmotionMeasureDataEntity _item;
        _item = new EmotionMeasureDataEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        _item.setDatetime(_tmpDatetime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        _item.setStress(_tmpStress);
        final float _tmpValence;
        _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
        _item.setValence(_tmpValence);
        final int _tmpEmotionLevel;
        _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
        _item.setEmotionLevel(_tmpEmotionLevel);
        final float _tmpRpe;
        _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
        _item.setRpe(_tmpRpe);
        final int _tmpPersonalEmotionLevel;
        _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
        _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EmotionMeasureDataEntity>> getRealTimeWeekEmotionData(long startDate,
      long endDate) {
    // No level filter: every row whose date falls within the inclusive range is returned oldest
    // first, including rows with stress and emotionLevel both 0.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date BETWEEN ? AND ? ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Both dates are fixed at creation; a different week needs a new call and a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<List<EmotionMeasureDataEntity>>() {
      @Override
      public List<EmotionMeasureDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
          final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
          final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
          final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
          final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EmotionMeasureDataEntity _item;
            _item = new EmotionMeasureDataEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _item.setDevice(_tmpDevice);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _item.setDatetime(_tmpDatetime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            _item.setStress(_tmpStress);
            final float _tmpValence;
            _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
            _item.setValence(_tmpValence);
            final int _tmpEmotionLevel;
            _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
            _item.setEmotionLevel(_tmpEmotionLevel);
            final float _tmpRpe;
            _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
            _item.setRpe(_tmpRpe);
            final int _tmpPersonalEmotionLevel;
            _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
            _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
            _result.add(_item);
          }
          // Each table change rebuilds the whole list for the range and emits it, replacing the
          // previous value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Statement kept for reruns until this Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<EmotionMeasureDataEntity>> getRealTimeMonthEmotionData(long startDate,
      long endDate) {
    // Identical SQL to the week variant; only the range the caller passes makes it a month.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date BETWEEN ? AND ? ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // The Callable re-queries the bound range on every table change while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<List<EmotionMeasureDataEntity>>() {
      @Override
      public List<EmotionMeasureDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
          final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
          final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
          final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
          final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EmotionMeasureDataEntity _item;
            _item = new EmotionMeasureDataEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            _item.setDevice(_tmpDevice);
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            _item.setDatetime(_tmpDatetime);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            _item.setStress(_tmpStress);
            final float _tmpValence;
            _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
            _item.setValence(_tmpValence);
            final int _tmpEmotionLevel;
            _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
            _item.setEmotionLevel(_tmpEmotionLevel);
            final float _tmpRpe;
            _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
            _item.setRpe(_tmpRpe);
            final int _tmpPersonalEmotionLevel;
            _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
            _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
            _result.add(_item);
          }
          // Oldest row first, as ordered by datetime ASC.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Frees the pooled statement at collection, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public List<EmotionMeasureDataEntity> getWeekEmotionData(long startDate, long endDate) {
    // Inclusive date range with stress above 0, oldest first; unlike getRealTimeWeekEmotionData it
    // drops rows without a positive stress and returns a single snapshot.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date BETWEEN ? AND ? AND stress > 0 ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Blocking call; it asserts the caller is not inside a suspended transaction before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
      final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
      final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
      final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
      final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmotionMeasureDataEntity _item;
        _item = new EmotionMeasureDataEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        _item.setDatetime(_tmpDatetime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        _item.setStress(_tmpStress);
        final float _tmpValence;
        _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
        _item.setValence(_tmpValence);
        final int _tmpEmotionLevel;
        _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
        _item.setEmotionLevel(_tmpEmotionLevel);
        final float _tmpRpe;
        _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
        _item.setRpe(_tmpRpe);
        final int _tmpPersonalEmotionLevel;
        _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
        _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
        // Rows are appended in cursor order, so the list keeps the ascending datetime order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing returns the statement to the pool whether or not mapping
      // succeeded.
      _statement.release();
    }
  }

  @Override
  public List<EmotionMeasureDataEntity> getMonthEmotionData(long startDate, long endDate) {
    // Same query as getWeekEmotionData; the span is set entirely by the dates supplied.
    final String _sql = "SELECT * FROM emotion_measure_data WHERE date BETWEEN ? AND ? AND stress > 0 ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Blocking read; same transaction assertion as the other synchronous queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfValence = CursorUtil.getColumnIndexOrThrow(_cursor, "valence");
      final int _cursorIndexOfEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionLevel");
      final int _cursorIndexOfRpe = CursorUtil.getColumnIndexOrThrow(_cursor, "rpe");
      final int _cursorIndexOfPersonalEmotionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "personalEmotionLevel");
      final List<EmotionMeasureDataEntity> _result = new ArrayList<EmotionMeasureDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmotionMeasureDataEntity _item;
        _item = new EmotionMeasureDataEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.setDevice(_tmpDevice);
        final long _tmpDatetime;
        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
        _item.setDatetime(_tmpDatetime);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        _item.setStress(_tmpStress);
        final float _tmpValence;
        _tmpValence = _cursor.getFloat(_cursorIndexOfValence);
        _item.setValence(_tmpValence);
        final int _tmpEmotionLevel;
        _tmpEmotionLevel = _cursor.getInt(_cursorIndexOfEmotionLevel);
        _item.setEmotionLevel(_tmpEmotionLevel);
        final float _tmpRpe;
        _tmpRpe = _cursor.getFloat(_cursorIndexOfRpe);
        _item.setRpe(_tmpRpe);
        final int _tmpPersonalEmotionLevel;
        _tmpPersonalEmotionLevel = _cursor.getInt(_cursorIndexOfPersonalEmotionLevel);
        _item.setPersonalEmotionLevel(_tmpPersonalEmotionLevel);
        // The list holds one new entity per matching row in ascending datetime order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<StressData>> getStressDataBetween(long date) {
    // Despite the name it matches one exact date, not a range. It selects only datetime aliased as
    // time and stress, for rows whose stress is above 0, oldest first.
    final String _sql = "SELECT datetime as time,stress as stress FROM emotion_measure_data WHERE date = ? AND stress > 0 ORDER BY datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Each change to emotion_measure_data reruns the two-column query and emits a new list of
    // StressData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emotion_measure_data"}, false, new Callable<List<StressData>>() {
      @Override
      public List<StressData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only two columns come back, so values are read by position rather than by looked-up
          // name.
          final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StressData _item;
            _item = new StressData();
            final Long _tmpTime;
            // time is a boxed Long, so SQL NULL maps to null instead of 0.
            if (_cursor.isNull(0)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(0);
            }
            _item.setTime(_tmpTime);
            final int _tmpStress;
            // stress is read from position 1 with getInt and no null check.
            _tmpStress = _cursor.getInt(1);
            _item.setStress(_tmpStress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement survives for the next one.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: every column maps directly to a primitive or String, so this DAO needs
   * no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
