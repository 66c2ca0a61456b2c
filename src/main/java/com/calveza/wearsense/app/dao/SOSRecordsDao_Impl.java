/*
 * Keeps SOS events in sos_records and hides deleted ones from the list: the reads return only rows
 * with isDeleted 0, and the update methods set that flag instead of removing rows, while
 * deleteSOSRecords and deleteSOSRecordById remove rows for good. Every write runs in its own
 * transaction, and the shared statements are acquired and released around each call so they can be
 * reused. isRecordExistsAndNotDeleted matches on the time column, while the flag and delete
 * methods match on id.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.SOSRecordsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the sos_records table. Deleting from the list only sets isDeleted; the reads leave such
 * rows out.
 */
public final class SOSRecordsDao_Impl implements SOSRecordsDao {
  /**
   * Database that the adapters, the shared statements and the per-call compiled statements all run
   * on.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insertAll; rows are bound in the column order of its INSERT text.
   */
  private final EntityInsertionAdapter<SOSRecordsEntity> __insertionAdapterOfSOSRecordsEntity;

  /**
   * Deletes by id only; the other fields of each passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SOSRecordsEntity> __deletionAdapterOfSOSRecordsEntity;

  /**
   * Shared statement for deleteSOSRecordById; every acquire must be paired with a release for
   * reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSOSRecordById;

  /**
   * Shared statement for updateSOSRecordToDeleted, reused the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSOSRecordToDeleted;

  /**
   * Only the SQL text and binding are defined here; Room compiles each statement from this text
   * when it first needs it.
   */
  public SOSRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSOSRecordsEntity = new EntityInsertionAdapter<SOSRecordsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing, so one
        // duplicate in a batch does not roll back the other records.
        return "INSERT OR IGNORE INTO `sos_records` (`id`,`date`,`time`,`sos`,`isDeleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SOSRecordsEntity entity) {
        // id binds NULL when unset, and the reference-typed date and time returned by the getters
        // bind NULL too when missing.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTime());
        }
        // isDeleted is written as the entity carries it, so a record inserted with 1 is already
        // hidden from the reads.
        statement.bindLong(4, entity.getSos());
        statement.bindLong(5, entity.getIsDeleted());
      }
    };
    this.__deletionAdapterOfSOSRecordsEntity = new EntityDeletionOrUpdateAdapter<SOSRecordsEntity>(__db) {
      @Override
      public String createQuery() {
        // A hard delete: once the row is gone, a later insert of the same event is no longer
        // skipped by OR IGNORE.
        return "DELETE FROM `sos_records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SOSRecordsEntity entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteSOSRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sos_records WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSOSRecordToDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the id column; a row already flagged is simply set to 1 again.
        final String _query = "UPDATE sos_records SET isDeleted = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * A record whose time is already stored, deleted or not, is skipped, so a deleted SOS event
   * does not come back with the next sync.
   */
  @Override
  public void insertAll(final List<SOSRecordsEntity> records) {
    // One transaction covers the whole list, so the inserts commit together, and all are rolled
    // back if any of them throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSOSRecordsEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SOSRecordsEntity> getAllSOSRecords() {
    // Flagged rows are left out and the newest time comes first; in SQLite a NULL time sorts last
    // under DESC.
    final String _sql = "SELECT * FROM sos_records WHERE isDeleted = 0 ORDER BY time DESC";
    // The query takes no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<SOSRecordsEntity> _result = new ArrayList<SOSRecordsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SOSRecordsEntity _item;
        _item = new SOSRecordsEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        // date and time keep NULL as null through the setters, while sos and isDeleted are read as
        // plain ints.
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        _item.setSos(_tmpSos);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item.setIsDeleted(_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSOSRecords(final List<SOSRecordsEntity> recordsToDelete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside the surrounding transaction; an
      // entity with a null id binds NULL and removes nothing.
      __deletionAdapterOfSOSRecordsEntity.handleMultiple(recordsToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSOSRecordById(final long originId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSOSRecordById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, originId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSOSRecordById.release(_stmt);
    }
  }

  @Override
  public void updateSOSRecordToDeleted(final long originId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSOSRecordToDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, originId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSOSRecordToDeleted.release(_stmt);
    }
  }

  /**
   * originId is the SOS event's time, as the health_data row gives it.
   */
  @Override
  public int isRecordExistsAndNotDeleted(final long originId) {
    // Returns a count, not a flag: 0 when no visible row has this time, and more than 1 only if
    // several visible rows share it.
    final String _sql = "SELECT COUNT(*) FROM sos_records WHERE time = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback is reached only if the cursor comes back
      // empty.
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

  @Override
  public void updateSOSRecordsToDeleted(final List<Long> originIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so this statement is compiled for each call instead
    // of being shared; for ids 5 and 9 the text ends in "IN (?,?)", and 5 and 9 bind at positions
    // 1 and 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE sos_records SET isDeleted = 1 WHERE id IN (");
    final int _inputSize = originIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : originIds) {
      // A null id binds NULL, which IN never matches, so that entry flags nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Every listed row is flagged by one UPDATE inside one transaction, so either all of them
    // change or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column maps directly to a number, so Room needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
