/*
 * Maps rows of the sport_detail table to SportDetailEntity objects and back, using Room. Writes go
 * through statements held in fields that the constructor builds once: an insert adapter, an update
 * adapter and three shared delete statements. Each write acquires its statement and runs it inside
 * a transaction on the single RoomDatabase. Reads bind the sport id into a pooled RoomSQLiteQuery,
 * walk the cursor and copy each column into a new entity, turning SQL NULL into null for id, pace,
 * speed, cadence and hr. Two LiveData variants rerun their query whenever the invalidation tracker
 * reports a change to sport_detail, and the aggregate queries reduce one sport's rows to a single
 * nullable number.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.SportDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements SportDetailDao against one RoomDatabase; every statement and query in the class reads
 * or writes only the sport_detail table.
 */
public final class SportDetailDao_Impl implements SportDetailDao {
  /**
   * Database shared by every method; all transactions begin and end on it, and the LiveData
   * queries register with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a key or unique
   * constraint replaces the existing row instead of raising an error.
   */
  private final EntityInsertionAdapter<SportDetailEntity> __insertionAdapterOfSportDetailEntity;

  /**
   * Rewrites all twelve columns of the row whose id equals the entity's id; the id is bound twice,
   * once as a new value and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SportDetailEntity> __updateAdapterOfSportDetailEntity;

  /**
   * Reusable DELETE for every row of one sport; callers must acquire it before binding and release
   * it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailsBySportId;

  /**
   * Reusable DELETE for the rows that match both a sport id and an exact time value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailBySportIdAndTime;

  /**
   * Reusable DELETE with no parameters that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SportDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportDetailEntity = new EntityInsertionAdapter<SportDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, sportId 2, time 3, step 4,
        // calorie 5, dist 6, pace 7, speed 8, cadence 9, hr 10, createTime 11 and updateTime 12.
        return "INSERT OR REPLACE INTO `sport_detail` (`id`,`sportId`,`time`,`step`,`calorie`,`dist`,`pace`,`speed`,`cadence`,`hr`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportDetailEntity entity) {
        // id is nullable, so it is bound as SQL NULL when unset rather than being unboxed, which
        // would throw.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        // These columns are bound straight from the entity with no null check; only id, pace,
        // speed, cadence and hr are treated as nullable.
        statement.bindLong(2, entity.sportId);
        statement.bindLong(3, entity.time);
        statement.bindLong(4, entity.step);
        statement.bindDouble(5, entity.calorie);
        statement.bindDouble(6, entity.dist);
        // pace, speed, cadence and hr may be missing for a sample; each is stored as SQL NULL
        // rather than as a number, which keeps them out of the aggregate queries further down.
        if (entity.pace == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.pace);
        }
        if (entity.speed == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.speed);
        }
        if (entity.cadence == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.cadence);
        }
        if (entity.hr == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.hr);
        }
        statement.bindLong(11, entity.createTime);
        statement.bindLong(12, entity.updateTime);
      }
    };
    this.__updateAdapterOfSportDetailEntity = new EntityDeletionOrUpdateAdapter<SportDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, which in turn
        // leaves the surrounding transaction in update() uncommitted.
        return "UPDATE OR ABORT `sport_detail` SET `id` = ?,`sportId` = ?,`time` = ?,`step` = ?,`calorie` = ?,`dist` = ?,`pace` = ?,`speed` = ?,`cadence` = ?,`hr` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportDetailEntity entity) {
        // Parameters 1 to 12 follow the same order and null handling as the insert adapter's bind.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.sportId);
        statement.bindLong(3, entity.time);
        statement.bindLong(4, entity.step);
        statement.bindDouble(5, entity.calorie);
        statement.bindDouble(6, entity.dist);
        if (entity.pace == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.pace);
        }
        if (entity.speed == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.speed);
        }
        if (entity.cadence == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.cadence);
        }
        if (entity.hr == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.hr);
        }
        statement.bindLong(11, entity.createTime);
        statement.bindLong(12, entity.updateTime);
        // Parameter 13 feeds WHERE id = ?; with a null id the test id = NULL is never true in SQL,
        // so the update changes no row and raises no error.
        if (entity.id == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteDetailsBySportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the sport id, bound in deleteDetailsBySportId.
        final String _query = "DELETE FROM sport_detail WHERE sportId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDetailBySportIdAndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the sport id and parameter 2 the time; both must match exactly.
        final String _query = "DELETE FROM sport_detail WHERE sportId = ? AND time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_detail";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SportDetailEntity detail) {
    // Room throws here if the call happens inside a coroutine-based transaction on this thread,
    // where a blocking transaction would conflict.
    __db.assertNotSuspendingTransaction();
    // The write runs inside a transaction; if anything throws before setTransactionSuccessful,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportDetailEntity.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SportDetailEntity> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is written in this one transaction, so a failure on any element
      // rolls back all of them; an empty list writes nothing and commits.
      __insertionAdapterOfSportDetailEntity.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SportDetailEntity detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no stored row has this id, nothing changes and the call still commits.
      __updateAdapterOfSportDetailEntity.handle(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDetailsBySportId(final long sportId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement out of its holder; the outer finally hands it back whether the
    // delete succeeds or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailsBySportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sportId);
    try {
      __db.beginTransaction();
      try {
        // Deleting zero rows is not an error; the transaction commits either way.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released only after endTTransaction has run, so the statement is not reused while this
      // transaction is still open.
      __preparedStmtOfDeleteDetailsBySportId.release(_stmt);
    }
  }

  @Override
  public void deleteDetailBySportIdAndTime(final long sportId, final int time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailBySportIdAndTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sportId);
    _argIndex = 2;
    // The int time is widened to long for binding, so every int value is stored and compared
    // exactly.
    _stmt.bindLong(_argIndex, time);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDetailBySportIdAndTime.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SportDetailEntity> getDetailsBySportId(final long sportId) {
    // Rows come back in ascending time, so index 0 of the list is the earliest sample of the
    // sport.
    final String _sql = "SELECT * FROM sport_detail WHERE sportId = ? ORDER BY time ASC";
    // Takes a pooled query with one argument slot; the finally block returns it to the pool after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of the twelve columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is sized from the cursor's row count; no matching rows give an empty list, never
      // null.
      final List<SportDetailEntity> _result = new ArrayList<SportDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportDetailEntity _item;
        _item = new SportDetailEntity();
        // A NULL id stays null on the entity instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        // time and step are read as int, although they were bound with bindLong on insert.
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.step = _cursor.getInt(_cursorIndexOfStep);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.dist = _cursor.getFloat(_cursorIndexOfDist);
        if (_cursor.isNull(_cursorIndexOfPace)) {
          _item.pace = null;
        } else {
          _item.pace = _cursor.getFloat(_cursorIndexOfPace);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCadence)) {
          _item.cadence = null;
        } else {
          _item.cadence = _cursor.getInt(_cursorIndexOfCadence);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _item.hr = null;
        } else {
          _item.hr = _cursor.getInt(_cursorIndexOfHr);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SportDetailEntity>> getDetailsBySportIdLiveData(final long sportId) {
    final String _sql = "SELECT * FROM sport_detail WHERE sportId = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    // The tracker watches the table named here and reruns the callable after each invalidation;
    // false means the callable runs without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_detail"}, false, new Callable<List<SportDetailEntity>>() {
      @Override
      public List<SportDetailEntity> call() throws Exception {
        // The statement was bound once when the LiveData was created, so every rerun queries the
        // same sport id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<SportDetailEntity> _result = new ArrayList<SportDetailEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportDetailEntity _item;
            _item = new SportDetailEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.time = _cursor.getInt(_cursorIndexOfTime);
            _item.step = _cursor.getInt(_cursorIndexOfStep);
            _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _item.dist = _cursor.getFloat(_cursorIndexOfDist);
            if (_cursor.isNull(_cursorIndexOfPace)) {
              _item.pace = null;
            } else {
              _item.pace = _cursor.getFloat(_cursorIndexOfPace);
            }
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _item.speed = null;
            } else {
              _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfCadence)) {
              _item.cadence = null;
            } else {
              _item.cadence = _cursor.getInt(_cursorIndexOfCadence);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _item.hr = null;
            } else {
              _item.hr = _cursor.getInt(_cursorIndexOfHr);
            }
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this call because the
          // tracker may run the callable again.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable itself is finalized, so it stays held
      // as long as the LiveData can still refresh.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SportDetailEntity> getDetailsBySportIdAndTimeRange(final long sportId,
      final int startTime, final int endTime) {
    // BETWEEN includes both ends: with startTime 10 and endTime 20, rows at time 10 and at time 20
    // are returned; with startTime greater than endTime the list is empty.
    final String _sql = "SELECT * FROM sport_detail WHERE sportId = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
    // Three argument slots, bound in order: sport id, start time, end time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<SportDetailEntity> _result = new ArrayList<SportDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportDetailEntity _item;
        _item = new SportDetailEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.step = _cursor.getInt(_cursorIndexOfStep);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.dist = _cursor.getFloat(_cursorIndexOfDist);
        if (_cursor.isNull(_cursorIndexOfPace)) {
          _item.pace = null;
        } else {
          _item.pace = _cursor.getFloat(_cursorIndexOfPace);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCadence)) {
          _item.cadence = null;
        } else {
          _item.cadence = _cursor.getInt(_cursorIndexOfCadence);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _item.hr = null;
        } else {
          _item.hr = _cursor.getInt(_cursorIndexOfHr);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDetailCountBySportId(final long sportId) {
    // COUNT(*) always yields exactly one row, so the result is 0 for a sport with no details.
    final String _sql = "SELECT COUNT(*) FROM sport_detail WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only reached if the cursor has no row, which COUNT(*) does not produce; the default
        // keeps the method returning 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SportDetailEntity getLatestDetailBySportId(final long sportId) {
    // DESC with LIMIT 1 picks the highest time; if two rows share that time, SQL does not say
    // which one comes first.
    final String _sql = "SELECT * FROM sport_detail WHERE sportId = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final SportDetailEntity _result;
      // No row means the sport has no details, so the method returns null rather than an empty
      // entity.
      if (_cursor.moveToFirst()) {
        _result = new SportDetailEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _result.time = _cursor.getInt(_cursorIndexOfTime);
        _result.step = _cursor.getInt(_cursorIndexOfStep);
        _result.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _result.dist = _cursor.getFloat(_cursorIndexOfDist);
        if (_cursor.isNull(_cursorIndexOfPace)) {
          _result.pace = null;
        } else {
          _result.pace = _cursor.getFloat(_cursorIndexOfPace);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _result.speed = null;
        } else {
          _result.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCadence)) {
          _result.cadence = null;
        } else {
          _result.cadence = _cursor.getInt(_cursorIndexOfCadence);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _result.hr = null;
        } else {
          _result.hr = _cursor.getInt(_cursorIndexOfHr);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<SportDetailEntity> getLatestDetailBySportIdLiveData(final long sportId) {
    final String _sql = "SELECT * FROM sport_detail WHERE sportId = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_detail"}, false, new Callable<SportDetailEntity>() {
      @Override
      public SportDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final SportDetailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new SportDetailEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _result.time = _cursor.getInt(_cursorIndexOfTime);
            _result.step = _cursor.getInt(_cursorIndexOfStep);
            _result.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _result.dist = _cursor.getFloat(_cursorIndexOfDist);
            if (_cursor.isNull(_cursorIndexOfPace)) {
              _result.pace = null;
            } else {
              _result.pace = _cursor.getFloat(_cursorIndexOfPace);
            }
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _result.speed = null;
            } else {
              _result.speed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfCadence)) {
              _result.cadence = null;
            } else {
              _result.cadence = _cursor.getInt(_cursorIndexOfCadence);
            }
            if (_cursor.isNull(_cursorIndexOfHr)) {
              _result.hr = null;
            } else {
              _result.hr = _cursor.getInt(_cursorIndexOfHr);
            }
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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
        // Same release rule as the list LiveData: the bound query is held until the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Float getAvgPaceBySportId(final long sportId) {
    // The pace > 0 filter drops zero, negative and NULL values: for stored paces 0, 5.0 and 7.0
    // the average is 6.0, not 4.0.
    final String _sql = "SELECT AVG(pace) FROM sport_detail WHERE sportId = ? AND pace > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        // AVG over no qualifying rows yields SQL NULL, which becomes a null Float rather than 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getAvgSpeedBySportId(final long sportId) {
    // Same filtering as the pace average: zero, negative and NULL speeds are left out of both the
    // sum and the count.
    final String _sql = "SELECT AVG(speed) FROM sport_detail WHERE sportId = ? AND speed > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getAvgCadenceBySportId(final long sportId) {
    // AVG of the integer cadence column can be fractional: cadences 170 and 171 give 170.5, read
    // back as a Float.
    final String _sql = "SELECT AVG(cadence) FROM sport_detail WHERE sportId = ? AND cadence > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getAvgHeartRateBySportId(final long sportId) {
    // Same rule as cadence: rows with hr 0 or NULL do not pull the mean down.
    final String _sql = "SELECT AVG(hr) FROM sport_detail WHERE sportId = ? AND hr > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getMaxSpeedBySportId(final long sportId) {
    // MAX ignores NULLs, and the filter also drops zero and negative speeds, so a sport whose
    // speeds are all 0 yields null.
    final String _sql = "SELECT MAX(speed) FROM sport_detail WHERE sportId = ? AND speed > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getMinSpeedBySportId(final long sportId) {
    // Without the speed > 0 filter a sample stored as 0 would be the minimum; with it, speeds 0,
    // 2.5 and 3.1 give 2.5.
    final String _sql = "SELECT MIN(speed) FROM sport_detail WHERE sportId = ? AND speed > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMaxCadenceBySportId(final long sportId) {
    final String _sql = "SELECT MAX(cadence) FROM sport_detail WHERE sportId = ? AND cadence > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Read with getInt because cadence is stored as an integer column value.
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMinCadenceBySportId(final long sportId) {
    // Cadences 0, 150 and 160 give 150, because the 0 row is filtered out.
    final String _sql = "SELECT MIN(cadence) FROM sport_detail WHERE sportId = ? AND cadence > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMaxHeartRateBySportId(final long sportId) {
    final String _sql = "SELECT MAX(hr) FROM sport_detail WHERE sportId = ? AND hr > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getMinHeartRateBySportId(final long sportId) {
    // hr values 0, 95 and 130 give 95, because the 0 row is filtered out.
    final String _sql = "SELECT MIN(hr) FROM sport_detail WHERE sportId = ? AND hr > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getMaxPaceBySportId(final long sportId) {
    // Selects MIN over positive paces: stored paces 4.5, 5.2 and 6.0 give 4.5.
    final String _sql = "SELECT MIN(pace) FROM sport_detail WHERE sportId = ? AND pace > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getMinPaceBySportId(final long sportId) {
    // Selects MAX over positive paces: stored paces 4.5, 5.2 and 6.0 give 6.0.
    final String _sql = "SELECT MAX(pace) FROM sport_detail WHERE sportId = ? AND pace > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getTotalCalorieBySportId(final long sportId) {
    // Takes MAX, not SUM: rows with calorie 10.0, 25.5 and 40.2 give 40.2, and no positive filter
    // applies.
    final String _sql = "SELECT MAX(calorie) FROM sport_detail WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Float getTotalDistanceBySportId(final long sportId) {
    // Takes MAX, not SUM: rows with dist 0.4, 1.1 and 1.9 give 1.9.
    final String _sql = "SELECT MAX(dist) FROM sport_detail WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getTotalStepsBySportId(final long sportId) {
    // Takes MAX, not SUM: rows with step 120, 480 and 900 give 900; MAX over no rows yields NULL
    // and so null.
    final String _sql = "SELECT MAX(step) FROM sport_detail WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SportDetailEntity> getAllDetails() {
    // Sorting by sportId and then time keeps each sport's rows together and in time order.
    final String _sql = "SELECT * FROM sport_detail ORDER BY sportId ASC, time ASC";
    // No argument slots are needed, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfPace = CursorUtil.getColumnIndexOrThrow(_cursor, "pace");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "cadence");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<SportDetailEntity> _result = new ArrayList<SportDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportDetailEntity _item;
        _item = new SportDetailEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.time = _cursor.getInt(_cursorIndexOfTime);
        _item.step = _cursor.getInt(_cursorIndexOfStep);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.dist = _cursor.getFloat(_cursorIndexOfDist);
        if (_cursor.isNull(_cursorIndexOfPace)) {
          _item.pace = null;
        } else {
          _item.pace = _cursor.getFloat(_cursorIndexOfPace);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          _item.speed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfCadence)) {
          _item.cadence = null;
        } else {
          _item.cadence = _cursor.getInt(_cursorIndexOfCadence);
        }
        if (_cursor.isNull(_cursorIndexOfHr)) {
          _item.hr = null;
        } else {
          _item.hr = _cursor.getInt(_cursorIndexOfHr);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks for this list of type converter classes; the empty list means the queries here need
   * no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
