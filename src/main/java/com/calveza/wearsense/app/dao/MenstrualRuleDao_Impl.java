/*
 * Implements MenstrualRuleDao with Room over the menstrual_rule table. The constructor builds an
 * insert adapter, an update adapter and two shared delete statements once, and the write methods
 * reuse them. Each write runs inside a database transaction that commits only when
 * setTransactionSuccessful is reached before endTransaction. Reads bind their arguments into a
 * pooled RoomSQLiteQuery, run it, and copy each cursor row field by field into a new
 * MenstrualRuleEntity. Every read and write asserts that no suspending transaction is active, and
 * releases its cursor, query or statement in a finally block so that a failing call still frees
 * it.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MenstrualRuleDao_Impl implements MenstrualRuleDao {
  /**
   * Database shared by every adapter and statement below; it supplies the transactions and runs
   * the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insert; it both builds and binds the INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMenstrualRuleEntity;

  /**
   * Used by update; it binds all eight columns plus the id that the WHERE clause matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenstrualRuleEntity;

  /**
   * Kept for the lifetime of this object; each call acquires it, binds the user id and releases it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRulesByUserId;

  /**
   * Same acquire, bind and release cycle as the user-id delete, but keyed on the row id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MenstrualRuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenstrualRuleEntity = new EntityInsertionAdapter<MenstrualRuleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is replaced instead of making the
        // insert fail, so inserting an entity whose id already exists overwrites that row.
        return "INSERT OR REPLACE INTO `menstrual_rule` (`id`,`userId`,`cycleLength`,`periodLength`,`startDate`,`regularity`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenstrualRuleEntity entity) {
        // Placeholders are 1-based and follow the column list: id=1, userId=2, cycleLength=3,
        // periodLength=4, startDate=5, regularity=6, createTime=7, updateTime=8. Fields that can
        // be null are checked and bound as NULL, and the rest are bound as integers without a
        // check.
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
        statement.bindLong(3, entity.cycleLength);
        statement.bindLong(4, entity.periodLength);
        if (entity.startDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.startDate);
        }
        statement.bindLong(6, entity.regularity);
        statement.bindLong(7, entity.createTime);
        statement.bindLong(8, entity.updateTime);
      }
    };
    this.__updateAdapterOfMenstrualRuleEntity = new EntityDeletionOrUpdateAdapter<MenstrualRuleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The WHERE clause
        // selects the row by the entity's current id, so an id with no stored row changes nothing.
        return "UPDATE OR ABORT `menstrual_rule` SET `id` = ?,`userId` = ?,`cycleLength` = ?,`periodLength` = ?,`startDate` = ?,`regularity` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenstrualRuleEntity entity) {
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
        statement.bindLong(3, entity.cycleLength);
        statement.bindLong(4, entity.periodLength);
        if (entity.startDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.startDate);
        }
        statement.bindLong(6, entity.regularity);
        statement.bindLong(7, entity.createTime);
        statement.bindLong(8, entity.updateTime);
        // Parameter 9 feeds WHERE id = ?; with a null id the comparison id = NULL is never true in
        // SQL, so no row is updated.
        if (entity.id == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteRulesByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menstrual_rule WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menstrual_rule WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because each column is read and written directly as a long, an int or a
   * String, with no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the rowid SQLite reports for the written row. If insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public long insert(final MenstrualRuleEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMenstrualRuleEntity.insertAndReturnId(rule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any count of changed rows that handle reports is discarded, so callers cannot tell whether a
   * row matched. An exception rolls the transaction back in the same way as insert.
   */
  @Override
  public void update(final MenstrualRuleEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMenstrualRuleEntity.handle(rule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every rule row for the given user in a single statement and a single transaction.
   */
  @Override
  public void deleteRulesByUserId(final Long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRulesByUserId.acquire();
    // A null userId becomes userId = NULL, which matches no row, so the call deletes nothing and
    // does not fail.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, userId);
    }
    // The nesting order matters: the inner finally closes the transaction first, and the outer
    // finally then hands the statement back even if the delete or the commit throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRulesByUserId.release(_stmt);
    }
  }

  /**
   * Deletes at most the one row with this id. A null or unknown id deletes nothing, and the
   * statement is handled in the same acquire, bind and release order as deleteRulesByUserId.
   */
  @Override
  public void deleteById(final Long ruleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (ruleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, ruleId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the user's row with the largest updateTime, or null when the user has no rows or
   * userId is null. Between rows with an equal updateTime, SQLite decides which one comes first.
   */
  @Override
  public MenstrualRuleEntity getLatestRuleByUserId(final Long userId) {
    final String _sql = "SELECT * FROM menstrual_rule WHERE userId = ? ORDER BY updateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false and null asks Room for the live cursor, with no copy and no cancellation
    // signal, so the cursor must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a column
      // missing from the table makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleLength");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRegularity = CursorUtil.getColumnIndexOrThrow(_cursor, "regularity");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final MenstrualRuleEntity _result;
      // Only the first row is read; LIMIT 1 guarantees there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new MenstrualRuleEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.cycleLength = _cursor.getInt(_cursorIndexOfCycleLength);
        _result.periodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.regularity = _cursor.getInt(_cursorIndexOfRegularity);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool; _statement must not be used
      // after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all of the user's rows, newest updateTime first. The list is empty, not null, when the
   * user has no rows or userId is null.
   */
  @Override
  public List<MenstrualRuleEntity> getRulesByUserId(final Long userId) {
    final String _sql = "SELECT * FROM menstrual_rule WHERE userId = ? ORDER BY updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleLength");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRegularity = CursorUtil.getColumnIndexOrThrow(_cursor, "regularity");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Presized to the row count so that adding rows never grows the list.
      final List<MenstrualRuleEntity> _result = new ArrayList<MenstrualRuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenstrualRuleEntity _item;
        _item = new MenstrualRuleEntity();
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
        _item.cycleLength = _cursor.getInt(_cursorIndexOfCycleLength);
        _item.periodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.regularity = _cursor.getInt(_cursorIndexOfRegularity);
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
   * Returns how many rows belong to the user, for example 3 for a user with three saved rules, and
   * 0 for a null userId.
   */
  @Override
  public int getRuleCountByUserId(final Long userId) {
    final String _sql = "SELECT COUNT(*) FROM menstrual_rule WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch is only a guard that falls back
      // to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getLatestRuleByUserId but across every user: returns the newest row in the
   * table, or null when the table is empty.
   */
  @Override
  public MenstrualRuleEntity getLatestRule() {
    final String _sql = "SELECT * FROM menstrual_rule ORDER BY updateTime DESC LIMIT 1";
    // The second argument is 0 because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleLength");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRegularity = CursorUtil.getColumnIndexOrThrow(_cursor, "regularity");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final MenstrualRuleEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MenstrualRuleEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.cycleLength = _cursor.getInt(_cursorIndexOfCycleLength);
        _result.periodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _result.startDate = null;
        } else {
          _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.regularity = _cursor.getInt(_cursorIndexOfRegularity);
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

  /**
   * Returns every row in the table. With no ORDER BY, the order of the list is whatever SQLite
   * returns, and the list is empty when the table has no rows.
   */
  @Override
  public List<MenstrualRuleEntity> getAll() {
    final String _sql = "SELECT * FROM menstrual_rule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleLength");
      final int _cursorIndexOfPeriodLength = CursorUtil.getColumnIndexOrThrow(_cursor, "periodLength");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfRegularity = CursorUtil.getColumnIndexOrThrow(_cursor, "regularity");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<MenstrualRuleEntity> _result = new ArrayList<MenstrualRuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenstrualRuleEntity _item;
        _item = new MenstrualRuleEntity();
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
        _item.cycleLength = _cursor.getInt(_cursorIndexOfCycleLength);
        _item.periodLength = _cursor.getInt(_cursorIndexOfPeriodLength);
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _item.startDate = null;
        } else {
          _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.regularity = _cursor.getInt(_cursorIndexOfRegularity);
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
}
