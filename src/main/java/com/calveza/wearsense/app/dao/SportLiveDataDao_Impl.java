/*
 * Stores, updates, deletes and reads rows of the sport_live_data table through a Room database,
 * mapping each row to a SportLiveDataEntity with fourteen columns. The constructor prepares one
 * insert adapter, one update adapter and five reusable delete statements, all tied to the single
 * RoomDatabase it receives. Each write acquires a statement, binds arguments by position and runs
 * inside a transaction that commits only if no exception escapes. Blocking reads acquire a pooled
 * query, walk a cursor into entities and release both in finally. LiveData reads keep their bound
 * query for reuse on every table change and release it only when the callback object is finalized.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calveza.wearsense.app.dao.base.SportLiveDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SportLiveDataDao on one RoomDatabase. Apart from the static converter list, each
 * method either blocks the calling thread until the database work is done, or returns a LiveData
 * whose query runs on the database's background executor. The suppression silences unchecked and
 * deprecation warnings from the library calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SportLiveDataDao_Impl implements SportLiveDataDao {
  // Database shared by every adapter and statement below. It supplies the transactions, runs the
  // queries, and owns the invalidation tracker that tells the LiveData reads when to run their
  // queries again.
  private final RoomDatabase __db;

  // Writes one or many entities with INSERT OR REPLACE. Like every shared statement, it hands its
  // single cached compiled statement to one caller at a time; a second concurrent caller gets a
  // freshly compiled copy instead of racing on the same bindings.
  private final EntityInsertionAdapter<SportLiveDataEntity> __insertionAdapterOfSportLiveDataEntity;

  // Rewrites every column of the row whose id matches the entity's id, id itself included.
  private final EntityDeletionOrUpdateAdapter<SportLiveDataEntity> __updateAdapterOfSportLiveDataEntity;

  // Reusable DELETE keyed by sportId. Each acquire must be paired with a release; otherwise the
  // cached statement stays marked as in use and every later caller compiles a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveDataBySportId;

  // Reusable DELETE that needs both the sportId and an exact time match, with two parameters bound
  // in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveDataBySportIdAndTime;

  // Reusable DELETE of every row that has a given sportStatus, across all sports.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveDataByStatus;

  // Reusable DELETE with no WHERE clause and no parameters, so it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE of rows whose createTime is strictly below the bound value. It compares
  // createTime, not the time column that the reads sort by.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLiveData;

  // Wraps the given database in each adapter and statement. Each createQuery only returns SQL
  // text, and the library compiles that text on first acquire, so the constructor does no database
  // work. All seven objects live as long as this instance and are shared by its methods.
  public SportLiveDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that collides with an existing key or unique constraint
    // replaces the stored row instead of failing. Inserting an entity whose id is already stored
    // therefore overwrites that row rather than throwing.
    this.__insertionAdapterOfSportLiveDataEntity = new EntityInsertionAdapter<SportLiveDataEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the parameter positions. bind must put id at 1 and updateTime at
        // 14, so adding or moving a column means editing this list and both bind methods together.
        return "INSERT OR REPLACE INTO `sport_live_data` (`id`,`sportId`,`sportType`,`sportStatus`,`time`,`step`,`calorie`,`dist`,`pace`,`speed`,`cadence`,`hr`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 14 in the column order above. The five nullable fields, id, pace,
      // speed, cadence and hr, are checked first and bound as SQL NULL when absent, because
      // unboxing a null would throw. The other nine are bound directly without a null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, SportLiveDataEntity value) {
        // A null id stores NULL in the id column and leaves the key to that column's own rules in
        // the table schema.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.sportId);
        stmt.bindLong(3, value.sportType);
        // sportStatus is stored as a plain integer. The status reads below compare it with the
        // literals 1, 2 and 3, and nothing here checks that a bound value is one of them.
        stmt.bindLong(4, value.sportStatus);
        stmt.bindLong(5, value.time);
        stmt.bindLong(6, value.step);
        // calorie and dist are bound as doubles but read back below with getFloat, so a value
        // survives a round trip only to float precision.
        stmt.bindDouble(7, value.calorie);
        stmt.bindDouble(8, value.dist);
        // pace and speed bind NULL rather than a default number, so the read side, which checks
        // isNull, can tell a missing reading apart from a real zero.
        if (value.pace == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.speed);
        }
        // cadence and hr are whole numbers bound with bindLong. A null again becomes SQL NULL,
        // which the reads restore as a null field.
        if (value.cadence == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.cadence);
        }
        if (value.hr == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.hr);
        }
        // createTime and updateTime are bound exactly as given. Nothing here stamps the current
        // time, so callers must set both before inserting or updating, and deleteOldLiveData
        // relies on createTime.
        stmt.bindLong(13, value.createTime);
        stmt.bindLong(14, value.updateTime);
      }
    };
    // UPDATE OR ABORT rewrites all fourteen columns of the row whose id equals the entity's id. On
    // a constraint violation the statement aborts with an exception. That exception propagates out
    // of update(), so setTransactionSuccessful is skipped and the transaction rolls back.
    this.__updateAdapterOfSportLiveDataEntity = new EntityDeletionOrUpdateAdapter<SportLiveDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sport_live_data` SET `id` = ?,`sportId` = ?,`sportType` = ?,`sportStatus` = ?,`time` = ?,`step` = ?,`calorie` = ?,`dist` = ?,`pace` = ?,`speed` = ?,`cadence` = ?,`hr` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      // Binds the same fourteen values as the insert, then repeats id at position 15 for the WHERE
      // clause. Both positions are filled from value.id, so the SET clause never moves a row to a
      // different key.
      @Override
      public void bind(SupportSQLiteStatement stmt, SportLiveDataEntity value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.sportId);
        stmt.bindLong(3, value.sportType);
        stmt.bindLong(4, value.sportStatus);
        stmt.bindLong(5, value.time);
        stmt.bindLong(6, value.step);
        stmt.bindDouble(7, value.calorie);
        stmt.bindDouble(8, value.dist);
        if (value.pace == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.pace);
        }
        if (value.speed == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.speed);
        }
        if (value.cadence == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.cadence);
        }
        if (value.hr == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.hr);
        }
        stmt.bindLong(13, value.createTime);
        stmt.bindLong(14, value.updateTime);
        // With a null id the WHERE clause compares id = NULL, which SQL never treats as true. No
        // row is updated and no error is raised.
        if (value.id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.id);
        }
      }
    };
    // Each createQuery below returns the fixed SQL for the matching field. The delete methods fill
    // its markers later, binding positions that start at 1.
    this.__preparedStmtOfDeleteLiveDataBySportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_live_data WHERE sportId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLiveDataBySportIdAndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so this removes a single time point of one sport rather than
        // a range.
        final String _query = "DELETE FROM sport_live_data WHERE sportId = ? AND time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLiveDataByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_live_data WHERE sportStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_live_data";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldLiveData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The strict less-than keeps rows whose createTime equals the bound.
        final String _query = "DELETE FROM sport_live_data WHERE createTime < ?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. setTransactionSuccessful runs only after the insert
  // returns, so a thrown exception skips it and endTransaction rolls the insert back.
  @Override
  public void insert(final SportLiveDataEntity data) {
    // Throws if this thread is inside a coroutine-based Room transaction, where a blocking call
    // like this one is not allowed. Every blocking method below starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportLiveDataEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction lets the invalidation tracker see the table change, so
      // the LiveData reads below rerun their queries afterwards.
      __db.endTransaction();
    }
  }

  // Inserts every entity of the list in one transaction with one shared statement. If any row
  // fails, the rollback also undoes the rows inserted before it, so none of the list is kept. An
  // empty list commits an empty transaction. Entities whose ids are already stored replace those
  // rows, as with insert.
  @Override
  public void insertAll(final List<SportLiveDataEntity> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportLiveDataEntity.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the id-matched update in its own transaction. handle's count of affected rows is not
  // returned, so an id with no stored row simply changes nothing and reports nothing.
  @Override
  public void update(final SportLiveDataEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSportLiveDataEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement, binds sportId and executes it inside a transaction. The outer
  // finally releases the statement even if the delete throws, which frees the cached statement for
  // the next caller. acquire sits before the try, so a failed acquire leaves nothing to release.
  @Override
  public void deleteLiveDataBySportId(final long sportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveDataBySportId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; it only fills the statement and does not touch
    // the database.
    _stmt.bindLong(_argIndex, sportId);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is ignored, so deleting an unknown sportId is a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLiveDataBySportId.release(_stmt);
    }
  }

  // Removes the rows of one sport whose time equals the argument exactly; the int time is widened
  // to long for binding. Example: sportId 7 with time 120 removes a row (7, 120) but keeps (7,
  // 119) and (8, 120). It uses the same acquire, transaction and release order as the sportId
  // delete.
  @Override
  public void deleteLiveDataBySportIdAndTime(final long sportId, final int time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveDataBySportIdAndTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sportId);
    _argIndex = 2;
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
      __preparedStmtOfDeleteLiveDataBySportIdAndTime.release(_stmt);
    }
  }

  // Deletes every row with the given sportStatus, whatever its sportId, so one call can clear
  // several sports at once. The status is compared as an integer with no range check.
  @Override
  public void deleteLiveDataByStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLiveDataByStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLiveDataByStatus.release(_stmt);
    }
  }

  // Empties the table in one transaction. There is no argument to bind, but release still runs in
  // finally so the cached statement is freed.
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

  // Deletes rows whose createTime is strictly less than the argument, across all sports and
  // statuses. Example: time 1000 removes a row with createTime 999 and keeps one with 1000. The
  // value must use the same unit callers stored in createTime, because nothing converts it here.
  @Override
  public void deleteOldLiveData(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLiveData.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteOldLiveData.release(_stmt);
    }
  }

  // Returns a LiveData that runs the query on a background executor while it has active observers,
  // and reruns it whenever sport_live_data is invalidated. Rows come ordered by time ascending.
  // The false flag runs each query without wrapping it in a transaction.
  @Override
  public LiveData<List<SportLiveDataEntity>> getLiveDataBySportIdLiveData(final long sportId) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? ORDER BY time ASC";
    // The pooled query is bound once here and reused by every rerun, so it cannot be released
    // after each call; the finalize override below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_live_data"}, false, new Callable<List<SportLiveDataEntity>>() {
      @Override
      public List<SportLiveDataEntity> call() throws Exception {
        // No cancellation signal and no cursor copy are requested. The cursor is closed in finally
        // after every run, while the statement stays bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run. A missing column throws instead of
          // reading the wrong slot, so SELECT * still maps correctly if the table's column order
          // changes.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
          // getCount sizes the list up front. A sport with no rows yields an empty list, never
          // null.
          final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportLiveDataEntity _item;
            _item = new SportLiveDataEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
            // time and step are read with getInt, matching the int time parameters that the query
            // methods take.
            _item.time = _cursor.getInt(_cursorIndexOfTime);
            _item.step = _cursor.getInt(_cursorIndexOfStep);
            _item.calorie = _cursor.getFloat(_cursorIndexOfCalorie);
            _item.dist = _cursor.getFloat(_cursorIndexOfDist);
            // The four nullable columns are checked with isNull first, because Android's cursor
            // returns 0 from getFloat or getInt on NULL. This keeps a missing reading as null
            // instead of turning it into zero.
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
        }
      }

      // Releases the pooled query only when this callback is garbage collected, since the LiveData
      // may rerun the same bound query after any later table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of the LiveData query above, with the same SQL and ordering, run once on
  // the caller's thread. Here the pooled query is released in finally together with the cursor,
  // because nothing reuses it afterwards.
  @Override
  public List<SportLiveDataEntity> getLiveDataBySportId(final long sportId) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? ORDER BY time ASC";
    // The 1 passed to acquire is the number of bind arguments and must match the single marker in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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
      // release returns the query object to a shared pool, so _statement must not be used after
      // this line.
      _statement.release();
    }
  }

  // Emits the row of one sport with the largest time value, or null when that sport has no rows.
  // LIMIT 1 means only one row is mapped, and rows tied on time leave the choice to SQLite. The
  // query reruns on every change to the table, including changes to other sports.
  @Override
  public LiveData<SportLiveDataEntity> getLatestLiveDataBySportIdLiveData(final long sportId) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    // The table list names only sport_live_data, so writes to other tables never trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_live_data"}, false, new Callable<SportLiveDataEntity>() {
      @Override
      public SportLiveDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
          final SportLiveDataEntity _result;
          // A false moveToFirst means no row matched, and the result becomes null rather than an
          // empty entity.
          if(_cursor.moveToFirst()) {
            _result = new SportLiveDataEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _result.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _result.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

      // Same deferred release as the list LiveData above: the bound query outlives every
      // individual run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the latest-row query. Latest means the highest value in the time column, not
  // the row inserted or updated most recently: a row stored later with a smaller time does not
  // win. Returns null when the sport has no rows.
  @Override
  public SportLiveDataEntity getLatestLiveDataBySportId(final long sportId) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final SportLiveDataEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _result.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _result.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Returns one sport's rows with a given status, highest time first, which is the reverse of the
  // by-sport list above. The two arguments are bound in SQL order, sportId at 1 and status at 2,
  // and acquire is told there are 2.
  @Override
  public List<SportLiveDataEntity> getLiveDataBySportIdAndStatus(final long sportId,
      final int status) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? AND sportStatus = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // BETWEEN includes both ends. Example: start 10 and end 20 return rows with time 10 through 20
  // inclusive, in ascending order. If start exceeds end the condition never holds and the list is
  // empty, since the bounds are not swapped.
  @Override
  public List<SportLiveDataEntity> getLiveDataBySportIdAndTimeRange(final long sportId,
      final int startTime, final int endTime) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportId = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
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
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Observes every row, across all sports, whose sportStatus equals the literal 1 in the SQL,
  // highest time first. The status is written into the query rather than bound, so acquire gets
  // zero arguments, and changing the filter means editing the SQL string.
  @Override
  public LiveData<List<SportLiveDataEntity>> getActiveSportLiveDataLiveData() {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportStatus = 1 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to the table reruns the query, including updates to rows with other statuses, and
    // the LiveData then holds a freshly built list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_live_data"}, false, new Callable<List<SportLiveDataEntity>>() {
      @Override
      public List<SportLiveDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
          final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
          final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportLiveDataEntity _item;
            _item = new SportLiveDataEntity();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
            _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
            _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of the status-1 query above. It returns rows from all sports, not only the
  // one with the highest time; callers wanting a single sport id can use getCurrentActiveSportId
  // further down.
  @Override
  public List<SportLiveDataEntity> getActiveSportLiveData() {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportStatus = 1 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Same shape as the status-1 list but filtering on the literal sportStatus 2. Results span all
  // sports and are ordered by time descending.
  @Override
  public List<SportLiveDataEntity> getPausedSportLiveData() {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportStatus = 2 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Filters on the literal sportStatus 3. deleteLiveDataByStatus accepts any status, so calling it
  // with 3 clears exactly the set this method returns.
  @Override
  public List<SportLiveDataEntity> getStoppedSportLiveData() {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportStatus = 3 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Selects by sportType rather than sportId, so the rows of several sports of the same type come
  // back together, ordered only by time descending; time values from different sports interleave.
  @Override
  public List<SportLiveDataEntity> getLiveDataBySportType(final int sportType) {
    final String _sql = "SELECT * FROM sport_live_data WHERE sportType = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Loads the whole table into memory at once, sorted by sportId and then time, so each sport's
  // rows are contiguous and ascending. Example: rows with (sportId, time) of (2,5), (1,9) and
  // (1,3) come back as (1,3), (1,9), (2,5).
  @Override
  public List<SportLiveDataEntity> getAllLiveData() {
    final String _sql = "SELECT * FROM sport_live_data ORDER BY sportId ASC, time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfSportStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sportStatus");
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
      final List<SportLiveDataEntity> _result = new ArrayList<SportLiveDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportLiveDataEntity _item;
        _item = new SportLiveDataEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _item.sportId = _cursor.getLong(_cursorIndexOfSportId);
        _item.sportType = _cursor.getInt(_cursorIndexOfSportType);
        _item.sportStatus = _cursor.getInt(_cursorIndexOfSportStatus);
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

  // Counts the rows of one sport. COUNT(*) yields exactly one row even when nothing matches, so
  // the result is then 0; the else branch only covers a cursor with no row.
  @Override
  public int getLiveDataCountBySportId(final long sportId) {
    final String _sql = "SELECT COUNT(*) FROM sport_live_data WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, so it is read by position.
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

  // Among rows with sportStatus 1 or 2, returns the sportId of the row with the highest time, or
  // null when there is no such row. Only those statuses are considered, so a sport whose
  // highest-time row has another status can still be returned through one of its status 1 or 2
  // rows.
  @Override
  public Long getCurrentActiveSportId() {
    final String _sql = "SELECT DISTINCT sportId FROM sport_live_data WHERE sportStatus IN (1, 2) ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // The boxed Long return lets both an absent row and a NULL sportId come out as null
        // instead of 0.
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

  // LiveData form of the same lookup. The value is recomputed after each change to sport_live_data
  // and becomes null once no row has status 1 or 2.
  @Override
  public LiveData<Long> getCurrentActiveSportIdLiveData() {
    final String _sql = "SELECT DISTINCT sportId FROM sport_live_data WHERE sportStatus IN (1, 2) ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sport_live_data"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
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

      // Deferred release, as in the other LiveData reads; each rerun needs the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports the sportStatus of one sport's row with the highest time, or null when the sport has
  // no rows. The Integer result lets callers tell no data apart from any stored status.
  @Override
  public Integer getCurrentSportStatus(final long sportId) {
    final String _sql = "SELECT DISTINCT sportStatus FROM sport_live_data WHERE sportId = ? ORDER BY time DESC LIMIT 1";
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

  // Returns an empty list because every column is bound and read with the statement's and cursor's
  // own primitive methods, so no type converter instance is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
