/*
 * Implements AlarmDao on a RoomDatabase. The constructor prepares an insert adapter, an update
 * adapter keyed by id and a shared delete statement, and each write runs in its own transaction
 * that commits only if the statement returns normally. Each read builds a RoomSQLiteQuery, maps
 * every cursor row into a new AlarmEntity column by column, then releases the query. getAllAlarms
 * instead hands the same mapping to the invalidation tracker as a LiveData that queries again
 * after changes. The three row mappers are identical and must change together when a column is
 * added.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.AlarmEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the alarms table.
 */
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * Shared by every statement below; all reads and writes go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole AlarmEntity as one row; bind sets the column order.
   */
  private final EntityInsertionAdapter<AlarmEntity> __insertionAdapterOfAlarmEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<AlarmEntity> __updateAdapterOfAlarmEntity;

  /**
   * One compiled DELETE reused across calls; each use acquires it and must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the three statement holders; no SQL runs here.
   */
  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmEntity = new EntityInsertionAdapter<AlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id that already exists, fail the insert
        // with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `alarms` (`id`,`clockId`,`time`,`repeat`,`label`,`isEnabled`,`createTime`,`updateTime`,`nextTriggerTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AlarmEntity entity) {
        // Checked first because passing a null Long to bindLong would unbox it and throw
        // NullPointerException.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        // clockId is a primitive int, so this adapter never writes it as NULL.
        statement.bindLong(2, entity.getClockId());
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getRepeat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRepeat());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLabel());
        }
        // Booleans are stored as 1 or 0; the reads map any non-zero value back to true.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // The three times are primitive longs, always bound as numbers.
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
        statement.bindLong(9, entity.getNextTriggerTime());
      }
    };
    this.__updateAdapterOfAlarmEntity = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: placeholder 1 sets it and placeholder 10 finds the row. Both are bound
        // to the same value, so the key never changes.
        return "UPDATE OR ABORT `alarms` SET `id` = ?,`clockId` = ?,`time` = ?,`repeat` = ?,`label` = ?,`isEnabled` = ?,`createTime` = ?,`updateTime` = ?,`nextTriggerTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AlarmEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.getClockId());
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getRepeat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRepeat());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLabel());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getUpdateTime());
        statement.bindLong(9, entity.getNextTriggerTime());
        // A null id binds NULL, and id = NULL matches no row in SQL, so such an update changes
        // nothing.
        if (entity.id == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound on each call with the id to delete; a missing id deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM alarms WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AlarmEntity alarm) {
    // Room's guard against blocking calls made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. An exception skips that
    // call, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      // The new row's rowid; a conflict throws before any value is returned.
      final long _result = __insertionAdapterOfAlarmEntity.insertAndReturnId(alarm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success too, where it commits.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlarmEntity alarm) {
    // Same transaction pattern as insert: the single row changes completely or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is dropped here, so the caller cannot
      // tell whether any row matched.
      __updateAdapterOfAlarmEntity.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AlarmEntity>> getAllAlarms() {
    // Same query and row mapping as getAllAlarmsSync, but run again after every change.
    final String _sql = "SELECT * FROM alarms ORDER BY id ASC";
    // Not released after each run: the callable keeps reusing this query, and only finalize
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is active, the tracker runs call() again whenever a committed write
    // touches alarms. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"alarms"}, false, new Callable<List<AlarmEntity>>() {
      @Override
      public List<AlarmEntity> call() throws Exception {
        // false means the cursor is not copied into memory first; null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clockId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfNextTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTriggerTime");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmEntity _item;
            _item = new AlarmEntity();
            // id is a nullable Long, so a NULL is kept as null rather than passed through getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpClockId;
            _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
            _item.setClockId(_tmpClockId);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpRepeat;
            if (_cursor.isNull(_cursorIndexOfRepeat)) {
              _tmpRepeat = null;
            } else {
              _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            }
            _item.setRepeat(_tmpRepeat);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            // Example: a stored 1 gives true, 0 gives false, and 2 would also give true.
            _tmpIsEnabled = _tmp != 0;
            _item.setEnabled(_tmpIsEnabled);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpNextTriggerTime;
            _tmpNextTriggerTime = _cursor.getLong(_cursorIndexOfNextTriggerTime);
            _item.setNextTriggerTime(_tmpNextTriggerTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path; the query itself is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<AlarmEntity> getAllAlarmsSync() {
    final String _sql = "SELECT * FROM alarms ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and blocks it until all rows are read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clockId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfNextTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTriggerTime");
      // Pre-sized to the row count; the mapping below matches getAllAlarms field for field.
      final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmEntity _item;
        _item = new AlarmEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _item.setClockId(_tmpClockId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        }
        _item.setRepeat(_tmpRepeat);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpNextTriggerTime;
        _tmpNextTriggerTime = _cursor.getLong(_cursorIndexOfNextTriggerTime);
        _item.setNextTriggerTime(_tmpNextTriggerTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, released at once, after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public AlarmEntity getAlarmById(final long id) {
    // LIMIT 1 stops at the first match on the same column that update and delete match on.
    final String _sql = "SELECT * FROM alarms WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClockId = CursorUtil.getColumnIndexOrThrow(_cursor, "clockId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfNextTriggerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTriggerTime");
      final AlarmEntity _result;
      // When no row matches, moveToFirst is false and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new AlarmEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpClockId;
        _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
        _result.setClockId(_tmpClockId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpRepeat;
        if (_cursor.isNull(_cursorIndexOfRepeat)) {
          _tmpRepeat = null;
        } else {
          _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        }
        _result.setRepeat(_tmpRepeat);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _result.setEnabled(_tmpIsEnabled);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpNextTriggerTime;
        _tmpNextTriggerTime = _cursor.getLong(_cursorIndexOfNextTriggerTime);
        _result.setNextTriggerTime(_tmpNextTriggerTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllClockIdsSync() {
    // No ORDER BY, so the order is whatever SQLite returns. Two alarms with the same clockId give
    // that value twice.
    final String _sql = "SELECT clockId FROM alarms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized; an empty table gives an empty list.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Only one column is selected, so it is read at index 0; a NULL becomes a null entry in
        // the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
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
   * Empty, because every mapped column is a primitive, a boolean or a String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
