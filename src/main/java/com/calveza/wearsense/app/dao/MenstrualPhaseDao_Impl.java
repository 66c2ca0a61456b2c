/*
 * Reads and writes menstrual_phase rows through Room, keeping each day as "yyyy-MM-dd" text so
 * that plain string comparison in the WHERE, BETWEEN and ORDER BY clauses follows calendar order.
 * Writes go through one insertion adapter and two shared delete statements defined in the
 * constructor, and each write runs in its own transaction. Reads take a pooled query, bind
 * arguments by position, copy each cursor row into a new entity, and close the cursor and release
 * the query in finally. The isPredicted flag drives the priority lookup, the predicted delete and
 * the start-date query.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the menstrual_phase table. A phase for a user and date that already has one replaces it.
 */
public final class MenstrualPhaseDao_Impl implements MenstrualPhaseDao {
  /**
   * Database that every query and transaction here runs on; the adapter and shared statements
   * below are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its SQL text and bind order are fixed in the constructor.
   */
  private final EntityInsertionAdapter<MenstrualPhaseEntity> __insertionAdapterOfMenstrualPhaseEntity;

  /**
   * Shared statement for deletePredictedPhasesAfter; every acquire must be paired with a release
   * so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePredictedPhasesAfter;

  /**
   * Shared statement for deletePhasesByDateRange, acquired and released the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhasesByDateRange;

  /**
   * Only the SQL text and binding of each statement are defined here; Room compiles a statement
   * from that text when it is first acquired.
   */
  public MenstrualPhaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenstrualPhaseEntity = new EntityInsertionAdapter<MenstrualPhaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a unique constraint before
        // inserting, instead of failing; bind fills the seven placeholders in this exact column
        // order, so adding a column means changing both.
        return "INSERT OR REPLACE INTO `menstrual_phase` (`id`,`userId`,`date`,`phaseType`,`isPredicted`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenstrualPhaseEntity entity) {
        // id, userId and date bind NULL when unset, while the four numeric fields below are bound
        // directly with no null branch.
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
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        statement.bindLong(4, entity.phaseType);
        // The flag is stored as a plain number, and the queries below test it only against 0 and
        // 1, so any other value is neither found by the start-date query nor removed by the
        // predicted delete.
        statement.bindLong(5, entity.isPredicted);
        statement.bindLong(6, entity.createTime);
        statement.bindLong(7, entity.updateTime);
      }
    };
    this.__preparedStmtOfDeletePredictedPhasesAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menstrual_phase WHERE userId = ? AND isPredicted = 0 AND date > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhasesByDateRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menstrual_phase WHERE userId = ? AND date BETWEEN ? AND ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MenstrualPhaseEntity phase) {
    // Room's check that this blocking call is not made from inside a suspending transaction; every
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the replace, a delete of the clashing row plus the insert, commit as
    // one step; if the adapter throws, endTransaction runs without setTransactionSuccessful and
    // both roll back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenstrualPhaseEntity.insert(phase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MenstrualPhaseEntity getPhaseByDate(final Long userId, final String date) {
    // Exact text match, so the argument must use the stored "yyyy-MM-dd" form; LIMIT 1 stops at
    // the first matching row.
    final String _sql = "SELECT * FROM menstrual_phase WHERE userId = ? AND date = ? LIMIT 1";
    // A pooled query sized for two arguments; it goes back to the pool in finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId or date binds SQL NULL, and "= NULL" matches no row, so the method returns
    // null rather than throwing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, and a missing column throws here
      // rather than reading a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseType");
      final int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final MenstrualPhaseEntity _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if (_cursor.moveToFirst()) {
        _result = new MenstrualPhaseEntity();
        // Only id, userId and date are checked for NULL; the four numeric columns are read
        // directly.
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        _result.phaseType = _cursor.getInt(_cursorIndexOfPhaseType);
        _result.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenstrualPhaseEntity> getPhasesByDateRange(final Long userId, final String startDate, final String endDate) {
    // Because the date text is compared as strings, a startDate later than endDate, or a null
    // bound, gives an empty list.
    final String _sql = "SELECT * FROM menstrual_phase WHERE userId = ? AND date BETWEEN ? AND ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseType");
      final int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Presized to the row count; the loop adds one new entity per row, so the list is never
      // null, only possibly empty.
      final List<MenstrualPhaseEntity> _result = new ArrayList<MenstrualPhaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenstrualPhaseEntity _item;
        _item = new MenstrualPhaseEntity();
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.phaseType = _cursor.getInt(_cursorIndexOfPhaseType);
        _item.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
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
  public MenstrualPhaseEntity getPhaseByDateWithPriority(final Long userId, final String date) {
    // Sorting isPredicted DESC puts an entered row (1) ahead of a predicted one (0) on the same
    // date; a lone row is returned whatever its flag, and no row gives null.
    final String _sql = "SELECT * FROM menstrual_phase WHERE userId = ? AND date = ? ORDER BY isPredicted DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseType");
      final int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final MenstrualPhaseEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MenstrualPhaseEntity();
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        _result.phaseType = _cursor.getInt(_cursorIndexOfPhaseType);
        _result.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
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
  public void deletePredictedPhasesAfter(final Long userId, final String date) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is bound before the transaction starts and is released in the
    // outer finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePredictedPhasesAfter.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded, so callers cannot tell whether anything was
        // deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePredictedPhasesAfter.release(_stmt);
    }
  }

  @Override
  public List<String> getUserInputMenstrualStartDates(final Long userId) {
    // The correlated subquery looks for an entered period row on the day before each candidate,
    // which SQLite's date(p.date, '-1 day') computes as "yyyy-MM-dd" text so it can be compared
    // with q.date. For entered days d, d+1, d+2 and d+10, d+11 the result is d and d+10. If date()
    // cannot parse p.date it returns NULL, no q row can match, and that row always counts as a
    // start.
    final String _sql = "SELECT p.date FROM menstrual_phase p WHERE p.userId = ? AND p.phaseType = 0 AND p.isPredicted = 1 AND NOT EXISTS (SELECT 1 FROM menstrual_phase q WHERE q.userId = p.userId AND q.phaseType = 0 AND q.isPredicted = 1 AND q.date = date(p.date, '-1 day')) ORDER BY p.date ASC";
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
      // The query selects one column, so each value is read from index 0 with no name lookup, and
      // a NULL date is added to the list as null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenstrualPhaseEntity> getPhasesByType(final Long userId, final int phaseType) {
    // Entered and predicted phases of the type come back alike, oldest first, and an empty list
    // when none match.
    final String _sql = "SELECT * FROM menstrual_phase WHERE userId = ? AND phaseType = ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    // phaseType is a primitive and is bound with no null check.
    _statement.bindLong(_argIndex, phaseType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "phaseType");
      final int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<MenstrualPhaseEntity> _result = new ArrayList<MenstrualPhaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenstrualPhaseEntity _item;
        _item = new MenstrualPhaseEntity();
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.phaseType = _cursor.getInt(_cursorIndexOfPhaseType);
        _item.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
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
   * Removes entered and predicted rows alike, both ends of the range included; a null bound, or a
   * startDate after endDate, deletes nothing.
   */
  @Override
  public void deletePhasesByDateRange(final Long userId, final String startDate, final String endDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhasesByDateRange.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endDate);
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
      __preparedStmtOfDeletePhasesByDateRange.release(_stmt);
    }
  }

  /**
   * Empty because every column is stored as a plain number or string, so Room needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
