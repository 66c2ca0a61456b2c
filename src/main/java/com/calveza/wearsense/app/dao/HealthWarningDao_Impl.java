/*
 * Stores health warnings in health_warning_records and reads them back as entity lists or counts.
 * Inserts go through one insertion adapter, and the three deletes go through statements created in
 * the constructor and shared across calls; every write runs in its own transaction. The list and
 * count queries return LiveData whose callables keep their bound statement and re-run it whenever
 * the table changes. The lookup by type, value, time and date runs once on the caller's thread.
 * Lists are ordered by time, newest first, and every column passes an isNull check so NULL stays
 * null in the entity.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.HealthWarningEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the health_warning_records table. A warning with the time and type of a stored one
 * replaces it.
 */
public final class HealthWarningDao_Impl implements HealthWarningDao {
  /**
   * Shared by every method and captured by the LiveData callables for their queries.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert and insertAll; binds one entity per execution of the INSERT OR REPLACE text.
   */
  private final EntityInsertionAdapter<HealthWarningEntity> __insertionAdapterOfHealthWarningEntity;

  /**
   * Each delete statement is compiled lazily and reused. The methods bind all parameters again
   * before every run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

  public HealthWarningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthWarningEntity = new EntityInsertionAdapter<HealthWarningEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that violates a uniqueness constraint before
        // inserting, so the new warning takes the old one's place instead of failing.
        return "INSERT OR REPLACE INTO `health_warning_records` (`id`,`date`,`time`,`type`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HealthWarningEntity entity) {
        // The null checks store a null field as SQL NULL, since unboxing a null Long would throw.
        // Bind positions 1 to 5 follow the column order in createQuery.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.date == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.date);
        }
        if (entity.time == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.time);
        }
        if (entity.type == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.type);
        }
        if (entity.value == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.value);
        }
      }
    };
    // The delete texts are fixed, so unlike a variable IN list they can be compiled once and
    // reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM health_warning_records";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM health_warning_records WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM health_warning_records WHERE date = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one warning in its own transaction; endTransaction rolls it back unless
   * setTransactionSuccessful was reached.
   */
  @Override
  public void insert(final HealthWarningEntity warning) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthWarningEntity.insert(warning);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in a single transaction, so a failure on any warning rolls back the ones
   * already inserted; an empty list writes nothing.
   */
  @Override
  public void insertAll(final List<HealthWarningEntity> warnings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthWarningEntity.insert(warnings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every warning, newest time first, and re-queries on any write to the table, deletes
   * included.
   */
  @Override
  public LiveData<List<HealthWarningEntity>> getAllWarnings() {
    final String _sql = "SELECT * FROM health_warning_records ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the one table whose changes invalidate this LiveData; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<List<HealthWarningEntity>>() {
      // Runs on Room's background query executor on each refresh and maps every row into a new
      // entity.
      @Override
      public List<HealthWarningEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Pre-sized from the cursor's row count so the list does not resize during mapping.
          final List<HealthWarningEntity> _result = new ArrayList<HealthWarningEntity>(_cursor.getCount());
          // An empty table gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final HealthWarningEntity _item;
            _item = new HealthWarningEntity();
            // isNull is checked first so a NULL column leaves the field null instead of taking
            // whatever getLong returns for it.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getLong(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays bound for the next refresh.
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery only when the callable is collected, since
      // each refresh runs the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * type is stored as text; SQLite compares the bound number with it as text.
   */
  @Override
  public LiveData<List<HealthWarningEntity>> getWarningsByType(final int type) {
    // Results are newest time first. As with every LiveData here, the statement is bound once and
    // reused on each refresh.
    final String _sql = "SELECT * FROM health_warning_records WHERE type = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<List<HealthWarningEntity>>() {
      @Override
      public List<HealthWarningEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<HealthWarningEntity> _result = new ArrayList<HealthWarningEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthWarningEntity _item;
            _item = new HealthWarningEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getLong(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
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
   * Matches warnings whose date equals the given value exactly; a warning whose date is NULL never
   * matches.
   */
  @Override
  public LiveData<List<HealthWarningEntity>> getWarningsByDate(final long date) {
    final String _sql = "SELECT * FROM health_warning_records WHERE date = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every refresh of the LiveData reads the warnings of this same date.
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<List<HealthWarningEntity>>() {
      @Override
      public List<HealthWarningEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<HealthWarningEntity> _result = new ArrayList<HealthWarningEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthWarningEntity _item;
            _item = new HealthWarningEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getLong(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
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
   * Includes both bounds: startDate 10 and endDate 12 select dates 10, 11 and 12. A start greater
   * than the end matches nothing. Rows are sorted by time, not by date, newest first.
   */
  @Override
  public LiveData<List<HealthWarningEntity>> getWarningsByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM health_warning_records WHERE date BETWEEN ? AND ? ORDER BY time DESC";
    // Two arguments are reserved in the pooled query and bound start first, then end, to match the
    // BETWEEN placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<List<HealthWarningEntity>>() {
      @Override
      public List<HealthWarningEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<HealthWarningEntity> _result = new ArrayList<HealthWarningEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthWarningEntity _item;
            _item = new HealthWarningEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getLong(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getLong(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _item.value = null;
            } else {
              _item.value = _cursor.getString(_cursorIndexOfValue);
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
   * Clears the table. The statement is acquired before the try, so the outer finally always
   * returns it, even when the transaction throws; the inner finally ends the transaction first.
   */
  @Override
  public void deleteAll() {
    // Refuses to run inside a suspending Room transaction, since this delete blocks the calling
    // thread.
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
      // Returning the statement lets the next deleteAll call reuse it instead of compiling a new
      // one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes at most the rows whose id equals the argument; an unknown id changes nothing but still
   * runs a transaction.
   */
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The argument is bound on every call because the shared statement may still hold the binding
    // of the previous call.
    _stmt.bindLong(_argIndex, id);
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
   * Removes every warning stored for exactly that date and leaves other dates untouched.
   */
  @Override
  public void deleteByDate(final long date) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, or a new one if another
    // call still holds it.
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
      __preparedStmtOfDeleteByDate.release(_stmt);
    }
  }

  /**
   * Counts warnings on one date. COUNT(*) always yields one non-null row, so observers get 0
   * rather than null for a date without warnings.
   */
  @Override
  public LiveData<Integer> getWarningCountByDate(final long date) {
    final String _sql = "SELECT COUNT(*) FROM health_warning_records WHERE date = ?";
    // One argument is reserved and bound to the date before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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
   * Looks up one stored warning matching all four values on the caller's thread and returns null
   * when none matches. A null type or value binds NULL, and type = NULL is never true, so such a
   * call always returns null. LIMIT 1 keeps only the first matching row; with no ORDER BY, SQLite
   * decides which of several duplicates that is.
   */
  @Override
  public HealthWarningEntity getWarningByTypeValueTimeDate(final String warningType, final String value, final long warningTime, final long date) {
    final String _sql = "SELECT * FROM health_warning_records WHERE type = ? AND value = ? AND time = ? AND date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Strings are bound with bindNull or bindString, matching the null checks of the insertion
    // adapter.
    if (warningType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, warningType);
    }
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, warningTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so the mapping holds whatever column order SELECT *
      // returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final HealthWarningEntity _result;
      // Only the first row is mapped; an empty cursor leaves the result null.
      if (_cursor.moveToFirst()) {
        _result = new HealthWarningEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getLong(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getLong(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is released immediately because nothing
      // re-runs it.
      _statement.release();
    }
  }

  /**
   * Counts warnings whose date falls in the inclusive range, giving 0 for a range that contains no
   * warnings, and re-counts after any write to the table.
   */
  @Override
  public LiveData<Integer> getWarningCountByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT COUNT(*) FROM health_warning_records WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[] {"health_warning_records"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns a row, so the value delivered is a count, zero included.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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

      // Same deferred release as the other LiveData queries: the pooled statement returns to the
      // pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no type converters; every field binds directly as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
