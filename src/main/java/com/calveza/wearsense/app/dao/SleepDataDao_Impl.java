/*
 * Stores and reads per-day sleep rows in the day_sleep_data table through Room. insertAll and
 * deleteById change the table inside transactions, using an insertion adapter and a delete
 * statement that the constructor builds once and every call shares. The LiveData reads re-run
 * their query each time the table changes, while the Sync reads run once on the calling thread.
 * Every read that returns entities maps cursor columns by name, builds each DaySleepDataEntity
 * from fourteen values and then sets its id. findPendingSleepDatesWithoutReadiness joins against
 * day_readiness_score to list dates that have no score yet.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The raw EntityInsertionAdapter field and the raw Iterable cast in insertAll are what produce the
 * unchecked warnings silenced here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDataDao_Impl implements SleepDataDao {
  // Shared by every method for transactions, cursor queries and table invalidation tracking.
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call. A conflict on a unique or primary key column
  // replaces the old row instead of failing the batch.
  private final EntityInsertionAdapter __insertionAdapterOfDaySleepDataEntity;

  // Holds one reusable DELETE statement; each deleteById call acquires it and must release it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SleepDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaySleepDataEntity = new EntityInsertionAdapter<DaySleepDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers that bind uses, so adding or moving a
        // column means changing both in step.
        return "INSERT OR REPLACE INTO `day_sleep_data` (`id`,`device`,`data`,`sleepType`,`measureType`,`sleepId`,`startTime`,`endTime`,`deepSleepDuration`,`lightSleepDuration`,`remSleepDuration`,`awakeDuration`,`awakeTimes`,`totalDuration`,`sleepDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DaySleepDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.device == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.device);
        }
        if (value.data == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.data);
        }
        // These and the other primitive int and long fields cannot be null, so they need no null
        // branch; int values widen to long for bindLong.
        stmt.bindLong(4, value.sleepType);
        stmt.bindLong(5, value.measureType);
        if (value.sleepId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.sleepId);
        }
        stmt.bindLong(7, value.startTime);
        stmt.bindLong(8, value.endTime);
        stmt.bindLong(9, value.deepSleepDuration);
        stmt.bindLong(10, value.lightSleepDuration);
        stmt.bindLong(11, value.remSleepDuration);
        stmt.bindLong(12, value.awakeDuration);
        stmt.bindLong(13, value.awakeTimes);
        stmt.bindLong(14, value.totalDuration);
        if (value.sleepDetails == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sleepDetails);
        }
      }
    };
    // The single placeholder is bound per call in deleteById before the statement runs.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM day_sleep_data WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DaySleepDataEntity> sleepDataList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfDaySleepDataEntity.insert((Iterable) sleepDataList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is bound before the try blocks, and the outer finally returns it to the shared
    // pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DaySleepDataEntity>> getSleepDataByDateRange(final Long startDate,
      final Long endDate) {
    final String _sql = "SELECT * FROM day_sleep_data WHERE data BETWEEN ? AND ? ORDER BY data DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endDate);
    }
    // Registers the query against day_sleep_data, so the callable re-runs on a background executor
    // whenever that table is invalidated while the LiveData has observers. The false argument
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_sleep_data"}, false, new Callable<List<DaySleepDataEntity>>() {
      @Override
      public List<DaySleepDataEntity> call() throws Exception {
        // The same bound statement is used on every re-run, which is why it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up indexes by name makes the mapping independent of table column order. A
          // column missing from the result throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
          final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfRemSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepDuration");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
          // Sized to the row count; when no rows match, an empty list is delivered rather than
          // null.
          final List<DaySleepDataEntity> _result = new ArrayList<DaySleepDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DaySleepDataEntity _item;
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final Long _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getLong(_cursorIndexOfData);
            }
            final int _tmpSleepType;
            _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
            final int _tmpMeasureType;
            _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpRemSleepDuration;
            _tmpRemSleepDuration = _cursor.getInt(_cursorIndexOfRemSleepDuration);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpAwakeTimes;
            _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
            final int _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
            final String _tmpSleepDetails;
            if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
              _tmpSleepDetails = null;
            } else {
              _tmpSleepDetails = _cursor.getString(_cursorIndexOfSleepDetails);
            }
            // The constructor takes every column except id, so id is read and assigned afterwards.
            _item = new DaySleepDataEntity(_tmpDevice,_tmpData,_tmpSleepType,_tmpMeasureType,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpRemSleepDuration,_tmpAwakeDuration,_tmpAwakeTimes,_tmpTotalDuration,_tmpSleepDetails);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement can be released only when the callable itself is collected, because the
      // LiveData may run the query any number of times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DaySleepDataEntity>> getSleepDataByTimestamp(final Long timestamp) {
    final String _sql = "SELECT * FROM day_sleep_data WHERE data = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timestamp);
    }
    // Re-runs on changes to day_sleep_data just as the date-range LiveData does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_sleep_data"}, false, new Callable<List<DaySleepDataEntity>>() {
      @Override
      public List<DaySleepDataEntity> call() throws Exception {
        // Keeps the statement for later re-runs; the finalize override below releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
          final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
          final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfRemSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepDuration");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
          final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
          final List<DaySleepDataEntity> _result = new ArrayList<DaySleepDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DaySleepDataEntity _item;
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final Long _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getLong(_cursorIndexOfData);
            }
            final int _tmpSleepType;
            _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
            final int _tmpMeasureType;
            _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
            final Long _tmpSleepId;
            if (_cursor.isNull(_cursorIndexOfSleepId)) {
              _tmpSleepId = null;
            } else {
              _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpRemSleepDuration;
            _tmpRemSleepDuration = _cursor.getInt(_cursorIndexOfRemSleepDuration);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpAwakeTimes;
            _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
            final int _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
            final String _tmpSleepDetails;
            if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
              _tmpSleepDetails = null;
            } else {
              _tmpSleepDetails = _cursor.getString(_cursorIndexOfSleepDetails);
            }
            // Maps each row the same way as the range query: fourteen columns go through the
            // constructor, then id is set.
            _item = new DaySleepDataEntity(_tmpDevice,_tmpData,_tmpSleepType,_tmpMeasureType,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpRemSleepDuration,_tmpAwakeDuration,_tmpAwakeTimes,_tmpTotalDuration,_tmpSleepDetails);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release is tied to collection of the callable for the same reason as in the range
      // query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DaySleepDataEntity> getSleepDataByDateRangeSync(final long startDate,
      final long endDate) {
    final String _sql = "SELECT * FROM day_sleep_data WHERE data BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfRemSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepDuration");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfAwakeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTimes");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfSleepDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDetails");
      // Returns an empty list, never null, when no row falls in the range.
      final List<DaySleepDataEntity> _result = new ArrayList<DaySleepDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DaySleepDataEntity _item;
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final Long _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getLong(_cursorIndexOfData);
        }
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        final int _tmpMeasureType;
        _tmpMeasureType = _cursor.getInt(_cursorIndexOfMeasureType);
        final Long _tmpSleepId;
        if (_cursor.isNull(_cursorIndexOfSleepId)) {
          _tmpSleepId = null;
        } else {
          _tmpSleepId = _cursor.getLong(_cursorIndexOfSleepId);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpDeepSleepDuration;
        _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
        final int _tmpLightSleepDuration;
        _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
        final int _tmpRemSleepDuration;
        _tmpRemSleepDuration = _cursor.getInt(_cursorIndexOfRemSleepDuration);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpAwakeTimes;
        _tmpAwakeTimes = _cursor.getInt(_cursorIndexOfAwakeTimes);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        final String _tmpSleepDetails;
        if (_cursor.isNull(_cursorIndexOfSleepDetails)) {
          _tmpSleepDetails = null;
        } else {
          _tmpSleepDetails = _cursor.getString(_cursorIndexOfSleepDetails);
        }
        _item = new DaySleepDataEntity(_tmpDevice,_tmpData,_tmpSleepType,_tmpMeasureType,_tmpSleepId,_tmpStartTime,_tmpEndTime,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpRemSleepDuration,_tmpAwakeDuration,_tmpAwakeTimes,_tmpTotalDuration,_tmpSleepDetails);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getLatestSleepDateSync() {
    final String _sql = "SELECT data FROM day_sleep_data ORDER BY data DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, in finally, so a failed read still
      // frees it.
      _statement.release();
    }
  }

  @Override
  public List<Long> findPendingSleepDatesWithoutReadiness(final int limit) {
    final String _sql = "SELECT DISTINCT d.data FROM day_sleep_data d LEFT JOIN day_readiness_score r ON d.data = r.date WHERE d.data IS NOT NULL AND d.sleepType = 0 AND r.date IS NULL ORDER BY d.data ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // The WHERE clause already excludes NULL dates, so this branch only mirrors the generic
        // column mapping.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps directly to a long, int or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
