/*
 * Maps body_param rows to BodyParamEntity objects and back over a Room database. Writes run
 * synchronously, each in its own transaction, through one reusable insertion adapter or through a
 * delete statement built for the exact number of ids. The full read runs at once on the caller's
 * thread. The range, average and earliest-time reads return LiveData whose callable re-runs its
 * bound query whenever body_param changes. Every read checks isNull before each column, so a NULL
 * value reaches the entity as null rather than as a number.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.calveza.wearsense.app.dao.base.BodyParamEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the body_param table. A record with the time of a stored one replaces it.
 */
public final class BodyParamDao_Impl implements BodyParamDao {
  /**
   * Database that every statement and transaction in this class runs on; the LiveData callables
   * capture it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertAll; it compiles the INSERT OR REPLACE text
   * below and binds one entity per execution.
   */
  private final EntityInsertionAdapter<BodyParamEntity> __insertionAdapterOfBodyParamEntity;

  public BodyParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBodyParamEntity = new EntityInsertionAdapter<BodyParamEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `body_param` (`id`,`userId`,`time`,`weight`,`bmi`,`height`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BodyParamEntity entity) {
        // Each nullable field is checked before binding because unboxing a null Long or Float
        // would throw; a null becomes SQL NULL. Bind positions 1 to 6 follow the column list in
        // createQuery, so reordering either one breaks the other.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.userId);
        }
        if (entity.time == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.time);
        }
        if (entity.weight == null) {
          statement.bindNull(4);
        } else {
          // The Float weight is widened to double for bindDouble and read back with getFloat, so a
          // value such as 70.5 makes the round trip unchanged.
          statement.bindDouble(4, entity.weight);
        }
        if (entity.bmi == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.bmi);
        }
        if (entity.height == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.height);
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. endTransaction commits only after
   * setTransactionSuccessful, so an exception on any row rolls back every row of the batch. An
   * empty list commits an empty transaction and changes nothing.
   */
  @Override
  public void insertAll(final List<BodyParamEntity> entities) {
    // Rejects being called from inside a suspending Room transaction, since this write blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBodyParamEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the IN list with one placeholder per id, so three ids produce DELETE FROM body_param
   * WHERE id IN (?,?,?). Because the text depends on the list size, the statement is compiled on
   * each call instead of being shared.
   */
  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM body_param WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null id binds NULL, and id IN (NULL)
    // matches no row, so a null entry deletes nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction, so all listed rows go at once or, on failure, none
    // do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table on the caller's thread, newest time first, and returns an empty list
   * when the table has no rows. The cursor and the pooled query are released in finally even when
   * mapping throws.
   */
  @Override
  public List<BodyParamEntity> getAllGroupedData() {
    final String _sql = "SELECT * FROM body_param ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop, so the column order of SELECT *
      // does not matter; a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      // Sized from the row count so the list does not grow while the cursor is walked.
      final List<BodyParamEntity> _result = new ArrayList<BodyParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BodyParamEntity _item;
        _item = new BodyParamEntity();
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
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getLong(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _item.weight = null;
        } else {
          _item.weight = _cursor.getFloat(_cursorIndexOfWeight);
        }
        if (_cursor.isNull(_cursorIndexOfBmi)) {
          _item.bmi = null;
        } else {
          _item.bmi = _cursor.getFloat(_cursorIndexOfBmi);
        }
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _item.height = null;
        } else {
          _item.height = _cursor.getFloat(_cursorIndexOfHeight);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose time lies between start and end, both ends included, in ascending time;
   * with start 1000 and end 2000, rows at 1000 and at 2000 both appear. The query is bound once
   * here and re-run by the callable each time body_param changes while the LiveData is observed.
   */
  @Override
  public LiveData<List<BodyParamEntity>> getWeightsByRangeLive(final long start, final long end) {
    final String _sql = "SELECT * FROM body_param WHERE time BETWEEN ? AND ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // The false flag means the callable does not open a transaction of its own; the table name
    // array decides which writes trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"body_param"}, false, new Callable<List<BodyParamEntity>>() {
      @Override
      public List<BodyParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<BodyParamEntity> _result = new ArrayList<BodyParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BodyParamEntity _item;
            _item = new BodyParamEntity();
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
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _item.weight = null;
            } else {
              _item.weight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _item.bmi = null;
            } else {
              _item.bmi = _cursor.getFloat(_cursorIndexOfBmi);
            }
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _item.height = null;
            } else {
              _item.height = _cursor.getFloat(_cursorIndexOfHeight);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the statement must stay bound for later refreshes.
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery only when the callable is garbage collected,
      // since every refresh reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same inclusive, ascending time query as getWeightsByRangeLive, with its own statement
   * and LiveData, so each caller's bounds are kept apart.
   */
  @Override
  public LiveData<List<BodyParamEntity>> getWeightsByDayLive(final long start, final long end) {
    final String _sql = "SELECT * FROM body_param WHERE time BETWEEN ? AND ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"body_param"}, false, new Callable<List<BodyParamEntity>>() {
      @Override
      public List<BodyParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<BodyParamEntity> _result = new ArrayList<BodyParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BodyParamEntity _item;
            _item = new BodyParamEntity();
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
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _item.weight = null;
            } else {
              _item.weight = _cursor.getFloat(_cursorIndexOfWeight);
            }
            if (_cursor.isNull(_cursorIndexOfBmi)) {
              _item.bmi = null;
            } else {
              _item.bmi = _cursor.getFloat(_cursorIndexOfBmi);
            }
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _item.height = null;
            } else {
              _item.height = _cursor.getFloat(_cursorIndexOfHeight);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Averages weight over rows whose time falls in the inclusive range; weights 70.0 and 72.0 give
   * 71.0. AVG skips NULL weights and yields NULL when no row qualifies, which reaches observers as
   * null.
   */
  @Override
  public LiveData<Float> getAverageWeightByYear(final long start, final long end) {
    final String _sql = "SELECT AVG(weight) FROM body_param WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    return __db.getInvalidationTracker().createLiveData(new String[] {"body_param"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          // An aggregate without GROUP BY always returns one row, so moveToFirst succeeds. The
          // isNull check is what turns an empty range into null, and getFloat narrows the double
          // that SQLite computes.
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the smallest stored time and re-runs whenever body_param changes, so deleting the oldest
   * record moves the value to the next oldest.
   */
  @Override
  public LiveData<Long> getEarliestWeightTimeLive() {
    final String _sql = "SELECT MIN(time) FROM body_param";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"body_param"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // MIN over an empty table still yields one row holding NULL, which the isNull branch
          // maps to null.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists no type converters: every entity field binds directly as a long or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
