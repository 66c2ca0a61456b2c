/*
 * Reads and writes the health_data table of a Room database, one row per timestamped reading,
 * behind the HealthDataDao interface. insertAll upserts a batch through one prepared insertion
 * adapter inside a single transaction. Reads come in two shapes: LiveData methods wrap their query
 * in a Callable that the database's invalidation tracker re-runs whenever health_data changes and
 * keep the pooled statement until that Callable is finalized, while the plain List methods block
 * the calling thread once and release the statement in a finally block. Most reads skip rows whose
 * metric column is zero or NULL, so zero acts as "no reading". Narrow projections read cursor
 * columns by position in SELECT order, and SELECT * queries look columns up by name.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calveza.wearsense.app.dao.base.DailyActivityAgg;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.dao.base.HeartRateData;
import com.calveza.wearsense.app.dao.base.HourAvgHr;
import com.calveza.wearsense.app.dao.base.HourAvgHrv;
import com.calveza.wearsense.app.dao.base.HourAvgSpo2;
import com.calveza.wearsense.app.dao.base.HourAvgTemp;
import com.calveza.wearsense.app.dao.base.HrvData;
import com.calveza.wearsense.app.dao.base.Spo2Data;
import com.calveza.wearsense.app.dao.base.StepData;
import com.calveza.wearsense.app.dao.base.StressData;
import com.calveza.wearsense.app.dao.base.TemperatureData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own; every method works through the RoomDatabase handed to the
 * constructor, so one instance can serve many callers as long as that database stays open.
 */
public final class HealthDataDao_Impl implements HealthDataDao {
  /**
   * Shared by every method: used to open and end transactions, to run cursors, and to reach the
   * invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call, so the INSERT statement is
   * prepared once per DAO instance rather than once per batch.
   */
  private final EntityInsertionAdapter<HealthDataEntity> __insertionAdapterOfHealthDataEntity;

