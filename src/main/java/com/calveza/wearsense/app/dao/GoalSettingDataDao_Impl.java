/*
 * Stores and reads goal settings in the `goal_setting_data` table through a RoomDatabase. Writes
 * go through two adapters built once in the constructor. Each adapter binds all eight columns of
 * an entity to its SQL, and each write runs inside one transaction. `getFirst` reads one row on
 * the calling thread. `getAll` wraps the same column-to-field mapping in LiveData, which re-runs
 * the query whenever the table is reported as changed. Both readers return null when the table has
 * no rows.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GoalSettingDataDao_Impl implements GoalSettingDataDao {
  /**
   * The database is shared by both adapters and both queries; every write and read below goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled insert statement and re-binds it for each entity passed to `insertAll`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGoalSettingDataEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoalSettingDataEntity;

  public GoalSettingDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoalSettingDataEntity = new EntityInsertionAdapter<GoalSettingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness or primary-key constraint is deleted and
        // the new row is inserted in its place, so inserting an entity whose key already exists
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `goal_setting_data` (`id`,`deviceId`,`userId`,`stepGoal`,`calorieGoal`,`distanceGoal`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GoalSettingDataEntity entity) {
        // Placeholders are 1-based and follow the column order in the SQL above. The boxed fields
        // are null-checked because `bindLong` takes a primitive, and unboxing a null would throw a
        // NullPointerException.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.deviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.deviceId);
        }
        if (entity.userId == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.userId);
        }
        // The three goal values are bound with no null check, and both queries read them back with
        // `getInt`.
        statement.bindLong(4, entity.stepGoal);
        statement.bindLong(5, entity.calorieGoal);
        statement.bindLong(6, entity.distanceGoal);
        if (entity.createTime == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.createTime);
        }
        if (entity.updateTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.updateTime);
        }
      }
    };
    this.__updateAdapterOfGoalSettingDataEntity = new EntityDeletionOrUpdateAdapter<GoalSettingDataEntity>(__db) {
      @Override
      public String createQuery() {
        // There are nine placeholders: the eight SET values and then the WHERE key. OR ABORT
        // undoes only this statement's changes if a constraint fails, and an id that matches no
        // row changes nothing.
        return "UPDATE OR ABORT `goal_setting_data` SET `id` = ?,`deviceId` = ?,`userId` = ?,`stepGoal` = ?,`calorieGoal` = ?,`distanceGoal` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GoalSettingDataEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.deviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.deviceId);
        }
        if (entity.userId == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.userId);
        }
        statement.bindLong(4, entity.stepGoal);
        statement.bindLong(5, entity.calorieGoal);
        statement.bindLong(6, entity.distanceGoal);
        if (entity.createTime == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.createTime);
        }
        if (entity.updateTime == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.updateTime);
        }
        // The ninth placeholder repeats the id for the WHERE clause. If the id is null, the clause
        // becomes `id = NULL`, which SQL never treats as true, so no row is updated.
        if (entity.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<GoalSettingDataEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per list element. Because all of them share one transaction, an
      // exception partway through leaves none of the rows committed. An empty list inserts
      // nothing.
      __insertionAdapterOfGoalSettingDataEntity.insert(dataList);
      // The transaction is marked successful only after every row is bound and executed. Without
      // this call, `endTransaction` rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // This runs in `finally` so the transaction is always closed, even when an insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void update(GoalSettingDataEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, and that count is dropped here, so the caller
      // cannot tell whether any row matched.
      __updateAdapterOfGoalSettingDataEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GoalSettingDataEntity getFirst() {
    // LIMIT 1 has no ORDER BY, so SQLite decides which row comes back when the table holds
    // several.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM goal_setting_data LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread and returns a cursor that must be closed
    // below.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and the lookup throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "stepGoal");
      final int _cursorIndexOfCalorieGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "calorieGoal");
      final int _cursorIndexOfDistanceGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceGoal");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final GoalSettingDataEntity _result;
      // `moveToFirst` returns false on an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = new GoalSettingDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.stepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
        _result.calorieGoal = _cursor.getInt(_cursorIndexOfCalorieGoal);
        _result.distanceGoal = _cursor.getInt(_cursorIndexOfDistanceGoal);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.createTime = null;
        } else {
          _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.updateTime = null;
        } else {
          _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released in `finally`, so both are freed on
      // success and on exception. The statement must not be used after `release`.
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public LiveData<GoalSettingDataEntity> getAll() {
    // The query object is created once and reused by every re-run of the callable below, so it is
    // released only in `finalize`.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM goal_setting_data", 0);
    // The table name tells the invalidation tracker which changes should trigger a re-query, and
    // the callable runs again for each one while the LiveData is observed. Although the SQL
    // selects every row, only the first row read is mapped and published; it is null when the
    // table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"goal_setting_data"}, false, new Callable<GoalSettingDataEntity>() {
      @Override
      public GoalSettingDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "stepGoal");
          final int _cursorIndexOfCalorieGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "calorieGoal");
          final int _cursorIndexOfDistanceGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceGoal");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final GoalSettingDataEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new GoalSettingDataEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _result.deviceId = null;
            } else {
              _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result.stepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
            _result.calorieGoal = _cursor.getInt(_cursorIndexOfCalorieGoal);
            _result.distanceGoal = _cursor.getInt(_cursorIndexOfDistanceGoal);
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _result.createTime = null;
            } else {
              _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _result.updateTime = null;
            } else {
              _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement is reused on the next re-query.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query object is released only when this callable is garbage-collected.
        statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps to a string or number without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
