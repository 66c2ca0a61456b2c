/*
 * Stores and reads sport records in the sport_record table. It binds SportRecordEntity fields to
 * numbered SQL parameters on the way in and copies cursor columns into new entities on the way
 * out. Writes go through adapters and shared delete statements built once in the constructor, and
 * each write runs in its own transaction on __db. One-shot reads take a pooled RoomSQLiteQuery,
 * run it, then close the cursor and release the query. LiveData reads give a Callable to the
 * invalidation tracker, which reruns it whenever sport_record changes, so they keep their query
 * until the Callable is finalized.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.SportRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements SportRecordDao on one RoomDatabase. Every statement here names the single table
 * sport_record. Any column added, removed or reordered in that table must be mirrored in three
 * places: the insert and update column lists, both bind methods, and each cursor-mapping block
 * below. A mismatch otherwise shifts every later parameter index or makes the column lookup throw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportRecordDao_Impl implements SportRecordDao {
  // The database that every write, read and LiveData in this class runs against. The adapters and
  // shared statements are constructed against this same instance, so all of them take part in the
  // transactions begun on it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. insert and insertAll both use this one adapter,
  // so they share a single cached statement and the same binding order of 26 parameters.
  private final EntityInsertionAdapter<SportRecordEntity> __insertionAdapterOfSportRecordEntity;

  // Runs the keyed UPDATE for one entity. handle returns a count of changed rows, but update drops
  // it, so a caller cannot learn from update whether any row matched the entity's id.
  private final EntityDeletionOrUpdateAdapter<SportRecordEntity> __updateAdapterOfSportRecordEntity;

  // Cached DELETE filtered by sportId. acquire hands out the compiled statement, and release must
  // follow so the next call can reuse it instead of compiling a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySportId;

  // Cached DELETE of rows whose date lies strictly before a bound value. It follows the same
  // acquire and release pairing as the other shared statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeDate;

  // Cached DELETE with no filter and no parameters. It is still acquired and released like the
  // others so the compiled statement is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Wires every adapter and shared statement to the given database. The SQL text is supplied
  // through createQuery overrides, which the adapters ask for when they need a statement. The
  // constructor therefore only builds objects and runs no SQL against the database.
  public SportRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportRecordEntity = new EntityInsertionAdapter<SportRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter indices used in bind: 26 columns and 26
        // placeholders, with index 1 for id and index 26 for updateTime. On a key or unique
        // conflict, REPLACE deletes the old row and writes this one. Inserting an entity whose id
        // already exists therefore overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `sport_record` (`id`,`device`,`date`,`sportId`,`sportType`,`startTime`,`endTime`,`duration`,`interval`,`steps`,`calorie`,`distance`,`avgPace`,`maxPace`,`minPace`,`avgSpeed`,`maxSpeed`,`minSpeed`,`avgCadence`,`maxCadence`,`minCadence`,`avgHr`,`maxHr`,`minHr`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportRecordEntity entity) {
        // id is boxed, so it is null-checked before binding. A null id is stored as SQL NULL. A
        // non-null id is unboxed into bindLong at index 1.
        if (entity.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.id);
        }
        // A null device is stored as NULL. Such rows can never be found by getRecordsByDevice,
        // because device = ? compares with plain equality and NULL equals nothing in SQL.
        if (entity.device == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.device);
        }
        // Columns 3 to 12 are bound with no null check, so each of them is always stored as a
        // value and never as NULL. The readers below read them back without isNull tests, which
        // relies on this.
        stmt.bindLong(3, entity.date);
        stmt.bindLong(4, entity.sportId);
        stmt.bindLong(5, entity.sportType);
        stmt.bindLong(6, entity.startTime);
        stmt.bindLong(7, entity.endTime);
        stmt.bindLong(8, entity.duration);
        stmt.bindLong(9, entity.interval);
        stmt.bindLong(10, entity.steps);
        // calorie and distance are written with bindDouble, but every reader fetches them with
        // getFloat. The value that comes back therefore has float precision, whatever precision
        // was stored.
        stmt.bindDouble(11, entity.calorie);
        stmt.bindDouble(12, entity.distance);
        // Pace and speed, columns 13 to 18, are optional. A null field becomes SQL NULL, and the
        // readers turn it back into null, not 0, so an absent measurement stays distinguishable
        // from a real zero.
        if (entity.avgPace == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, entity.avgPace);
        }
        if (entity.maxPace == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, entity.maxPace);
        }
        if (entity.minPace == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, entity.minPace);
        }
        if (entity.avgSpeed == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, entity.avgSpeed);
        }
        if (entity.maxSpeed == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, entity.maxSpeed);
        }
        if (entity.minSpeed == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, entity.minSpeed);
        }
        // Cadence and heart-rate fields, columns 19 to 24, follow the same null rule as pace and
        // speed. They are stored as integers through bindLong, and the readers fetch them with
        // getInt.
        if (entity.avgCadence == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.avgCadence);
        }
        if (entity.maxCadence == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.maxCadence);
        }
        if (entity.minCadence == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.minCadence);
        }
        if (entity.avgHr == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.avgHr);
        }
        if (entity.maxHr == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.maxHr);
        }
        if (entity.minHr == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, entity.minHr);
        }
        // The two timestamps are bound as values with no null check. Nothing in this class fills
        // them in, so whatever the caller left in the entity is what gets stored.
        stmt.bindLong(25, entity.createTime);
        stmt.bindLong(26, entity.updateTime);
      }
    };
    // Adapter used by update. Its bind method repeats the insert's 26 positions exactly and adds
    // one more for the key, so the two bind methods must change together.
    this.__updateAdapterOfSportRecordEntity = new EntityDeletionOrUpdateAdapter<SportRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all 26 columns in insert order, and placeholder 27 is the WHERE
        // key. If the update breaks a constraint, OR ABORT undoes just this statement and throws.
        // update then skips setTransactionSuccessful, and its endTransaction rolls the whole
        // transaction back.
        return "UPDATE OR ABORT `sport_record` SET `id` = ?,`device` = ?,`date` = ?,`sportId` = ?,`sportType` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`interval` = ?,`steps` = ?,`calorie` = ?,`distance` = ?,`avgPace` = ?,`maxPace` = ?,`minPace` = ?,`avgSpeed` = ?,`maxSpeed` = ?,`minSpeed` = ?,`avgCadence` = ?,`maxCadence` = ?,`minCadence` = ?,`avgHr` = ?,`maxHr` = ?,`minHr` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportRecordEntity entity) {
        // id is bound twice: once as the SET value at index 1 and once as the WHERE key at index
        // 27. The row is located by the id the entity already carries, so this call cannot move a
        // row to a new key.
        if (entity.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.id);
        }
        if (entity.device == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.device);
        }
        stmt.bindLong(3, entity.date);
        stmt.bindLong(4, entity.sportId);
        stmt.bindLong(5, entity.sportType);
        stmt.bindLong(6, entity.startTime);
        stmt.bindLong(7, entity.endTime);
        stmt.bindLong(8, entity.duration);
        stmt.bindLong(9, entity.interval);
        stmt.bindLong(10, entity.steps);
        stmt.bindDouble(11, entity.calorie);
        stmt.bindDouble(12, entity.distance);
        if (entity.avgPace == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, entity.avgPace);
        }
        if (entity.maxPace == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, entity.maxPace);
        }
        if (entity.minPace == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, entity.minPace);
        }
        if (entity.avgSpeed == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, entity.avgSpeed);
        }
        if (entity.maxSpeed == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, entity.maxSpeed);
        }
        if (entity.minSpeed == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, entity.minSpeed);
        }
        if (entity.avgCadence == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.avgCadence);
        }
        if (entity.maxCadence == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, entity.maxCadence);
        }
        if (entity.minCadence == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, entity.minCadence);
        }
        if (entity.avgHr == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, entity.avgHr);
        }
        if (entity.maxHr == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.maxHr);
        }
        if (entity.minHr == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, entity.minHr);
        }
        stmt.bindLong(25, entity.createTime);
        stmt.bindLong(26, entity.updateTime);
        // With a null id, the WHERE clause compares id = NULL, which matches no row. Updating an
        // entity that was never given an id therefore changes nothing and throws nothing.
        if (entity.id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, entity.id);
        }
      }
    };
    // Removes every row carrying the bound sportId. If several records share one sportId, all of
    // them go in the same statement.
    this.__preparedStmtOfDeleteBySportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_record WHERE sportId = ?";
        return _query;
      }
    };
    // Uses strict less-than, so a row whose date equals the bound value is kept. For example, with
    // the bound value 100, rows dated 99 are removed and rows dated 100 stay.
    this.__preparedStmtOfDeleteBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_record WHERE date < ?";
        return _query;
      }
    };
    // Has no WHERE clause, so running it empties sport_record entirely. LiveData readers of the
    // table are then rerun and see an empty list or null.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_record";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction. setTransactionSuccessful runs only if the
  // insert returns normally. endTransaction in the finally block then commits or, when an
  // exception skipped the success mark, rolls back.
  @Override
  public void insert(final SportRecordEntity record) {
    // Throws if this blocking call is made while a suspending Room transaction is active on the
    // database. That kind of transaction cannot be joined from here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportRecordEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list inside one transaction, so either every entry is written or, if any
  // bind or insert throws, none is. An empty list commits an empty transaction. Entries are
  // written in list order, so two entries with the same key leave the later one in the table.
  @Override
  public void insertAll(final List<SportRecordEntity> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportRecordEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one entity's current field values over the row with the same id, inside a transaction
  // like the inserts. A constraint failure propagates as an exception after the rollback.
  @Override
  public void update(final SportRecordEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSportRecordEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all rows with the given sportId. The statement is acquired and bound before the
  // transaction begins. The outer finally releases it even when the delete or the transaction
  // throws, so the shared statement is not left checked out.
  @Override
  public void deleteBySportId(final long sportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySportId.acquire();
    _stmt.bindLong(1, sportId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is dropped. A sportId with no rows commits an
        // empty change and is not reported as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySportId.release(_stmt);
    }
  }

  // Deletes every row whose date is below the bound value. It follows the same acquire, bind,
  // transact and release order as deleteBySportId.
  @Override
  public void deleteBeforeDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeDate.acquire();
    _stmt.bindLong(1, date);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBeforeDate.release(_stmt);
    }
  }

  // Empties the table, following the same acquire, transact and release order with nothing to
  // bind.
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

  // Returns every record, newest startTime first, as LiveData. The false argument runs each query
  // outside a transaction. While the LiveData is observed, the tracker runs call again after any
  // write to sport_record and delivers a freshly built list each time.
  @Override
  public LiveData<List<SportRecordEntity>> getAllRecordsLiveData() {
    final String _sql = "SELECT * FROM sport_record ORDER BY startTime DESC";
    // This pooled query object is kept for the LiveData's whole life rather than released after
    // one run, because every rerun of call executes it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<List<SportRecordEntity>>() {
      // Returns the pooled query only when the Callable itself is finalized. The LiveData may run
      // call at any point before that, so releasing earlier would hand out a query still in use.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<SportRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run instead of being assumed by
          // position. A missing column throws before any row is read, so a schema mismatch fails
          // loudly rather than filling wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
          final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
          final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
          final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the cursor's row count. An empty table produces an empty list, never null,
          // so observers can iterate it directly.
          final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportRecordEntity _item;
            _item = new SportRecordEntity();
            // Each nullable column is checked with isNull before reading, because the cursor
            // getters cannot express an absent value. Skipping the check would turn a stored NULL
            // into an ordinary number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _item.device = null;
            } else {
              _item.device = _cursor.getString(_cursorIndexOfDevice);
            }
            // Columns stored without NULL are read straight from the cursor. sportType and
            // interval are read as int and the other values as long, matching the entity's field
            // types.
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.interval = _cursor.getInt(_cursorIndexOfInterval);
            _item.steps = _cursor.getLong(_cursorIndexOfSteps);
            // calorie and distance were written as doubles and are read back with getFloat here.
            _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _item.avgPace = null;
            } else {
              _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
            }
            if (_cursor.isNull(_cursorIndexOfMaxPace)) {
              _item.maxPace = null;
            } else {
              _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
            }
            if (_cursor.isNull(_cursorIndexOfMinPace)) {
              _item.minPace = null;
            } else {
              _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
            }
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _item.avgSpeed = null;
            } else {
              _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _item.maxSpeed = null;
            } else {
              _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _item.minSpeed = null;
            } else {
              _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
              _item.avgCadence = null;
            } else {
              _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
              _item.maxCadence = null;
            } else {
              _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMinCadence)) {
              _item.minCadence = null;
            } else {
              _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
            }
            if (_cursor.isNull(_cursorIndexOfAvgHr)) {
              _item.avgHr = null;
            } else {
              _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            }
            if (_cursor.isNull(_cursorIndexOfMaxHr)) {
              _item.maxHr = null;
            } else {
              _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            }
            if (_cursor.isNull(_cursorIndexOfMinHr)) {
              _item.minHr = null;
            } else {
              _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
            }
            // Timestamps are read without a null check, matching the writers, which always bind
            // them as values.
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns the record with the given sportId, or null when none matches. LIMIT 1 has no ORDER BY,
  // so if several rows share the sportId, the one returned is whichever SQLite yields first.
  @Override
  public SportRecordEntity getBySportId(final long sportId) {
    final String _sql = "SELECT * FROM sport_record WHERE sportId = ? LIMIT 1";
    // Pooled query with one argument slot, filled at index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    // The suspending-transaction check comes after binding but before the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final SportRecordEntity _result;
      // moveToFirst fails on an empty result, and that is the only path to the null return. A row
      // whose fields hold NULL still produces an entity.
      if(_cursor.moveToFirst()) {
        _result = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _result.device = null;
        } else {
          _result.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _result.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.interval = _cursor.getInt(_cursorIndexOfInterval);
        _result.steps = _cursor.getLong(_cursorIndexOfSteps);
        _result.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _result.avgPace = null;
        } else {
          _result.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _result.maxPace = null;
        } else {
          _result.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _result.minPace = null;
        } else {
          _result.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _result.avgSpeed = null;
        } else {
          _result.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _result.maxSpeed = null;
        } else {
          _result.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _result.minSpeed = null;
        } else {
          _result.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _result.avgCadence = null;
        } else {
          _result.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _result.maxCadence = null;
        } else {
          _result.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _result.minCadence = null;
        } else {
          _result.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _result.avgHr = null;
        } else {
          _result.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _result.maxHr = null;
        } else {
          _result.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _result.minHr = null;
        } else {
          _result.minHr = _cursor.getInt(_cursorIndexOfMinHr);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // mapping throws. The query must not be used after this release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the record with the largest startTime, or null when the table is empty. If several
  // rows tie on that startTime, the query does not fix which of them is returned.
  @Override
  public SportRecordEntity getLatestRecord() {
    // Uses the same ordering as getAllRecordsLiveData, so this record is the first element of that
    // list.
    final String _sql = "SELECT * FROM sport_record ORDER BY startTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final SportRecordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _result.device = null;
        } else {
          _result.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _result.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        _result.interval = _cursor.getInt(_cursorIndexOfInterval);
        _result.steps = _cursor.getLong(_cursorIndexOfSteps);
        _result.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _result.avgPace = null;
        } else {
          _result.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _result.maxPace = null;
        } else {
          _result.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _result.minPace = null;
        } else {
          _result.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _result.avgSpeed = null;
        } else {
          _result.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _result.maxSpeed = null;
        } else {
          _result.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _result.minSpeed = null;
        } else {
          _result.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _result.avgCadence = null;
        } else {
          _result.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _result.maxCadence = null;
        } else {
          _result.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _result.minCadence = null;
        } else {
          _result.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _result.avgHr = null;
        } else {
          _result.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _result.maxHr = null;
        } else {
          _result.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _result.minHr = null;
        } else {
          _result.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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

  // Live form of getLatestRecord. It emits null while the table is empty, for example after
  // deleteAll. It emits a newly built entity after every write to sport_record, even when the
  // newest row itself did not change.
  @Override
  public LiveData<SportRecordEntity> getLatestRecordLiveData() {
    final String _sql = "SELECT * FROM sport_record ORDER BY startTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same tracker wiring as the list LiveData. Only the table name sport_record triggers reruns,
    // and the pooled query is held until finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<SportRecordEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public SportRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
          final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
          final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
          final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final SportRecordEntity _result;
          // moveToFirst is used rather than a loop because LIMIT 1 yields at most one row. An
          // empty table produces a null emission rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = new SportRecordEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _result.device = null;
            } else {
              _result.device = _cursor.getString(_cursorIndexOfDevice);
            }
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _result.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _result.duration = _cursor.getLong(_cursorIndexOfDuration);
            _result.interval = _cursor.getInt(_cursorIndexOfInterval);
            _result.steps = _cursor.getLong(_cursorIndexOfSteps);
            _result.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _result.avgPace = null;
            } else {
              _result.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
            }
            if (_cursor.isNull(_cursorIndexOfMaxPace)) {
              _result.maxPace = null;
            } else {
              _result.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
            }
            if (_cursor.isNull(_cursorIndexOfMinPace)) {
              _result.minPace = null;
            } else {
              _result.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
            }
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _result.avgSpeed = null;
            } else {
              _result.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _result.maxSpeed = null;
            } else {
              _result.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _result.minSpeed = null;
            } else {
              _result.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
              _result.avgCadence = null;
            } else {
              _result.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
              _result.maxCadence = null;
            } else {
              _result.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMinCadence)) {
              _result.minCadence = null;
            } else {
              _result.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
            }
            if (_cursor.isNull(_cursorIndexOfAvgHr)) {
              _result.avgHr = null;
            } else {
              _result.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            }
            if (_cursor.isNull(_cursorIndexOfMaxHr)) {
              _result.maxHr = null;
            } else {
              _result.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            }
            if (_cursor.isNull(_cursorIndexOfMinHr)) {
              _result.minHr = null;
            } else {
              _result.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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
    });
  }

  // Returns the smallest date in the table. MIN over an empty table still yields one row whose
  // value is NULL, so the result is null, not 0. For example, with dates 5, 3 and 9 stored, it
  // returns 3.
  @Override
  public Long getEarliestDate() {
    final String _sql = "SELECT MIN(date) FROM sport_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // The aggregate's single result column has no name, so it is read by position 0. The
        // isNull test is what produces null for an empty table.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Returns the records on exactly the given date, ordered by ascending startTime. The
  // all-records, sport-type and device lists sort by descending startTime instead. A date with no
  // records yields an empty list.
  @Override
  public List<SportRecordEntity> getRecordsByDate(final long date) {
    final String _sql = "SELECT * FROM sport_record WHERE date = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Presized from getCount, and the loop appends rows in cursor order, so the ascending
      // startTime order from the SQL carries straight into the list.
      final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportRecordEntity _item;
        _item = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.interval = _cursor.getInt(_cursorIndexOfInterval);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _item.avgPace = null;
        } else {
          _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _item.maxPace = null;
        } else {
          _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _item.minPace = null;
        } else {
          _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _item.avgSpeed = null;
        } else {
          _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _item.maxSpeed = null;
        } else {
          _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _item.minSpeed = null;
        } else {
          _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _item.avgCadence = null;
        } else {
          _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _item.maxCadence = null;
        } else {
          _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _item.minCadence = null;
        } else {
          _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _item.avgHr = null;
        } else {
          _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _item.maxHr = null;
        } else {
          _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _item.minHr = null;
        } else {
          _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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

  // Live form of getRecordsByDate. The date is bound once, when the LiveData is created, and every
  // rerun filters by that same date. Following a different date needs a new call and a new
  // LiveData.
  @Override
  public LiveData<List<SportRecordEntity>> getRecordsByDateLiveData(final long date) {
    final String _sql = "SELECT * FROM sport_record WHERE date = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // Any write to sport_record reruns this query, even a write to a row on another date.
    // Observers may therefore receive an unchanged list again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<List<SportRecordEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<SportRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
          final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
          final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
          final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportRecordEntity _item;
            _item = new SportRecordEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _item.device = null;
            } else {
              _item.device = _cursor.getString(_cursorIndexOfDevice);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.interval = _cursor.getInt(_cursorIndexOfInterval);
            _item.steps = _cursor.getLong(_cursorIndexOfSteps);
            _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _item.avgPace = null;
            } else {
              _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
            }
            if (_cursor.isNull(_cursorIndexOfMaxPace)) {
              _item.maxPace = null;
            } else {
              _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
            }
            if (_cursor.isNull(_cursorIndexOfMinPace)) {
              _item.minPace = null;
            } else {
              _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
            }
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _item.avgSpeed = null;
            } else {
              _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _item.maxSpeed = null;
            } else {
              _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _item.minSpeed = null;
            } else {
              _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
              _item.avgCadence = null;
            } else {
              _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
              _item.maxCadence = null;
            } else {
              _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMinCadence)) {
              _item.minCadence = null;
            } else {
              _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
            }
            if (_cursor.isNull(_cursorIndexOfAvgHr)) {
              _item.avgHr = null;
            } else {
              _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            }
            if (_cursor.isNull(_cursorIndexOfMaxHr)) {
              _item.maxHr = null;
            } else {
              _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            }
            if (_cursor.isNull(_cursorIndexOfMinHr)) {
              _item.minHr = null;
            } else {
              _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
            }
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns records whose date lies in the bound range, ordered by ascending startTime. BETWEEN
  // includes both ends: with startDate 10 and endDate 12, rows dated 10, 11 and 12 all match. If
  // startDate is greater than endDate, nothing matches and the list is empty.
  @Override
  public List<SportRecordEntity> getRecordsByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM sport_record WHERE date BETWEEN ? AND ? ORDER BY startTime ASC";
    // Two argument slots bound in order: index 1 is the lower bound and index 2 the upper.
    // Swapping them turns a valid range into an empty one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportRecordEntity _item;
        _item = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.interval = _cursor.getInt(_cursorIndexOfInterval);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _item.avgPace = null;
        } else {
          _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _item.maxPace = null;
        } else {
          _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _item.minPace = null;
        } else {
          _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _item.avgSpeed = null;
        } else {
          _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _item.maxSpeed = null;
        } else {
          _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _item.minSpeed = null;
        } else {
          _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _item.avgCadence = null;
        } else {
          _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _item.maxCadence = null;
        } else {
          _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _item.minCadence = null;
        } else {
          _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _item.avgHr = null;
        } else {
          _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _item.maxHr = null;
        } else {
          _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _item.minHr = null;
        } else {
          _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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

  // Live form of getRecordsByDateRange. Both bounds are fixed when the LiveData is created, and
  // the whole range is requeried after every write to sport_record.
  @Override
  public LiveData<List<SportRecordEntity>> getRecordsByDateRangeLiveData(final long startDate,
      final long endDate) {
    final String _sql = "SELECT * FROM sport_record WHERE date BETWEEN ? AND ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Like the other LiveData readers, it keeps its two-argument query until finalize. The
    // bindings set above therefore persist across reruns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<List<SportRecordEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<SportRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
          final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
          final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
          final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
          final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
          final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
          final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
          final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
          final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportRecordEntity _item;
            _item = new SportRecordEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _item.device = null;
            } else {
              _item.device = _cursor.getString(_cursorIndexOfDevice);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            _item.interval = _cursor.getInt(_cursorIndexOfInterval);
            _item.steps = _cursor.getLong(_cursorIndexOfSteps);
            _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
            if (_cursor.isNull(_cursorIndexOfAvgPace)) {
              _item.avgPace = null;
            } else {
              _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
            }
            if (_cursor.isNull(_cursorIndexOfMaxPace)) {
              _item.maxPace = null;
            } else {
              _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
            }
            if (_cursor.isNull(_cursorIndexOfMinPace)) {
              _item.minPace = null;
            } else {
              _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
            }
            if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
              _item.avgSpeed = null;
            } else {
              _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
              _item.maxSpeed = null;
            } else {
              _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
              _item.minSpeed = null;
            } else {
              _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
              _item.avgCadence = null;
            } else {
              _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
              _item.maxCadence = null;
            } else {
              _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
            }
            if (_cursor.isNull(_cursorIndexOfMinCadence)) {
              _item.minCadence = null;
            } else {
              _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
            }
            if (_cursor.isNull(_cursorIndexOfAvgHr)) {
              _item.avgHr = null;
            } else {
              _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            }
            if (_cursor.isNull(_cursorIndexOfMaxHr)) {
              _item.maxHr = null;
            } else {
              _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            }
            if (_cursor.isNull(_cursorIndexOfMinHr)) {
              _item.minHr = null;
            } else {
              _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
            }
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Sums distance over one date. SUM over no matching rows yields NULL, which is returned as null
  // rather than 0, so callers must handle null. For example, with two records of 1.5 and 2.0 on
  // the date, it returns 3.5.
  @Override
  public Float getTotalDistanceByDate(final long date) {
    final String _sql = "SELECT SUM(distance) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      // An aggregate without GROUP BY yields one row, so moveToFirst succeeds. The null result
      // comes from the isNull test on column 0.
      if(_cursor.moveToFirst()) {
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

  // Sums steps over one date, read back as long so totals beyond int range are kept. A date with
  // no records gives null, not 0.
  @Override
  public Long getTotalStepsByDate(final long date) {
    final String _sql = "SELECT SUM(steps) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Sums duration over one date as long. It follows the same null-on-no-rows rule as the other
  // sums.
  @Override
  public Long getTotalDurationByDate(final long date) {
    final String _sql = "SELECT SUM(duration) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Sums calorie over one date. The total is read with getFloat, so it carries float precision,
  // and a date with no records gives null.
  @Override
  public Float getTotalCalorieByDate(final long date) {
    final String _sql = "SELECT SUM(calorie) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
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

  // Sums distance over an inclusive date range. For example, with dates 10 to 12 holding 1.0, 2.0
  // and 0.5, it returns 3.5. An empty or reversed range gives null.
  @Override
  public Float getTotalDistanceByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT SUM(distance) FROM sport_record WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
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

  // Sums steps over an inclusive date range as long. Null means no record fell inside the range,
  // not zero steps.
  @Override
  public Long getTotalStepsByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT SUM(steps) FROM sport_record WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Sums calorie over an inclusive date range, read as float. It returns null when no record lies
  // between startDate and endDate.
  @Override
  public Float getTotalCalorieByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT SUM(calorie) FROM sport_record WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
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

  // Sums duration over an inclusive date range. Bounds are bound at indices 1 and 2 in that order,
  // and the result is null for no matching rows.
  @Override
  public Long getTotalDurationByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT SUM(duration) FROM sport_record WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Counts the records on one date. COUNT(*) always yields a number, so unlike the sums this
  // returns 0, not null, for a date with no records. The int return type carries that directly.
  @Override
  public int getRecordCountByDate(final long date) {
    final String _sql = "SELECT COUNT(*) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count is read as int, which holds any row count this table can reach before int
        // overflow.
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

  // Counts records over an inclusive date range. With startDate 10 and endDate 12, rows dated 10
  // and 12 both count. A reversed range returns 0.
  @Override
  public int getRecordCountByDateRange(final long startDate, final long endDate) {
    final String _sql = "SELECT COUNT(*) FROM sport_record WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Live largest calorie value on one date. It reruns after any write to sport_record and emits
  // null once the date has no records, for example after deleteBeforeDate removes them.
  @Override
  public LiveData<Float> getMaxCalorieByDateLive(final long date) {
    final String _sql = "SELECT MAX(calorie) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    // The date stays bound for the LiveData's lifetime, and the pooled query is released only in
    // finalize, as with the list readers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<Float>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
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
        }
      }
    });
  }

  // Live largest distance on one date, read as float. It emits null while no record exists for
  // that date.
  @Override
  public LiveData<Float> getMaxDistanceByDateLive(final long date) {
    final String _sql = "SELECT MAX(distance) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<Float>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if(_cursor.moveToFirst()) {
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
        }
      }
    });
  }

  // Live largest step count on one date, read as long. It emits null when the date has no records
  // and a new value after each write to sport_record.
  @Override
  public LiveData<Long> getMaxStepsByDateLive(final long date) {
    final String _sql = "SELECT MAX(steps) FROM sport_record WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_record"}, false, new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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

  // Counts every row in the table with no filter. It returns 0 rather than null on an empty table,
  // like the dated counts.
  @Override
  public int getTotalRecordCount() {
    final String _sql = "SELECT COUNT(*) FROM sport_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns records whose sportType equals the given value, newest startTime first. The int is
  // widened to long for binding, and an unknown type yields an empty list.
  @Override
  public List<SportRecordEntity> getRecordsBySportType(final int sportType) {
    final String _sql = "SELECT * FROM sport_record WHERE sportType = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportRecordEntity _item;
        _item = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.interval = _cursor.getInt(_cursorIndexOfInterval);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _item.avgPace = null;
        } else {
          _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _item.maxPace = null;
        } else {
          _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _item.minPace = null;
        } else {
          _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _item.avgSpeed = null;
        } else {
          _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _item.maxSpeed = null;
        } else {
          _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _item.minSpeed = null;
        } else {
          _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _item.avgCadence = null;
        } else {
          _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _item.maxCadence = null;
        } else {
          _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _item.minCadence = null;
        } else {
          _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _item.avgHr = null;
        } else {
          _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _item.maxHr = null;
        } else {
          _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _item.minHr = null;
        } else {
          _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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

  // Returns records from the given device, newest first. A null argument is bound as NULL, and
  // because device = NULL is never true, the result is then always empty rather than the rows that
  // have no device.
  @Override
  public List<SportRecordEntity> getRecordsByDevice(final String device) {
    final String _sql = "SELECT * FROM sport_record WHERE device = ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null check is needed because bindString cannot take a null value.
    if (device == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPace = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPace");
      final int _cursorIndexOfMaxPace = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPace");
      final int _cursorIndexOfMinPace = CursorUtil.getColumnIndexOrThrow(_cursor, "minPace");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMinSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minSpeed");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMinCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "minCadence");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<SportRecordEntity> _result = new ArrayList<SportRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportRecordEntity _item;
        _item = new SportRecordEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.interval = _cursor.getInt(_cursorIndexOfInterval);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfAvgPace)) {
          _item.avgPace = null;
        } else {
          _item.avgPace = _cursor.getFloat(_cursorIndexOfAvgPace);
        }
        if (_cursor.isNull(_cursorIndexOfMaxPace)) {
          _item.maxPace = null;
        } else {
          _item.maxPace = _cursor.getFloat(_cursorIndexOfMaxPace);
        }
        if (_cursor.isNull(_cursorIndexOfMinPace)) {
          _item.minPace = null;
        } else {
          _item.minPace = _cursor.getFloat(_cursorIndexOfMinPace);
        }
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _item.avgSpeed = null;
        } else {
          _item.avgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
          _item.maxSpeed = null;
        } else {
          _item.maxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfMinSpeed)) {
          _item.minSpeed = null;
        } else {
          _item.minSpeed = _cursor.getFloat(_cursorIndexOfMinSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _item.avgCadence = null;
        } else {
          _item.avgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _item.maxCadence = null;
        } else {
          _item.maxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        if (_cursor.isNull(_cursorIndexOfMinCadence)) {
          _item.minCadence = null;
        } else {
          _item.minCadence = _cursor.getInt(_cursorIndexOfMinCadence);
        }
        if (_cursor.isNull(_cursorIndexOfAvgHr)) {
          _item.avgHr = null;
        } else {
          _item.avgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        }
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _item.maxHr = null;
        } else {
          _item.maxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _item.minHr = null;
        } else {
          _item.minHr = _cursor.getInt(_cursorIndexOfMinHr);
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

  // Reports that this class needs no type converters. Every column is read and written directly as
  // a long, double or string through the cursor and statement methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