  /**
   * Takes the database and immediately builds the insertion adapter against it; nothing is queried
   * here.
   */
  public HealthDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL text and a bind routine, and EntityInsertionAdapter calls bind
    // once per entity it inserts.
    this.__insertionAdapterOfHealthDataEntity = new EntityInsertionAdapter<HealthDataEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
        // deletes the old row and writes the new one instead of failing, so re-sending the same
        // reading overwrites rather than duplicates. The thirteen column names here fix the order
        // of the thirteen placeholders that bind fills.
        return "INSERT OR REPLACE INTO `health_data` (`time`,`bo`,`calorie`,`date`,`device`,`distance`,`envtp`,`hr`,`hrv`,`sos`,`step`,`stress`,`temp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthDataEntity value) {
        // Bind positions are 1-based and must follow the column list above: position 1 is time, 2
        // is bo, and so on to 13 for temp. Adding or reordering a column in the SQL shifts every
        // later index here too.
        stmt.bindLong(1, value.time);
        stmt.bindLong(2, value.bo);
        stmt.bindLong(3, value.calorie);
        stmt.bindLong(4, value.date);
        // device is the only reference-typed field, so it is the only one that can be written as
        // SQL NULL; every other field is a primitive and is always bound as a number.
        if (value.device == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.device);
        }
        stmt.bindLong(6, value.distance);
        // envtp is widened from float to double for binding, so the stored REAL holds the float's
        // exact value, not a rounded decimal.
        stmt.bindDouble(7, value.envtp);
        stmt.bindLong(8, value.hr);
        stmt.bindLong(9, value.hrv);
        stmt.bindLong(10, value.sos);
        stmt.bindLong(11, value.step);
        stmt.bindLong(12, value.stress);
        // temp is widened the same way; getTempDataExceedingThreshold binds its float threshold as
        // a double too, so both sides of that comparison carry the same widened values.
        stmt.bindDouble(13, value.temp);
      }
    };
  }

  @Override
  public void insertAll(final List<HealthDataEntity> records) {
    // Refuses to run this blocking insert from inside a suspending transaction, where the
    // thread-bound transaction Room expects would not be in place.
    __db.assertNotSuspendingTransaction();
    // All records go in under one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch, so a partial list is never committed.
    // An empty list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // Binds and executes the prepared statement once per element, in list order; with REPLACE, a
      // later duplicate in the same list overwrites an earlier one.
      __insertionAdapterOfHealthDataEntity.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing only when the success flag was set and
      // otherwise rolling back.
      __db.endTransaction();
    }
  }

  /**
   * LiveData of step rows with time in [startTime, endTime], oldest first. BETWEEN includes both
   * ends, so a record stamped exactly endTime is returned. The WHERE clause keeps only rows with
   * step > 0.
   */
  @Override
  public LiveData<List<StepData>> getStepDataBetween(final long startTime, final long endTime) {
    // Result columns are read by position, so this SELECT order fixes the cursor indices: date 0,
    // device 1, step 2, calorie 3, distance 4, time 5. Changing the order here without changing
    // the reads below would silently put values into the wrong fields.
    final String _sql = "SELECT date, device, step, calorie, distance, time FROM health_data WHERE time BETWEEN ? AND ? AND step > 0 ORDER BY time ASC";
    // Takes a pooled statement sized for two arguments; it is bound once here and reused for every
    // re-run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the first BETWEEN placeholder and endTime the second; if a caller passes
    // start greater than end, BETWEEN matches nothing and the list comes back empty rather than
    // reversed.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // The LiveData watches only health_data and re-runs the Callable when it becomes active and
    // after each change to that table, so a single insertAll refreshes every observer. The false
    // argument says the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<StepData>>() {
      @Override
      public List<StepData> call() throws Exception {
        // Opens a cursor on the bound statement with no copying and no cancellation signal; each
        // re-run opens a fresh cursor on the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizes the list to the row count up front; an empty result yields an empty list, never
          // null.
          final List<StepData> _result = new ArrayList<StepData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            // date, device, step and time are boxed types, so SQL NULL becomes Java null instead
            // of a zero that would be confused with a real value.
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            final Long _tmpStep;
            if (_cursor.isNull(2)) {
              _tmpStep = null;
            } else {
              _tmpStep = _cursor.getLong(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(5)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(5);
            }
            // The constructor takes only four values; calorie and distance are filled by setters
            // afterwards, which is why they are read from cursor columns 3 and 4 after the object
            // exists.
            final StepData _item = new StepData(_tmpDate,_tmpDevice,_tmpStep,_tmpTime);
            final int _tmpCalorie;
            // Unlike the four boxed columns, calorie and distance are read as primitive ints with
            // no null check.
            _tmpCalorie = _cursor.getInt(3);
            _item.setCalorie(_tmpCalorie);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(4);
            _item.setDistance(_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired because the tracker
          // may run this Callable again on the next table change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the Callable itself is garbage
        // collected, i.e. once the LiveData and its observers are gone.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HeartRateData>> getHeartRateDataBetween(final long startTime,
      final long endTime) {
    // hr is renamed heartrate in the result, and hr > 0 drops both zero and NULL readings, since
    // NULL > 0 is not true in SQL. Column positions are date 0, device 1, heartrate 2, time 3.
    final String _sql = "SELECT date, device, hr as heartrate, time FROM health_data WHERE time BETWEEN ? AND ? AND hr > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // Re-runs on every change to health_data, even rows outside this time window, because
    // invalidation is tracked per table, not per range.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<HeartRateData>>() {
      @Override
      public List<HeartRateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HeartRateData> _result = new ArrayList<HeartRateData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            // Heart rate is read into a boxed Integer; the hr > 0 filter means the null branch is
            // only a guard for the type.
            final Integer _tmpHeartrate;
            if (_cursor.isNull(2)) {
              _tmpHeartrate = null;
            } else {
              _tmpHeartrate = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            // All four values go through the constructor, so HeartRateData needs no setters here,
            // unlike StepData.
            final HeartRateData _item = new HeartRateData(_tmpDate,_tmpDevice,_tmpHeartrate,_tmpTime);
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

  @Override
  public LiveData<List<HrvData>> getHrvDataBetween(final long startTime, final long endTime) {
    // Same shape as the heart-rate range query but on hrv: inclusive time window, zero and NULL
    // hrv rows excluded, oldest first. The alias keeps the column name hrv.
    final String _sql = "SELECT date, device, hrv as hrv, time FROM health_data WHERE time BETWEEN ? AND ? AND hrv > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // A separate LiveData with its own statement is created on every call, so calling this
    // repeatedly with the same range creates several independent observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<HrvData>>() {
      @Override
      public List<HrvData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            // Read by position 2 as a boxed Integer, matching the HrvData constructor's third
            // argument.
            final Integer _tmpHrv;
            if (_cursor.isNull(2)) {
              _tmpHrv = null;
            } else {
              _tmpHrv = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            final HrvData _item = new HrvData(_tmpDate,_tmpDevice,_tmpHrv,_tmpTime);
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

  @Override
  public LiveData<List<Spo2Data>> getSpo2DataBetween(final long startTime, final long endTime) {
    // Blood-oxygen readings live in the bo column; rows with bo of zero are left out, so a missing
    // reading does not appear as zero percent in the series.
    final String _sql = "SELECT date, device, bo as bo, time FROM health_data WHERE time BETWEEN ? AND ? AND bo > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // Like the other range queries, this LiveData holds its two bound arguments for its whole
    // lifetime; a new range needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<Spo2Data>>() {
      @Override
      public List<Spo2Data> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Spo2Data> _result = new ArrayList<Spo2Data>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            final Integer _tmpBo;
            if (_cursor.isNull(2)) {
              _tmpBo = null;
            } else {
              _tmpBo = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            // Spo2Data is built from the four positional columns, with bo passed as the third
            // argument.
            final Spo2Data _item = new Spo2Data(_tmpDate,_tmpDevice,_tmpBo,_tmpTime);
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

  @Override
  public LiveData<List<StressData>> getStressDataBetween(final long startTime, final long endTime) {
    // Stress rows in the inclusive window with stress above zero, oldest first; stress > 0 also
    // guarantees the column is not NULL, which the primitive read below relies on.
    final String _sql = "SELECT date, device, stress as stress, time FROM health_data WHERE time BETWEEN ? AND ? AND stress > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<StressData>>() {
      @Override
      public List<StressData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StressData _item;
            // StressData is built empty and filled through setters, unlike the heart-rate and HRV
            // types that take their values in the constructor.
            _item = new StressData();
            // Inline null checks keep date, device and time nullable while assigning each straight
            // to its setter.
            _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
            _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
            final int _tmpStress;
            // Read as a primitive int without a null check; the WHERE clause has already excluded
            // NULL stress.
            _tmpStress = _cursor.getInt(2);
            _item.setStress(_tmpStress);
            _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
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

  @Override
  public LiveData<List<TemperatureData>> getTempDataBetween(final long startTime,
      final long endTime) {
    // temp is backtick-quoted wherever it appears in these queries; the filter temp > 0 drops zero
    // readings, so a missing temperature does not show as zero degrees.
    final String _sql = "SELECT date, device, `temp` as `temp`, time FROM health_data WHERE time BETWEEN ? AND ? AND `temp` > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<TemperatureData>>() {
      @Override
      public List<TemperatureData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TemperatureData> _result = new ArrayList<TemperatureData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemperatureData _item;
            _item = new TemperatureData();
            _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
            _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
            final float _tmpTemp;
            // Temperature is read as a float; the REAL stored by the insert adapter, which bound a
            // widened float, converts back to the same float value.
            _tmpTemp = _cursor.getFloat(2);
            _item.setTemp(_tmpTemp);
            _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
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

  @Override
  public LiveData<List<HeartRateData>> getHRData(final long startTimeMs, final long endTimeMs) {
    // Identical SQL and mapping to getHeartRateDataBetween; only the parameter names differ, and
    // each call still builds its own statement and LiveData.
    final String _sql = "SELECT date, device, hr as heartrate, time FROM health_data WHERE time BETWEEN ? AND ? AND hr > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeMs);
    // Watches health_data like every other LiveData method here, re-running the full window query
    // on any write to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<HeartRateData>>() {
      @Override
      public List<HeartRateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HeartRateData> _result = new ArrayList<HeartRateData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            final Integer _tmpHeartrate;
            if (_cursor.isNull(2)) {
              _tmpHeartrate = null;
            } else {
              _tmpHeartrate = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            final HeartRateData _item = new HeartRateData(_tmpDate,_tmpDevice,_tmpHeartrate,_tmpTime);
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

  @Override
  public LiveData<List<HrvData>> getHRVData(final long startTimeMs, final long endTimeMs) {
    // Selects every column but maps only four of them into HrvData, so the other nine columns are
    // fetched and ignored.
    final String _sql = "SELECT * FROM health_data WHERE time BETWEEN ? AND ? AND hrv > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeMs);
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<HrvData>>() {
      @Override
      public List<HrvData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT * the columns are looked up by name rather than assumed positions, so this
          // mapping does not depend on the table's column order; a missing column makes the lookup
          // throw instead of reading the wrong field.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
          final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final Integer _tmpHrv;
            if (_cursor.isNull(_cursorIndexOfHrv)) {
              _tmpHrv = null;
            } else {
              _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            // Produces the same HrvData shape as getHrvDataBetween even though the query text
            // differs.
            final HrvData _item = new HrvData(_tmpDate,_tmpDevice,_tmpHrv,_tmpTime);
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

  @Override
  public LiveData<HealthDataEntity> getLatestHr() {
    // Newest row with a positive heart rate: ORDER BY time DESC with LIMIT 1 keeps just the latest
    // reading, and rows where hr is zero are skipped even when they are newer.
    final String _sql = "SELECT * FROM health_data WHERE hr > 0 ORDER BY time DESC LIMIT 1";
    // Zero arguments, so nothing is bound; the statement is still held for the LiveData's
    // lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<HealthDataEntity>() {
      @Override
      public HealthDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All thirteen entity columns are resolved by name before the row is read, once per run
          // of the Callable.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
          final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final HealthDataEntity _result;
          // When no row has hr above zero, moveToFirst fails and the Callable returns null, so
          // observers receive a null value rather than an entity.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            // Every column except device is read as a primitive without a null check, matching the
            // primitive fields the insert adapter binds.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBo;
            _tmpBo = _cursor.getInt(_cursorIndexOfBo);
            final int _tmpCalorie;
            _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final float _tmpEnvtp;
            _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpHrv;
            _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
            final int _tmpSos;
            _tmpSos = _cursor.getInt(_cursorIndexOfSos);
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            // Constructor arguments follow the same thirteen-column order as the insert statement:
            // time, bo, calorie, date, device, distance, envtp, hr, hrv, sos, step, stress, temp.
            _result = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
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

  @Override
  public LiveData<HealthDataEntity> getLatestTemp() {
    // Same shape as getLatestHr, but picks the newest row whose temp is above zero; the returned
    // entity carries all other columns of that row too, which may be zero.
    final String _sql = "SELECT * FROM health_data WHERE `temp` > 0 ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a new value after any write to health_data, even when the newest temperature row has
    // not changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<HealthDataEntity>() {
      @Override
      public HealthDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
          final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final HealthDataEntity _result;
          // Emits null when the table has no row with a positive temperature.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBo;
            _tmpBo = _cursor.getInt(_cursorIndexOfBo);
            final int _tmpCalorie;
            _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final float _tmpEnvtp;
            _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpHrv;
            _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
            final int _tmpSos;
            _tmpSos = _cursor.getInt(_cursorIndexOfSos);
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            _result = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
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

  @Override
  public LiveData<HealthDataEntity> getLatestBo() {
    // Newest row with a positive bo; a more recent row that carries only heart rate, with bo zero,
    // is passed over.
    final String _sql = "SELECT * FROM health_data WHERE bo > 0 ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on every write to health_data, like the other latest-value queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<HealthDataEntity>() {
      @Override
      public HealthDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
          final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final HealthDataEntity _result;
          // No matching row gives null; otherwise the full row is rebuilt from the thirteen
          // name-resolved columns.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBo;
            _tmpBo = _cursor.getInt(_cursorIndexOfBo);
            final int _tmpCalorie;
            _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final float _tmpEnvtp;
            _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpHrv;
            _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
            final int _tmpSos;
            _tmpSos = _cursor.getInt(_cursorIndexOfSos);
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            _result = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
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

  @Override
  public LiveData<HealthDataEntity> getLatestHrv() {
    // Newest row with positive hrv, returned as a whole entity so the caller can also read that
    // row's time and date.
    final String _sql = "SELECT * FROM health_data WHERE hrv > 0 ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The single statement with no arguments stays acquired until this Callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<HealthDataEntity>() {
      @Override
      public HealthDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
          final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
          final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final HealthDataEntity _result;
          // Yields null when no hrv reading above zero exists.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBo;
            _tmpBo = _cursor.getInt(_cursorIndexOfBo);
            final int _tmpCalorie;
            _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final float _tmpEnvtp;
            _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpHrv;
            _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
            final int _tmpSos;
            _tmpSos = _cursor.getInt(_cursorIndexOfSos);
            final long _tmpStep;
            _tmpStep = _cursor.getLong(_cursorIndexOfStep);
            final int _tmpStress;
            _tmpStress = _cursor.getInt(_cursorIndexOfStress);
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            _result = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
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

  @Override
  public LiveData<List<HeartRateData>> getAllHeartRateData() {
    // Every positive heart-rate row, newest first, with no time bound; each write to health_data
    // reloads the whole list, so the cost grows with the table.
    final String _sql = "SELECT date, device, hr as heartrate, time FROM health_data WHERE hr > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable rebuilds the full list on every invalidation rather than appending new rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<HeartRateData>>() {
      @Override
      public List<HeartRateData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HeartRateData> _result = new ArrayList<HeartRateData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            final Integer _tmpHeartrate;
            if (_cursor.isNull(2)) {
              _tmpHeartrate = null;
            } else {
              _tmpHeartrate = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            // Maps by position: date 0, device 1, heartrate 2, time 3.
            final HeartRateData _item = new HeartRateData(_tmpDate,_tmpDevice,_tmpHeartrate,_tmpTime);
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

  @Override
  public LiveData<List<Spo2Data>> getAllSpo2Data() {
    // Every positive bo row, newest first and unbounded in time; note the descending order, unlike
    // the range queries, which are ascending.
    final String _sql = "SELECT date, device, bo as bo, time FROM health_data WHERE bo > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reloads the whole list on each change to health_data.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<Spo2Data>>() {
      @Override
      public List<Spo2Data> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Spo2Data> _result = new ArrayList<Spo2Data>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpDate;
            if (_cursor.isNull(0)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(0);
            }
            final String _tmpDevice;
            if (_cursor.isNull(1)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(1);
            }
            final Integer _tmpBo;
            if (_cursor.isNull(2)) {
              _tmpBo = null;
            } else {
              _tmpBo = _cursor.getInt(2);
            }
            final Long _tmpTime;
            if (_cursor.isNull(3)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(3);
            }
            // Each row becomes one Spo2Data, bo in the third argument.
            final Spo2Data _item = new Spo2Data(_tmpDate,_tmpDevice,_tmpBo,_tmpTime);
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

  @Override
  public LiveData<List<StressData>> getAllStressData() {
    // Every row with positive stress, newest first, no time bound.
    final String _sql = "SELECT date, device, stress, time FROM health_data WHERE stress > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs in full after each table change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<StressData>>() {
      @Override
      public List<StressData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StressData _item;
            _item = new StressData();
            _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
            _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
            final int _tmpStress;
            // stress is read as a primitive int; the stress > 0 filter excludes NULLs before this
            // point.
            _tmpStress = _cursor.getInt(2);
            _item.setStress(_tmpStress);
            _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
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

  @Override
  public LiveData<List<TemperatureData>> getAllTempData() {
    // Every row with positive temp, newest first, no time bound.
    final String _sql = "SELECT date, device, `temp`, time FROM health_data WHERE `temp` > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other unbounded LiveData queries, every write reloads the full history.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<List<TemperatureData>>() {
      @Override
      public List<TemperatureData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TemperatureData> _result = new ArrayList<TemperatureData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemperatureData _item;
            _item = new TemperatureData();
            _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
            _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
            final float _tmpTemp;
            // Read back as a float to match TemperatureData's temp setter.
            _tmpTemp = _cursor.getFloat(2);
            _item.setTemp(_tmpTemp);
            _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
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

  @Override
  public List<StressData> getDayStressData(final long dayMillis) {
    // Matches date by exact equality, so dayMillis must be the very value stored in the date
    // column for that day; any other instant in the same day matches no rows. Results are ordered
    // oldest first.
    final String _sql = "SELECT date, device, stress, time FROM health_data WHERE date = ? AND stress > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMillis);
    // Blocking call: it runs the query on the caller's thread, so it must not be called on the
    // main thread, and refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A single pass over one cursor; nothing watches the table, so the result is a snapshot.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressData _item;
        _item = new StressData();
        _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
        _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
        final int _tmpStress;
        _tmpStress = _cursor.getInt(2);
        _item.setStress(_tmpStress);
        _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally block because no later re-run will reuse this statement, unlike
      // the LiveData methods that release it in finalize.
      _statement.release();
    }
  }

  @Override
  public List<HrvData> getDayHrvData(final long dayMillis) {
    // Same exact-date match as getDayStressData, returning hrv rows above zero in time order.
    final String _sql = "SELECT date, device, hrv, time FROM health_data WHERE date = ? AND hrv > 0 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMillis);
    // Blocking snapshot; later writes to the table are not reflected in the returned list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        final String _tmpDevice;
        if (_cursor.isNull(1)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(1);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(2)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(2);
        }
        final Long _tmpTime;
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(3);
        }
        // Positional mapping into the four-argument HrvData constructor.
        final HrvData _item = new HrvData(_tmpDate,_tmpDevice,_tmpHrv,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressData> getWeekStressData(final long weekStart, final long weekEnd) {
    // GROUP BY date returns one row per distinct date in the inclusive range, ascending by date.
    // Because device, stress and time are not aggregated, SQLite takes their values from one row
    // of that date's group; the query does not choose which.
    final String _sql = "SELECT date, device, stress, time FROM health_data WHERE date BETWEEN ? AND ? AND stress > 0 GROUP BY date ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, weekEnd);
    // Blocking snapshot of the grouped rows.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressData _item;
        _item = new StressData();
        _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
        _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
        final int _tmpStress;
        // Primitive read of the ungrouped stress value picked for the date; stress > 0 keeps it
        // from being NULL.
        _tmpStress = _cursor.getInt(2);
        _item.setStress(_tmpStress);
        _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HrvData> getWeekHrvData(final long weekStart, final long weekEnd) {
    // Gives one row per date with the lowest and highest positive hrv of that date. Example: a
    // date whose rows hold hrv 40, 0 and 55 loses the 0 to the filter and yields min 40, max 55; a
    // date with only zero hrv produces no row at all.
    final String _sql = "SELECT date, MIN(hrv) as min, MAX(hrv) as max FROM health_data WHERE date BETWEEN ? AND ? AND hrv > 0 GROUP BY date ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, weekStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, weekEnd);
    // Blocking snapshot, released in the finally block below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        // Only date is known here, so device, hrv and time are passed as null and the per-day
        // range goes into the min and max setters.
        final HrvData _item = new HrvData(_tmpDate,null,null,null);
        final Integer _tmpMin;
        if (_cursor.isNull(1)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(1);
        }
        // Column 1 is MIN(hrv) aliased min; it is boxed so it can stay null.
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(2)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(2);
        }
        // Column 2 is MAX(hrv) aliased max, stored alongside min on the same HrvData.
        _item.setMax(_tmpMax);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressData> getMonthStressData(final long monthStart, final long monthEnd) {
    // Same SQL as getWeekStressData; only the parameter names differ, so a month range yields one
    // row per date with stress taken from one row of each date's group.
    final String _sql = "SELECT date, device, stress, time FROM health_data WHERE date BETWEEN ? AND ? AND stress > 0 GROUP BY date ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monthStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, monthEnd);
    // Blocking snapshot of the month's grouped rows.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<StressData> _result = new ArrayList<StressData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressData _item;
        _item = new StressData();
        _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
        _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
        final int _tmpStress;
        _tmpStress = _cursor.getInt(2);
        _item.setStress(_tmpStress);
        _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HrvData> getMonthHrvData(final long monthStart, final long monthEnd) {
    // Same per-date MIN and MAX of positive hrv as getWeekHrvData, over the month bounds; each
    // date with at least one positive reading gives one row.
    final String _sql = "SELECT date, MIN(hrv) as min, MAX(hrv) as max FROM health_data WHERE date BETWEEN ? AND ? AND hrv > 0 GROUP BY date ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, monthStart);
    _argIndex = 2;
    _statement.bindLong(_argIndex, monthEnd);
    // Runs on the caller's thread and releases the statement when done.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        // As in the weekly variant, the item carries only date plus the min and max set below.
        final HrvData _item = new HrvData(_tmpDate,null,null,null);
        final Integer _tmpMin;
        if (_cursor.isNull(1)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(1);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(2)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(2);
        }
        _item.setMax(_tmpMax);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourAvgHr> getAvgHrByHour(final long startMs, final long endMs) {
    // Rounds each time down to a multiple of 3,600,000 ms by integer division, then averages hr
    // within each bucket. Example: time 7,265,000 divided by 3,600,000 gives 2, times 3,600,000
    // gives bucket 7,200,000; readings of 60, 62 and 65 in one bucket average to about 62.33.
    // Hours with no positive hr produce no row rather than a zero row.
    final String _sql = "SELECT (time / 3600000) * 3600000 AS hourStart, AVG(hr) AS avgHr FROM health_data WHERE hr > 0 AND time BETWEEN ? AND ? GROUP BY hourStart ORDER BY hourStart ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMs);
    // Blocking aggregate query; the bucketing happens in SQLite, not in Java.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HourAvgHr> _result = new ArrayList<HourAvgHr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourAvgHr _item;
        _item = new HourAvgHr();
        // hourStart is the bucket start in the same millisecond units as time, read as a long.
        _item.hourStart = _cursor.getLong(0);
        // AVG returns a floating value even for integer hr, so it is read as a float and keeps its
        // fraction.
        _item.avgHr = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourAvgSpo2> getSpo2ByHour(final long startMs, final long endMs) {
    // Same hourly bucketing over bo, ignoring zero readings so they do not pull the average down.
    // Example: 96 and 98 in one hour give 97.0.
    final String _sql = "SELECT (time / 3600000) * 3600000 AS hourStart, AVG(bo) AS avgSpo2 FROM health_data WHERE bo > 0 AND time BETWEEN ? AND ? GROUP BY hourStart ORDER BY hourStart ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMs);
    // Runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HourAvgSpo2> _result = new ArrayList<HourAvgSpo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourAvgSpo2 _item;
        _item = new HourAvgSpo2();
        _item.hourStart = _cursor.getLong(0);
        // The averaged blood-oxygen value keeps its fractional part as a float.
        _item.avgSpo2 = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourAvgHrv> getAvgHrvByHour(final long startMs, final long endMs) {
    // Hourly average of positive hrv using the same floor-to-hour arithmetic on time.
    final String _sql = "SELECT (time / 3600000) * 3600000 AS hourStart, AVG(hrv) AS avgHrv FROM health_data WHERE hrv > 0 AND time BETWEEN ? AND ? GROUP BY hourStart ORDER BY hourStart ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMs);
    // Blocking aggregate.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HourAvgHrv> _result = new ArrayList<HourAvgHrv>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourAvgHrv _item;
        _item = new HourAvgHrv();
        _item.hourStart = _cursor.getLong(0);
        // Float average; an hour with readings 40 and 45 yields 42.5.
        _item.avgHrv = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourAvgTemp> getAvgTempByHour(final long startMs, final long endMs) {
    // Hourly average of positive temp; temp is backtick-quoted as in the other queries.
    final String _sql = "SELECT (time / 3600000) * 3600000 AS hourStart, AVG(`temp`) AS avgTemp FROM health_data WHERE `temp` > 0 AND time BETWEEN ? AND ? GROUP BY hourStart ORDER BY hourStart ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMs);
    // Blocking aggregate query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HourAvgTemp> _result = new ArrayList<HourAvgTemp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourAvgTemp _item;
        _item = new HourAvgTemp();
        _item.hourStart = _cursor.getLong(0);
        // The averaged REAL temperature is narrowed to float.
        _item.avgTemp = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getSOSRecords() {
    // Matches sos equal to exactly 1, so rows whose sos holds any other non-zero value are not
    // returned. Newest first, with no time bound.
    final String _sql = "SELECT * FROM health_data WHERE sos = 1 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking; the full-row mapping below is the same name-resolved thirteen-column read used by
    // the other SELECT * queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      // Builds one HealthDataEntity per matching row, in the DESC time order from the query.
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getHrDataExceedingThreshold(final int threshold, final long sinceMs) {
    // Both comparisons are strict: with threshold 120, a reading of 120 is excluded and 121
    // included, and only rows stamped after sinceMs count, not at it. The extra hr > 0 still drops
    // zero rows when the threshold is negative.
    final String _sql = "SELECT * FROM health_data WHERE hr > ? AND hr > 0 AND time > ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int threshold is bound through bindLong, widening it without changing its value.
    _statement.bindLong(_argIndex, threshold);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // Blocking snapshot, newest first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getHrDataBelowThreshold(final int threshold, final long sinceMs) {
    // hr > 0 matters here: zero means no reading and would otherwise always count as below the
    // threshold. Example with threshold 50: hr 0 is dropped, 49 is returned, 50 is not. Rows must
    // be stamped strictly after sinceMs.
    final String _sql = "SELECT * FROM health_data WHERE hr < ? AND hr > 0 AND time > ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Threshold widened from int to long for binding.
    _statement.bindLong(_argIndex, threshold);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // Runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getBoDataBelowThreshold(final int threshold, final long sinceMs) {
    // Same pattern for blood oxygen: bo strictly below the threshold, but above zero so missing
    // readings are not reported. Example with threshold 90: bo 0 is skipped, 89 is returned, 90 is
    // not.
    final String _sql = "SELECT * FROM health_data WHERE bo < ? AND bo > 0 AND time > ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Threshold bound as a long.
    _statement.bindLong(_argIndex, threshold);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // Blocking snapshot ordered newest first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getStressDataExceedingThreshold(final int threshold,
      final long sinceMs) {
    // Rows whose stress is strictly above the threshold and strictly after sinceMs; for any
    // non-negative threshold the stress > 0 condition adds nothing, while a negative threshold
    // still cannot pull in zero rows.
    final String _sql = "SELECT * FROM health_data WHERE stress > ? AND stress > 0 AND time > ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Int threshold bound through bindLong.
    _statement.bindLong(_argIndex, threshold);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // Runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getTempDataExceedingThreshold(final float threshold,
      final long sinceMs) {
    // temp strictly above a float threshold, excluding zero readings and anything stamped at or
    // before sinceMs.
    final String _sql = "SELECT * FROM health_data WHERE `temp` > ? AND `temp` > 0 AND time > ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The float is widened to double before binding, the same widening the insert adapter applies
    // to stored temp, so a threshold such as 37.5f compares against stored values on equal terms.
    _statement.bindDouble(_argIndex, threshold);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceMs);
    // Blocking snapshot, newest first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getDataByDate(final long dayMillis) {
    // Every row whose date equals dayMillis exactly, oldest first, with no metric filter, so rows
    // where some or all readings are zero come back too.
    final String _sql = "SELECT * FROM health_data WHERE date = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMillis);
    // Runs on the caller's thread and returns full entities.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthDataEntity> getRawSpo2DataForDebug(final long startMs, final long endMs) {
    // Full rows with positive bo in the inclusive time window, oldest first; returns whole
    // entities rather than the four-field Spo2Data of getSpo2DataBetween.
    final String _sql = "SELECT * FROM health_data WHERE bo > 0 AND time BETWEEN ? AND ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMs);
    // Blocking snapshot of the raw rows.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBo = CursorUtil.getColumnIndexOrThrow(_cursor, "bo");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfEnvtp = CursorUtil.getColumnIndexOrThrow(_cursor, "envtp");
      final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
      final int _cursorIndexOfHrv = CursorUtil.getColumnIndexOrThrow(_cursor, "hrv");
      final int _cursorIndexOfSos = CursorUtil.getColumnIndexOrThrow(_cursor, "sos");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfStress = CursorUtil.getColumnIndexOrThrow(_cursor, "stress");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final List<HealthDataEntity> _result = new ArrayList<HealthDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthDataEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpBo;
        _tmpBo = _cursor.getInt(_cursorIndexOfBo);
        final int _tmpCalorie;
        _tmpCalorie = _cursor.getInt(_cursorIndexOfCalorie);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final float _tmpEnvtp;
        _tmpEnvtp = _cursor.getFloat(_cursorIndexOfEnvtp);
        final int _tmpHr;
        _tmpHr = _cursor.getInt(_cursorIndexOfHr);
        final int _tmpHrv;
        _tmpHrv = _cursor.getInt(_cursorIndexOfHrv);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        final long _tmpStep;
        _tmpStep = _cursor.getLong(_cursorIndexOfStep);
        final int _tmpStress;
        _tmpStress = _cursor.getInt(_cursorIndexOfStress);
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
        _item = new HealthDataEntity(_tmpTime,_tmpBo,_tmpCalorie,_tmpDate,_tmpDevice,_tmpDistance,_tmpEnvtp,_tmpHr,_tmpHrv,_tmpSos,_tmpStep,_tmpStress,_tmpTemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRateData> getAllHeartRateDataSync() {
    // Same SQL as getAllHeartRateData but returns one blocking snapshot instead of a LiveData that
    // refreshes.
    final String _sql = "SELECT date, device, hr as heartrate, time FROM health_data WHERE hr > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Must run off the main thread, and not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HeartRateData> _result = new ArrayList<HeartRateData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        final String _tmpDevice;
        if (_cursor.isNull(1)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(1);
        }
        final Integer _tmpHeartrate;
        if (_cursor.isNull(2)) {
          _tmpHeartrate = null;
        } else {
          _tmpHeartrate = _cursor.getInt(2);
        }
        final Long _tmpTime;
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(3);
        }
        // Same positional mapping as the LiveData variant: date, device, heartrate, time.
        final HeartRateData _item = new HeartRateData(_tmpDate,_tmpDevice,_tmpHeartrate,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Spo2Data> getAllSpo2DataSync() {
    // Blocking, unbounded, newest-first list of positive bo readings.
    final String _sql = "SELECT date, device, bo as bo, time FROM health_data WHERE bo > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs once on the caller's thread; the statement is released in the finally block.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Spo2Data> _result = new ArrayList<Spo2Data>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        final String _tmpDevice;
        if (_cursor.isNull(1)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(1);
        }
        final Integer _tmpBo;
        if (_cursor.isNull(2)) {
          _tmpBo = null;
        } else {
          _tmpBo = _cursor.getInt(2);
        }
        final Long _tmpTime;
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(3);
        }
        final Spo2Data _item = new Spo2Data(_tmpDate,_tmpDevice,_tmpBo,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TemperatureData> getAllTemperatureDataSync() {
    // Blocking counterpart of getAllTempData: every positive temp row, newest first.
    final String _sql = "SELECT date, device, `temp`, time FROM health_data WHERE `temp` > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TemperatureData> _result = new ArrayList<TemperatureData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemperatureData _item;
        _item = new TemperatureData();
        _item.setDate(_cursor.isNull(0) ? null : _cursor.getLong(0));
        _item.setDevice(_cursor.isNull(1) ? null : _cursor.getString(1));
        final float _tmpTemp;
        _tmpTemp = _cursor.getFloat(2);
        _item.setTemp(_tmpTemp);
        _item.setTime(_cursor.isNull(3) ? null : _cursor.getLong(3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HrvData> getAllHrvDataSync() {
    // Blocking list of every positive hrv row, newest first, with no time bound.
    final String _sql = "SELECT date, device, hrv, time FROM health_data WHERE hrv > 0 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs once and releases its statement in the finally block.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HrvData> _result = new ArrayList<HrvData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpDate;
        if (_cursor.isNull(0)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(0);
        }
        final String _tmpDevice;
        if (_cursor.isNull(1)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(1);
        }
        final Integer _tmpHrv;
        if (_cursor.isNull(2)) {
          _tmpHrv = null;
        } else {
          _tmpHrv = _cursor.getInt(2);
        }
        final Long _tmpTime;
        if (_cursor.isNull(3)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(3);
        }
        final HrvData _item = new HrvData(_tmpDate,_tmpDevice,_tmpHrv,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DailyActivityAgg> getDayActivityAggMax(final long dayMillis) {
    // Each MAX is taken on its own column, so the three figures can come from different rows.
    // Example: rows with (step 1000, distance 900, calorie 50) and (step 800, distance 1200,
    // calorie 40) give step 1000, distance 1200, calorie 50. Unlike most queries here, zero values
    // are not filtered.
    final String _sql = "SELECT date AS date,MAX(step) AS step, MAX(distance) AS distance, MAX(calorie) AS calorie FROM health_data WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayMillis);
    // Re-computes the day's maxima after every write to health_data.
    return __db.getInvalidationTracker().createLiveData(new String[]{"health_data"}, false, new Callable<DailyActivityAgg>() {
      @Override
      public DailyActivityAgg call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DailyActivityAgg _result;
          // An aggregate with no GROUP BY returns one row even for a day with no records, and that
          // row's columns are then SQL NULL; the getters below read them with no null check.
          if(_cursor.moveToFirst()) {
            _result = new DailyActivityAgg();
            // date comes back from the matching rows, which all share the bound dayMillis.
            _result.date = _cursor.getLong(0);
            _result.step = _cursor.getLong(1);
            _result.distance = _cursor.getInt(2);
            _result.calorie = _cursor.getInt(3);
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

  @Override
  public List<DailyActivityAgg> getDayActivityAggMaxByRange(final long startDay, final long endDay) {
    // Same per-column maxima as getDayActivityAggMax but grouped by date over an inclusive range,
    // ascending; dates with no rows are absent rather than reported as zero.
    final String _sql = "SELECT date AS date, MAX(step) AS step, MAX(distance) AS distance, MAX(calorie) AS calorie FROM health_data WHERE date BETWEEN ? AND ? GROUP BY date ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDay);
    // Blocking snapshot, so it does not refresh when new rows arrive.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DailyActivityAgg> _result = new ArrayList<DailyActivityAgg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyActivityAgg _item;
        _item = new DailyActivityAgg();
        // Columns are read by position in SELECT order: date 0, step 1, distance 2, calorie 3.
        _item.date = _cursor.getLong(0);
        _item.step = _cursor.getLong(1);
        _item.distance = _cursor.getInt(2);
        _item.calorie = _cursor.getInt(3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means none of these queries needs a registered type converter; every column maps
   * directly to a primitive, boxed number or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
