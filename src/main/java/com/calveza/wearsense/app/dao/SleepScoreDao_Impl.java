/*
 * Stores and reads daily sleep score rows in the day_sleep_score table through Room. Writes go
 * through one insertion adapter that upserts whole rows inside a single transaction. Reads bind
 * their parameters into a pooled statement, find each column's position by name, and rebuild
 * SleepScoreEntity objects field by field, mapping SQL NULL to null. getByDate and getByDateRange
 * run on the calling thread and release their statement in a finally block. The two LiveData
 * methods hand a callable to the invalidation tracker, which re-runs the same bound statement
 * whenever day_sleep_score changes and releases it only when that callable is finalized.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.calveza.wearsense.app.dao.base.SleepScoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements SleepScoreDao against one RoomDatabase; both fields are final and set once in the
 * constructor, so every method works through the same database and adapter.
 */
@SuppressWarnings("unchecked")
public final class SleepScoreDao_Impl implements SleepScoreDao {
  /**
   * Database used for every read, for the insert transaction, and as the source of the
   * invalidation tracker behind the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert statement; insertAll hands it the whole list and it binds each entity in
   * turn.
   */
  private final EntityInsertionAdapter<SleepScoreEntity> __insertionAdapterOfSleepScoreEntity;
  /**
   * Builds the adapter on the same database so inserts join the transaction that insertAll opens.
   */
  public SleepScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must agree on order: placeholder 1 is id, 2 is date, and 3 to 9 are the
    // seven scores in the order the column list names them.
    this.__insertionAdapterOfSleepScoreEntity = new EntityInsertionAdapter<SleepScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that collides on a key or unique constraint
        // and writes the new one, so re-inserting an entity overwrites all nine columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `day_sleep_score` (`id`,`date`,`deepSleepScore`,`remSleepScore`,`restfulnessScore`,`sleepBreathScore`,`sleepDurationScore`,`sleepEfficiencyScore`,`sleepScore`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepScoreEntity value) {
        // Each nullable field gets bindNull when absent, because passing a null boxed value to
        // bindLong would unbox it and throw NullPointerException; for example id null with
        // sleepScore 82 binds NULL at 1 and 82 at 9.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // date is the only column bound with no null branch, so every row is written with a real
        // date value.
        stmt.bindLong(2, value.date);
        if (value.deepSleepScore == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.deepSleepScore);
        }
        if (value.remSleepScore == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.remSleepScore);
        }
        if (value.restfulnessScore == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.restfulnessScore);
        }
        if (value.sleepBreathScore == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.sleepBreathScore);
        }
        if (value.sleepDurationScore == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.sleepDurationScore);
        }
        if (value.sleepEfficiencyScore == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.sleepEfficiencyScore);
        }
        if (value.sleepScore == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.sleepScore);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<SleepScoreEntity> list) {
    // Room check that rejects this blocking call when the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any bind or insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back; an empty list commits a transaction that
    // writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepScoreEntity.insert(list);
      // Marked successful only after the last insert, so a partial write is never committed.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committed or rolled back, even when an
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public SleepScoreEntity getByDate(final long date) {
    // LIMIT 1 with no ORDER BY: if several rows share the date, only one comes back and SQLite
    // picks which.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_sleep_score WHERE date = ? LIMIT 1", 1);
    _statement.bindLong(1, date);
    __db.assertNotSuspendingTransaction();
    // Blocking query on the caller's thread; RoomDatabase rejects it on the main thread unless
    // main-thread queries were allowed when the database was built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name, so the code does not depend on the column order of SELECT
      // *; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepScore");
      final int _cursorIndexOfRemSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepScore");
      final int _cursorIndexOfRestfulnessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "restfulnessScore");
      final int _cursorIndexOfSleepBreathScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepBreathScore");
      final int _cursorIndexOfSleepDurationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDurationScore");
      final int _cursorIndexOfSleepEfficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEfficiencyScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final SleepScoreEntity _result;
      // An empty result leaves moveToFirst false, and the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final Integer _tmpDeepSleepScore;
        // isNull is checked first because getInt on a NULL cell yields 0 on SQLite cursors, which
        // would turn an absent score into a real score of 0.
        if (_cursor.isNull(_cursorIndexOfDeepSleepScore)) {
          _tmpDeepSleepScore = null;
        } else {
          _tmpDeepSleepScore = _cursor.getInt(_cursorIndexOfDeepSleepScore);
        }
        final Integer _tmpRemSleepScore;
        if (_cursor.isNull(_cursorIndexOfRemSleepScore)) {
          _tmpRemSleepScore = null;
        } else {
          _tmpRemSleepScore = _cursor.getInt(_cursorIndexOfRemSleepScore);
        }
        final Integer _tmpRestfulnessScore;
        if (_cursor.isNull(_cursorIndexOfRestfulnessScore)) {
          _tmpRestfulnessScore = null;
        } else {
          _tmpRestfulnessScore = _cursor.getInt(_cursorIndexOfRestfulnessScore);
        }
        final Integer _tmpSleepBreathScore;
        if (_cursor.isNull(_cursorIndexOfSleepBreathScore)) {
          _tmpSleepBreathScore = null;
        } else {
          _tmpSleepBreathScore = _cursor.getInt(_cursorIndexOfSleepBreathScore);
        }
        final Integer _tmpSleepDurationScore;
        if (_cursor.isNull(_cursorIndexOfSleepDurationScore)) {
          _tmpSleepDurationScore = null;
        } else {
          _tmpSleepDurationScore = _cursor.getInt(_cursorIndexOfSleepDurationScore);
        }
        final Integer _tmpSleepEfficiencyScore;
        if (_cursor.isNull(_cursorIndexOfSleepEfficiencyScore)) {
          _tmpSleepEfficiencyScore = null;
        } else {
          _tmpSleepEfficiencyScore = _cursor.getInt(_cursorIndexOfSleepEfficiencyScore);
        }
        final Integer _tmpSleepScore;
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _tmpSleepScore = null;
        } else {
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        }
        // id is not a constructor argument; it is set on the built entity just below, so the
        // entity's id field must stay writable.
        _result = new SleepScoreEntity(_tmpDate,_tmpDeepSleepScore,_tmpRemSleepScore,_tmpRestfulnessScore,_tmpSleepBreathScore,_tmpSleepDurationScore,_tmpSleepEfficiencyScore,_tmpSleepScore);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and the statement returned to the RoomSQLiteQuery pool even if reading
      // throws; _statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SleepScoreEntity> getByDateRange(final long startDate, final long endDate) {
    // BETWEEN includes both ends: startDate 100 and endDate 200 return rows dated 100, 150 and 200
    // in that order; startDate greater than endDate returns nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_sleep_score WHERE date BETWEEN ? AND ? ORDER BY date ASC", 2);
    _statement.bindLong(1, startDate);
    _statement.bindLong(2, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeepSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepScore");
      final int _cursorIndexOfRemSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepScore");
      final int _cursorIndexOfRestfulnessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "restfulnessScore");
      final int _cursorIndexOfSleepBreathScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepBreathScore");
      final int _cursorIndexOfSleepDurationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDurationScore");
      final int _cursorIndexOfSleepEfficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEfficiencyScore");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      // Sized from the row count; no matching rows gives an empty list, never null.
      final List<SleepScoreEntity> _result = new ArrayList<SleepScoreEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final SleepScoreEntity _item;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final Integer _tmpDeepSleepScore;
        if (_cursor.isNull(_cursorIndexOfDeepSleepScore)) {
          _tmpDeepSleepScore = null;
        } else {
          _tmpDeepSleepScore = _cursor.getInt(_cursorIndexOfDeepSleepScore);
        }
        final Integer _tmpRemSleepScore;
        if (_cursor.isNull(_cursorIndexOfRemSleepScore)) {
          _tmpRemSleepScore = null;
        } else {
          _tmpRemSleepScore = _cursor.getInt(_cursorIndexOfRemSleepScore);
        }
        final Integer _tmpRestfulnessScore;
        if (_cursor.isNull(_cursorIndexOfRestfulnessScore)) {
          _tmpRestfulnessScore = null;
        } else {
          _tmpRestfulnessScore = _cursor.getInt(_cursorIndexOfRestfulnessScore);
        }
        final Integer _tmpSleepBreathScore;
        if (_cursor.isNull(_cursorIndexOfSleepBreathScore)) {
          _tmpSleepBreathScore = null;
        } else {
          _tmpSleepBreathScore = _cursor.getInt(_cursorIndexOfSleepBreathScore);
        }
        final Integer _tmpSleepDurationScore;
        if (_cursor.isNull(_cursorIndexOfSleepDurationScore)) {
          _tmpSleepDurationScore = null;
        } else {
          _tmpSleepDurationScore = _cursor.getInt(_cursorIndexOfSleepDurationScore);
        }
        final Integer _tmpSleepEfficiencyScore;
        if (_cursor.isNull(_cursorIndexOfSleepEfficiencyScore)) {
          _tmpSleepEfficiencyScore = null;
        } else {
          _tmpSleepEfficiencyScore = _cursor.getInt(_cursorIndexOfSleepEfficiencyScore);
        }
        final Integer _tmpSleepScore;
        if (_cursor.isNull(_cursorIndexOfSleepScore)) {
          _tmpSleepScore = null;
        } else {
          _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        }
        _item = new SleepScoreEntity(_tmpDate,_tmpDeepSleepScore,_tmpRemSleepScore,_tmpRestfulnessScore,_tmpSleepBreathScore,_tmpSleepDurationScore,_tmpSleepEfficiencyScore,_tmpSleepScore);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // Rows are added in cursor order, keeping the ascending date order of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData getLatestSleepScore() {
    // Highest date wins; the statement takes no arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_sleep_score ORDER BY date DESC LIMIT 1", 0);
    // The tracker watches day_sleep_score and re-runs call on Room's query executor whenever that
    // table is invalidated, for example after insertAll; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_sleep_score"}, false, new Callable<SleepScoreEntity>() {
      @Override
      public void finalize() {
        // The one statement is reused by every re-run, so it can only be released once the
        // callable itself is collected, not after each call.
        _statement.release();
      }

      @Override
      public SleepScoreEntity call() throws Exception {
        // Only the cursor is closed per run; the statement stays bound for the next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeepSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepScore");
          final int _cursorIndexOfRemSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepScore");
          final int _cursorIndexOfRestfulnessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "restfulnessScore");
          final int _cursorIndexOfSleepBreathScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepBreathScore");
          final int _cursorIndexOfSleepDurationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDurationScore");
          final int _cursorIndexOfSleepEfficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEfficiencyScore");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final SleepScoreEntity _result;
          // An empty table posts null to observers rather than leaving the previous value.
          if (_cursor.moveToFirst()) {
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Integer _tmpDeepSleepScore;
            if (_cursor.isNull(_cursorIndexOfDeepSleepScore)) {
              _tmpDeepSleepScore = null;
            } else {
              _tmpDeepSleepScore = _cursor.getInt(_cursorIndexOfDeepSleepScore);
            }
            final Integer _tmpRemSleepScore;
            if (_cursor.isNull(_cursorIndexOfRemSleepScore)) {
              _tmpRemSleepScore = null;
            } else {
              _tmpRemSleepScore = _cursor.getInt(_cursorIndexOfRemSleepScore);
            }
            final Integer _tmpRestfulnessScore;
            if (_cursor.isNull(_cursorIndexOfRestfulnessScore)) {
              _tmpRestfulnessScore = null;
            } else {
              _tmpRestfulnessScore = _cursor.getInt(_cursorIndexOfRestfulnessScore);
            }
            final Integer _tmpSleepBreathScore;
            if (_cursor.isNull(_cursorIndexOfSleepBreathScore)) {
              _tmpSleepBreathScore = null;
            } else {
              _tmpSleepBreathScore = _cursor.getInt(_cursorIndexOfSleepBreathScore);
            }
            final Integer _tmpSleepDurationScore;
            if (_cursor.isNull(_cursorIndexOfSleepDurationScore)) {
              _tmpSleepDurationScore = null;
            } else {
              _tmpSleepDurationScore = _cursor.getInt(_cursorIndexOfSleepDurationScore);
            }
            final Integer _tmpSleepEfficiencyScore;
            if (_cursor.isNull(_cursorIndexOfSleepEfficiencyScore)) {
              _tmpSleepEfficiencyScore = null;
            } else {
              _tmpSleepEfficiencyScore = _cursor.getInt(_cursorIndexOfSleepEfficiencyScore);
            }
            final Integer _tmpSleepScore;
            if (_cursor.isNull(_cursorIndexOfSleepScore)) {
              _tmpSleepScore = null;
            } else {
              _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            }
            _result = new SleepScoreEntity(_tmpDate,_tmpDeepSleepScore,_tmpRemSleepScore,_tmpRestfulnessScore,_tmpSleepBreathScore,_tmpSleepDurationScore,_tmpSleepEfficiencyScore,_tmpSleepScore);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData getSleepScoreByTimestamp(final Long timestamp) {
    // No LIMIT here, but only the first matching row is read below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_sleep_score WHERE date = ?", 1);
    // A null timestamp binds NULL, and date = NULL is never true in SQL, so the LiveData then
    // always yields null.
    if (timestamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, timestamp);
    }
    // The timestamp is bound once when the LiveData is built; watching another timestamp needs a
    // new call to this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"day_sleep_score"}, false, new Callable<SleepScoreEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SleepScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeepSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepScore");
          final int _cursorIndexOfRemSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "remSleepScore");
          final int _cursorIndexOfRestfulnessScore = CursorUtil.getColumnIndexOrThrow(_cursor, "restfulnessScore");
          final int _cursorIndexOfSleepBreathScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepBreathScore");
          final int _cursorIndexOfSleepDurationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDurationScore");
          final int _cursorIndexOfSleepEfficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEfficiencyScore");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final SleepScoreEntity _result;
          // If several rows share the timestamp, only the first one the cursor returns becomes the
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Integer _tmpDeepSleepScore;
            if (_cursor.isNull(_cursorIndexOfDeepSleepScore)) {
              _tmpDeepSleepScore = null;
            } else {
              _tmpDeepSleepScore = _cursor.getInt(_cursorIndexOfDeepSleepScore);
            }
            final Integer _tmpRemSleepScore;
            if (_cursor.isNull(_cursorIndexOfRemSleepScore)) {
              _tmpRemSleepScore = null;
            } else {
              _tmpRemSleepScore = _cursor.getInt(_cursorIndexOfRemSleepScore);
            }
            final Integer _tmpRestfulnessScore;
            if (_cursor.isNull(_cursorIndexOfRestfulnessScore)) {
              _tmpRestfulnessScore = null;
            } else {
              _tmpRestfulnessScore = _cursor.getInt(_cursorIndexOfRestfulnessScore);
            }
            final Integer _tmpSleepBreathScore;
            if (_cursor.isNull(_cursorIndexOfSleepBreathScore)) {
              _tmpSleepBreathScore = null;
            } else {
              _tmpSleepBreathScore = _cursor.getInt(_cursorIndexOfSleepBreathScore);
            }
            final Integer _tmpSleepDurationScore;
            if (_cursor.isNull(_cursorIndexOfSleepDurationScore)) {
              _tmpSleepDurationScore = null;
            } else {
              _tmpSleepDurationScore = _cursor.getInt(_cursorIndexOfSleepDurationScore);
            }
            final Integer _tmpSleepEfficiencyScore;
            if (_cursor.isNull(_cursorIndexOfSleepEfficiencyScore)) {
              _tmpSleepEfficiencyScore = null;
            } else {
              _tmpSleepEfficiencyScore = _cursor.getInt(_cursorIndexOfSleepEfficiencyScore);
            }
            final Integer _tmpSleepScore;
            if (_cursor.isNull(_cursorIndexOfSleepScore)) {
              _tmpSleepScore = null;
            } else {
              _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            }
            _result = new SleepScoreEntity(_tmpDate,_tmpDeepSleepScore,_tmpRemSleepScore,_tmpRestfulnessScore,_tmpSleepBreathScore,_tmpSleepDurationScore,_tmpSleepEfficiencyScore,_tmpSleepScore);
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes only this run's cursor; the bound statement lives until the callable is
          // finalized.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column is written with bindLong or bindNull and read
    // with getLong or getInt.
    return Collections.emptyList();
  }
}
