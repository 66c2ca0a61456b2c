/*
 * Persists and reads day readiness score rows in the day_readiness_score table through Room, each
 * row holding ten nullable columns from id to rhrScore. Writes go through one reusable insert
 * adapter and one reusable delete statement, each run inside its own database transaction. Reads
 * either return a LiveData that reruns the date query whenever the table changes, or run a
 * date-range query at once on the calling thread. Both read paths map cursor columns to entity
 * fields the same way, turning NULL columns into null fields.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs its SQL on the one RoomDatabase passed to the constructor, which the insert
 * adapter and the delete statement also hold.
 */
public final class DayReadinessScoreDao_Impl implements DayReadinessScoreDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE, so a new row that clashes with a uniqueness constraint
   * of the table replaces the stored row instead of failing the insert.
   */
  private final EntityInsertionAdapter<DayReadinessScoreEntity> __insertionAdapterOfDayReadinessScoreEntity;

  /**
   * One compiled DELETE is reused across calls, so each acquire must be paired with a release, or
   * later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

  public DayReadinessScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayReadinessScoreEntity = new EntityInsertionAdapter<DayReadinessScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind, from 1 for id to 10
        // for rhrScore; reordering one without the other would write values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `day_readiness_score` (`id`,`userId`,`device`,`date`,`readinessScore`,`previousSleepScore`,`previousActivityScore`,`recoveryIndexScore`,`temperatureScore`,`rhrScore`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayReadinessScoreEntity value) {
        // Each boxed field is checked before binding so a null becomes SQL NULL rather than a
        // NullPointerException from unboxing; Integer scores are widened to long by bindLong.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.device == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.device);
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.date);
        }
        if (value.readinessScore == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.readinessScore);
        }
        if (value.previousSleepScore == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.previousSleepScore);
        }
        if (value.previousActivityScore == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.previousActivityScore);
        }
        if (value.recoveryIndexScore == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.recoveryIndexScore);
        }
        if (value.temperatureScore == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.temperatureScore);
        }
        if (value.rhrScore == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.rhrScore);
        }
      }
    };
    // Only the date value changes between calls, so the SQL text is compiled once and the
    // parameter is rebound each time.
    this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM day_readiness_score WHERE date = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DayReadinessScoreEntity> readinessScoreEntities) {
    // Room check that rejects this blocking call when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole list in one transaction means either every row is stored or, if any
    // insert throws, none are; an empty list commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDayReadinessScoreEntity.insert(readinessScoreEntities);
      // Reached only when every insert finished, so endTransaction in the finally block commits;
      // if an insert throws, this is skipped and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDate(final long date) {
    __db.assertNotSuspendingTransaction();
    // The date is bound to placeholder 1 before the transaction begins; the count of deleted rows
    // returned by executeUpdateDelete is not used.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is handed back even when the delete
      // or the transaction throws.
      __preparedStmtOfDeleteByDate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DayReadinessScoreEntity>> getByDate(long date) {
    // The query object comes from Room's pool and is not released here, because the LiveData below
    // reruns it each time the table changes.
    final String _sql = "SELECT * FROM day_readiness_score WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The table name list tells the invalidation tracker to rerun call after any write to
    // day_readiness_score; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_readiness_score"}, false, new Callable<List<DayReadinessScoreEntity>>() {
      @Override
      public void finalize() {
        // Returns the pooled query only when the callable is finalized, since every rerun of call
        // binds the same statement.
        _statement.release();
      }

      @Override
      public List<DayReadinessScoreEntity> call() {
        // Passing false skips copying the cursor into memory and null gives no cancellation
        // signal; the cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow throws if the
          // result lacks a column, for example if rhrScore were dropped from the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReadinessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readinessScore");
          final int _cursorIndexOfPreviousSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "previousSleepScore");
          final int _cursorIndexOfPreviousActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "previousActivityScore");
          final int _cursorIndexOfRecoveryIndexScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryIndexScore");
          final int _cursorIndexOfTemperatureScore = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureScore");
          final int _cursorIndexOfRhrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "rhrScore");
          // Sized to the row count; with no matching rows the loop never runs and an empty list,
          // not null, is returned.
          final List<DayReadinessScoreEntity> _result = new ArrayList<DayReadinessScoreEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DayReadinessScoreEntity _item;
            _item = new DayReadinessScoreEntity();
            // Each isNull check keeps a NULL column as null, since getLong or getInt alone would
            // report a NULL column as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _item.device = null;
            } else {
              _item.device = _cursor.getString(_cursorIndexOfDevice);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getLong(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfReadinessScore)) {
              _item.readinessScore = null;
            } else {
              // Score columns are read with getInt while id, userId and date use getLong, matching
              // the Integer and Long field types.
              _item.readinessScore = _cursor.getInt(_cursorIndexOfReadinessScore);
            }
            if (_cursor.isNull(_cursorIndexOfPreviousSleepScore)) {
              _item.previousSleepScore = null;
            } else {
              _item.previousSleepScore = _cursor.getInt(_cursorIndexOfPreviousSleepScore);
            }
            if (_cursor.isNull(_cursorIndexOfPreviousActivityScore)) {
              _item.previousActivityScore = null;
            } else {
              _item.previousActivityScore = _cursor.getInt(_cursorIndexOfPreviousActivityScore);
            }
            if (_cursor.isNull(_cursorIndexOfRecoveryIndexScore)) {
              _item.recoveryIndexScore = null;
            } else {
              _item.recoveryIndexScore = _cursor.getInt(_cursorIndexOfRecoveryIndexScore);
            }
            if (_cursor.isNull(_cursorIndexOfTemperatureScore)) {
              _item.temperatureScore = null;
            } else {
              _item.temperatureScore = _cursor.getInt(_cursorIndexOfTemperatureScore);
            }
            if (_cursor.isNull(_cursorIndexOfRhrScore)) {
              _item.rhrScore = null;
            } else {
              _item.rhrScore = _cursor.getInt(_cursorIndexOfRhrScore);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<DayReadinessScoreEntity> getReadinessScoreByDateRangeSync(long startDate, long endDate) {
    // BETWEEN includes both ends: with startDate 100 and endDate 200, rows dated 100 and 200 are
    // returned, newest first; a startDate above endDate returns an empty list.
    final String _sql = "SELECT * FROM day_readiness_score WHERE date BETWEEN ? AND ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Runs the query at once on the calling thread and returns a plain list with no change
    // tracking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReadinessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "readinessScore");
      final int _cursorIndexOfPreviousSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "previousSleepScore");
      final int _cursorIndexOfPreviousActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "previousActivityScore");
      final int _cursorIndexOfRecoveryIndexScore = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryIndexScore");
      final int _cursorIndexOfTemperatureScore = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureScore");
      final int _cursorIndexOfRhrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "rhrScore");
      final List<DayReadinessScoreEntity> _result = new ArrayList<DayReadinessScoreEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DayReadinessScoreEntity _item;
        _item = new DayReadinessScoreEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getLong(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfReadinessScore)) {
          _item.readinessScore = null;
        } else {
          _item.readinessScore = _cursor.getInt(_cursorIndexOfReadinessScore);
        }
        if (_cursor.isNull(_cursorIndexOfPreviousSleepScore)) {
          _item.previousSleepScore = null;
        } else {
          _item.previousSleepScore = _cursor.getInt(_cursorIndexOfPreviousSleepScore);
        }
        if (_cursor.isNull(_cursorIndexOfPreviousActivityScore)) {
          _item.previousActivityScore = null;
        } else {
          _item.previousActivityScore = _cursor.getInt(_cursorIndexOfPreviousActivityScore);
        }
        if (_cursor.isNull(_cursorIndexOfRecoveryIndexScore)) {
          _item.recoveryIndexScore = null;
        } else {
          _item.recoveryIndexScore = _cursor.getInt(_cursorIndexOfRecoveryIndexScore);
        }
        if (_cursor.isNull(_cursorIndexOfTemperatureScore)) {
          _item.temperatureScore = null;
        } else {
          _item.temperatureScore = _cursor.getInt(_cursorIndexOfTemperatureScore);
        }
        if (_cursor.isNull(_cursorIndexOfRhrScore)) {
          _item.rhrScore = null;
        } else {
          _item.rhrScore = _cursor.getInt(_cursorIndexOfRhrScore);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released as soon as the list is built, since this query is not rerun, unlike the LiveData
      // path that releases its query in finalize.
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so Room is given an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
