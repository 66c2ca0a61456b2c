/*
 * Stores and reads daily health score rows in the day_health_score table through Room. insertAll
 * writes a list of entities with INSERT OR REPLACE inside one transaction. deleteByDate runs a
 * shared, reusable DELETE statement. The three readers bind a date or a date range, run a SELECT
 * and copy each cursor row into a DayHealthScoreEntity column by column, turning SQL NULL into
 * Java null. getByDateLive passes its query to Room's invalidation tracker so the result is
 * reloaded after writes to the table. Every member works on the single RoomDatabase given to the
 * constructor.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calveza.wearsense.app.dao.base.DayHealthScoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HealthScoreDao; its only state is the database and the two statement helpers built
 * once in the constructor and reused by every call.
 */
public final class HealthScoreDao_Impl implements HealthScoreDao {
    /**
     * Database that every statement, query and transaction here runs against; it also supplies the
     * invalidation tracker used by getByDateLive.
     */
    private final RoomDatabase __db;
    /**
     * Binds one entity to the nine placeholders of the INSERT OR REPLACE and executes it; used
     * only by insertAll.
     */
    private final EntityInsertionAdapter<DayHealthScoreEntity> __insertionAdapterOfDayHealthScoreEntity;
    /**
     * Reusable DELETE statement: acquire() hands out the compiled statement and release() must
     * follow each use so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

    public HealthScoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO so the insert SQL is compiled on first use and then reused rather
        // than rebuilt for every entity.
        this.__insertionAdapterOfDayHealthScoreEntity = new EntityInsertionAdapter<DayHealthScoreEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing key is removed and replaced
                // instead of making the insert fail. The column order here fixes the placeholder
                // numbers used in bind.
                return "INSERT OR REPLACE INTO `day_health_score` (`id`,`userId`,`device`,`date`,`activityScore`,`stayActivityScore`,`meatDailyGoalScore`,`exerciseFrequencyScore`,`exerciseVolumeScore`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column list: 1 id, 2 userId, 3 device, 4
            // date, then the five scores as 5 to 9. Each boxed field is null-checked first, so a
            // missing value is stored as SQL NULL instead of throwing while unboxing.
            public void bind(SupportSQLiteStatement stmt, DayHealthScoreEntity value) {
                Long id = value.id;
                if (id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, id.longValue());
                }
                Long userId = value.userId;
                if (userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, userId.longValue());
                }
                String device = value.device;
                if (device == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, device);
                }
                Long date = value.date;
                if (date == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, date.longValue());
                }
                Integer activityScore = value.activityScore;
                if (activityScore == null) {
                    stmt.bindNull(5);
                } else {
                    // Integer scores are widened to long because the statement binds only 64-bit
                    // integers, e.g. a score of 85 is bound as 85L and read back with getInt.
                    stmt.bindLong(5, (long) activityScore.intValue());
                }
                Integer stayActivityScore = value.stayActivityScore;
                if (stayActivityScore == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, (long) stayActivityScore.intValue());
                }
                Integer meatDailyGoalScore = value.meatDailyGoalScore;
                if (meatDailyGoalScore == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, (long) meatDailyGoalScore.intValue());
                }
                Integer exerciseFrequencyScore = value.exerciseFrequencyScore;
                if (exerciseFrequencyScore == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) exerciseFrequencyScore.intValue());
                }
                Integer exerciseVolumeScore = value.exerciseVolumeScore;
                if (exerciseVolumeScore == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, (long) exerciseVolumeScore.intValue());
                }
            }
        };
        this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every row whose stored date equals the bound value exactly, so several
                // rows sharing one date all go.
                return "DELETE FROM day_health_score WHERE date = ?";
            }
        };
    }

    /**
     * Reports that no type converters are needed, since every column maps straight to a Long,
     * Integer or String field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.calveza.wearsense.app.dao.HealthScoreDao
    public void insertAll(List<DayHealthScoreEntity> scores) {
        // Fails fast if the caller holds a suspending (coroutine) transaction, where this blocking
        // call must not run.
        this.__db.assertNotSuspendingTransaction();
        // One transaction for the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back, so either all rows are written or none are. An
        // empty list simply commits nothing.
        this.__db.beginTransaction();
        try {
            // The raw Iterable cast selects the adapter's iterable overload. Elements are bound
            // and executed in list order, so when two entries share a key the later one wins under
            // REPLACE.
            this.__insertionAdapterOfDayHealthScoreEntity.insert((Iterable) scores);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.calveza.wearsense.app.dao.HealthScoreDao
    public void deleteByDate(long date) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before binding because the same compiled object may come back
        // on every call; binding the new date overwrites the previous value.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByDate.acquire();
        _stmt.bindLong(1, date);
        try {
            this.__db.beginTransaction();
            try {
                // The number of deleted rows is returned by executeUpdateDelete but not used; a
                // date with no rows deletes nothing and raises no error.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the statement returns for reuse even when the
            // delete or the transaction throws.
            this.__preparedStmtOfDeleteByDate.release(_stmt);
        }
    }

    @Override // com.calveza.wearsense.app.dao.HealthScoreDao
    public DayHealthScoreEntity getByDate(long date) {
        // LIMIT 1 yields at most one row even if several share the date; with no ORDER BY, which
        // of them comes back is up to SQLite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_health_score WHERE date = ? LIMIT 1", 1);
        _statement.bindLong(1, date);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        // false means the cursor is read directly rather than copied into memory first; null means
        // no cancellation signal is used.
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            // Column indexes are looked up by name once before any row is read;
            // getColumnIndexOrThrow throws if a column is absent, so a table that does not match
            // the entity fails here instead of returning half-filled objects.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
            int _cursorIndexOfStayActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stayActivityScore");
            int _cursorIndexOfMeatDailyGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "meatDailyGoalScore");
            int _cursorIndexOfExerciseFrequencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseFrequencyScore");
            int _cursorIndexOfExerciseVolumeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseVolumeScore");
            // Stays null when no row has this date, so callers must handle a null result.
            DayHealthScoreEntity _result = null;
            if (_cursor.moveToFirst()) {
                _result = new DayHealthScoreEntity();
                // isNull is checked first because getLong and getInt cannot report NULL; without
                // the check a missing value would not come back as null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                }
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _result.device = null;
                } else {
                    _result.device = _cursor.getString(_cursorIndexOfDevice);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.date = null;
                } else {
                    _result.date = Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                }
                if (_cursor.isNull(_cursorIndexOfActivityScore)) {
                    _result.activityScore = null;
                } else {
                    _result.activityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfActivityScore));
                }
                if (_cursor.isNull(_cursorIndexOfStayActivityScore)) {
                    _result.stayActivityScore = null;
                } else {
                    _result.stayActivityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfStayActivityScore));
                }
                if (_cursor.isNull(_cursorIndexOfMeatDailyGoalScore)) {
                    _result.meatDailyGoalScore = null;
                } else {
                    _result.meatDailyGoalScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfMeatDailyGoalScore));
                }
                if (_cursor.isNull(_cursorIndexOfExerciseFrequencyScore)) {
                    _result.exerciseFrequencyScore = null;
                } else {
                    _result.exerciseFrequencyScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseFrequencyScore));
                }
                if (_cursor.isNull(_cursorIndexOfExerciseVolumeScore)) {
                    _result.exerciseVolumeScore = null;
                } else {
                    _result.exerciseVolumeScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseVolumeScore));
                }
            }
            return _result;
        } finally {
            // Cursor and query object are both freed on every path, including when a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.calveza.wearsense.app.dao.HealthScoreDao
    public LiveData<DayHealthScoreEntity> getByDateLive(long date) {
        // The statement is acquired once and shared by every rerun of call(), so it is not
        // released after each query; finalize releases it instead.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_health_score WHERE date = ? LIMIT 1", 1);
        _statement.bindLong(1, date);
        // Room watches the listed table and, while the LiveData is observed, runs call() on a
        // background thread after each write to day_health_score and posts the new entity or null.
        // false marks the query as not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"day_health_score"}, false, new Callable<DayHealthScoreEntity>() {
            @Override // java.util.concurrent.Callable
            public DayHealthScoreEntity call() {
                DayHealthScoreEntity _result;
                Cursor _cursor = DBUtil.query(HealthScoreDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
                    int _cursorIndexOfStayActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stayActivityScore");
                    int _cursorIndexOfMeatDailyGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "meatDailyGoalScore");
                    int _cursorIndexOfExerciseFrequencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseFrequencyScore");
                    int _cursorIndexOfExerciseVolumeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseVolumeScore");
                    // Same column-by-column mapping as getByDate, with isNull guarding each boxed
                    // field.
                    if (_cursor.moveToFirst()) {
                        _result = new DayHealthScoreEntity();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _result.id = null;
                        } else {
                            _result.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _result.userId = null;
                        } else {
                            _result.userId = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                        }
                        if (_cursor.isNull(_cursorIndexOfDevice)) {
                            _result.device = null;
                        } else {
                            _result.device = _cursor.getString(_cursorIndexOfDevice);
                        }
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _result.date = null;
                        } else {
                            _result.date = Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        }
                        if (_cursor.isNull(_cursorIndexOfActivityScore)) {
                            _result.activityScore = null;
                        } else {
                            _result.activityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfActivityScore));
                        }
                        if (_cursor.isNull(_cursorIndexOfStayActivityScore)) {
                            _result.stayActivityScore = null;
                        } else {
                            _result.stayActivityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfStayActivityScore));
                        }
                        if (_cursor.isNull(_cursorIndexOfMeatDailyGoalScore)) {
                            _result.meatDailyGoalScore = null;
                        } else {
                            _result.meatDailyGoalScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfMeatDailyGoalScore));
                        }
                        if (_cursor.isNull(_cursorIndexOfExerciseFrequencyScore)) {
                            _result.exerciseFrequencyScore = null;
                        } else {
                            _result.exerciseFrequencyScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseFrequencyScore));
                        }
                        if (_cursor.isNull(_cursorIndexOfExerciseVolumeScore)) {
                            _result.exerciseVolumeScore = null;
                        } else {
                            _result.exerciseVolumeScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseVolumeScore));
                        }
                    } else {
                        // Null is posted when the date has no row, for example right after
                        // deleteByDate removes it.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must outlive each call because
                    // later reloads reuse it.
                    _cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // Returns the shared statement for reuse once this Callable is finalized, not when
                // the LiveData stops being observed.
                _statement.release();
            }
        });
    }

    @Override // com.calveza.wearsense.app.dao.HealthScoreDao
    public List<DayHealthScoreEntity> getByDateRange(long startDate, long endDate) {
        // BETWEEN includes both ends: startDate 10 and endDate 12 return rows dated 10, 11 and 12,
        // oldest first. With startDate greater than endDate no row matches and the list is empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM day_health_score WHERE date BETWEEN ? AND ? ORDER BY date ASC", 2);
        _statement.bindLong(1, startDate);
        _statement.bindLong(2, endDate);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "activityScore");
            int _cursorIndexOfStayActivityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stayActivityScore");
            int _cursorIndexOfMeatDailyGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "meatDailyGoalScore");
            int _cursorIndexOfExerciseFrequencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseFrequencyScore");
            int _cursorIndexOfExerciseVolumeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseVolumeScore");
            // Presized from the row count so the list need not grow while filling; an empty result
            // gives an empty list, never null.
            List<DayHealthScoreEntity> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // in date order.
            while (_cursor.moveToNext()) {
                DayHealthScoreEntity _item = new DayHealthScoreEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                }
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _item.device = null;
                } else {
                    _item.device = _cursor.getString(_cursorIndexOfDevice);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.date = null;
                } else {
                    _item.date = Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                }
                if (_cursor.isNull(_cursorIndexOfActivityScore)) {
                    _item.activityScore = null;
                } else {
                    _item.activityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfActivityScore));
                }
                if (_cursor.isNull(_cursorIndexOfStayActivityScore)) {
                    _item.stayActivityScore = null;
                } else {
                    _item.stayActivityScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfStayActivityScore));
                }
                if (_cursor.isNull(_cursorIndexOfMeatDailyGoalScore)) {
                    _item.meatDailyGoalScore = null;
                } else {
                    _item.meatDailyGoalScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfMeatDailyGoalScore));
                }
                if (_cursor.isNull(_cursorIndexOfExerciseFrequencyScore)) {
                    _item.exerciseFrequencyScore = null;
                } else {
                    _item.exerciseFrequencyScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseFrequencyScore));
                }
                if (_cursor.isNull(_cursorIndexOfExerciseVolumeScore)) {
                    _item.exerciseVolumeScore = null;
                } else {
                    _item.exerciseVolumeScore = Integer.valueOf(_cursor.getInt(_cursorIndexOfExerciseVolumeScore));
                }
                // Appended in cursor order, so the returned list keeps the ascending date order
                // set by the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
