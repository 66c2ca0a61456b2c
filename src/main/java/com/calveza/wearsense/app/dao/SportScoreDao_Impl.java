/*
 * Stores and reads per-date sport score rows in the `sport_score` table of a Room database. Writes
 * go through one insertion adapter inside an explicit transaction, and `INSERT OR REPLACE` means a
 * row that clashes on a unique or primary key replaces the old one. Reads fetch a single row by
 * date in one of two ways: once on the calling thread, or as LiveData that re-runs the query
 * whenever the invalidation tracker reports a change to `sport_score`. Both read paths map the
 * cursor the same way, turning SQL NULL into Java null for every column except `date`.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calveza.wearsense.app.dao.base.SportScoreEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SportScoreDao_Impl implements SportScoreDao {
  /**
   * Every statement and transaction in this DAO runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor, so each insert reuses the same INSERT SQL and binding logic.
   */
  private final EntityInsertionAdapter<SportScoreEntity> __insertionAdapterOfSportScoreEntity;

  public SportScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportScoreEntity = new EntityInsertionAdapter<SportScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 7 used in `bind`. OR REPLACE deletes
        // any existing row that violates a uniqueness constraint before inserting the new one,
        // instead of failing.
        return "INSERT OR REPLACE INTO `sport_score` (`id`,`date`,`activityScore`,`exerciseFrequencyScore`,`exerciseVolumeScore`,`meatDailyGoalScore`,`stayActivityScore`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportScoreEntity value) {
        // Boxed fields are checked first because `bindLong` takes a primitive, so unboxing a null
        // would throw; a null is written as SQL NULL instead.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // `date` is bound without a null check, so it is always written as a number.
        stmt.bindLong(2, value.date);
        if (value.activityScore == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.activityScore);
        }
        if (value.exerciseFrequencyScore == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.exerciseFrequencyScore);
        }
        if (value.exerciseVolumeScore == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.exerciseVolumeScore);
        }
        if (value.meatDailyGoalScore == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.meatDailyGoalScore);
        }
        if (value.stayActivityScore == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.stayActivityScore);
        }
      }
    };
  }

  @Override
  public void insert(SportScoreEntity score) {
    // Refuses to do blocking work while a coroutine-based transaction is in progress on this
    // database.
    __db.assertNotSuspendingTransaction();
    // Because `setTransactionSuccessful` is skipped when insert throws, `endTransaction` in the
    // finally block then rolls the insert back rather than committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportScoreEntity.insert(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SportScoreEntity getByDate(long date) {
    // The statement comes from a shared pool with one argument slot and must go back through
    // `release`, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sport_score WHERE date = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the `SELECT *` column order does not matter; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
      final int _cursorIndexOfExerciseFrequencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseFrequencyScore");
      final int _cursorIndexOfExerciseVolumeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseVolumeScore");
      final int _cursorIndexOfMeatDailyGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "meatDailyGoalScore");
      final int _cursorIndexOfStayActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stayActivityScore");
      final SportScoreEntity _result;
      // No row for the date returns null. With LIMIT 1, when several rows share a date, only the
      // first one SQLite returns is mapped.
      if (_cursor.moveToFirst()) {
        _result = new SportScoreEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfActivityScore)) {
          _result.activityScore = null;
        } else {
          // Score columns are read with `getInt` into boxed Integer fields, while `id` and `date`
          // use `getLong`.
          _result.activityScore = _cursor.getInt(_cursorIndexOfActivityScore);
        }
        if (_cursor.isNull(_cursorIndexOfExerciseFrequencyScore)) {
          _result.exerciseFrequencyScore = null;
        } else {
          _result.exerciseFrequencyScore = _cursor.getInt(_cursorIndexOfExerciseFrequencyScore);
        }
        if (_cursor.isNull(_cursorIndexOfExerciseVolumeScore)) {
          _result.exerciseVolumeScore = null;
        } else {
          _result.exerciseVolumeScore = _cursor.getInt(_cursorIndexOfExerciseVolumeScore);
        }
        if (_cursor.isNull(_cursorIndexOfMeatDailyGoalScore)) {
          _result.meatDailyGoalScore = null;
        } else {
          _result.meatDailyGoalScore = _cursor.getInt(_cursorIndexOfMeatDailyGoalScore);
        }
        if (_cursor.isNull(_cursorIndexOfStayActivityScore)) {
          _result.stayActivityScore = null;
        } else {
          _result.stayActivityScore = _cursor.getInt(_cursorIndexOfStayActivityScore);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; both steps run whether
      // the method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SportScoreEntity> getByDateLive(long date) {
    // The bound statement is captured by the Callable below and reused on every re-query, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sport_score WHERE date = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The LiveData watches only `sport_score`, and the `false` flag means the query is not wrapped
    // in a transaction. While the LiveData has active observers, the Callable runs again after
    // each change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_score"}, false, new Callable<SportScoreEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SportScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
          final int _cursorIndexOfExerciseFrequencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseFrequencyScore");
          final int _cursorIndexOfExerciseVolumeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseVolumeScore");
          final int _cursorIndexOfMeatDailyGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "meatDailyGoalScore");
          final int _cursorIndexOfStayActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stayActivityScore");
          final SportScoreEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new SportScoreEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfActivityScore)) {
              _result.activityScore = null;
            } else {
              _result.activityScore = _cursor.getInt(_cursorIndexOfActivityScore);
            }
            if (_cursor.isNull(_cursorIndexOfExerciseFrequencyScore)) {
              _result.exerciseFrequencyScore = null;
            } else {
              _result.exerciseFrequencyScore = _cursor.getInt(_cursorIndexOfExerciseFrequencyScore);
            }
            if (_cursor.isNull(_cursorIndexOfExerciseVolumeScore)) {
              _result.exerciseVolumeScore = null;
            } else {
              _result.exerciseVolumeScore = _cursor.getInt(_cursorIndexOfExerciseVolumeScore);
            }
            if (_cursor.isNull(_cursorIndexOfMeatDailyGoalScore)) {
              _result.meatDailyGoalScore = null;
            } else {
              _result.meatDailyGoalScore = _cursor.getInt(_cursorIndexOfMeatDailyGoalScore);
            }
            if (_cursor.isNull(_cursorIndexOfStayActivityScore)) {
              _result.stayActivityScore = null;
            } else {
              _result.stayActivityScore = _cursor.getInt(_cursorIndexOfStayActivityScore);
            }
          } else {
            // Observers receive null when no row exists for the date.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * An empty list: this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
