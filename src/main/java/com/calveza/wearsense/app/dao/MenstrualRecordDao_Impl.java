/*
 * Stores and reads rows of the menstrual_record table through a Room database, implementing
 * MenstrualRecordDao. Inserts go through an INSERT OR REPLACE adapter, and the delete and update
 * methods reuse four shared statements: each is acquired, bound, run inside a transaction and then
 * released. Reads acquire a RoomSQLiteQuery, bind it, run it with DBUtil.query, copy each cursor
 * row into a MenstrualRecordEntity column by column, and then close the cursor and release the
 * query. Dates are bound and stored as strings, so every comparison and ORDER BY on startDate or
 * endDate in SQL uses text order, not calendar order.
 */
package com.calveza.wearsense.app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MenstrualRecordDao_Impl implements MenstrualRecordDao {
   /**
    * The database every statement and query runs on. Each public method checks
    * assertNotSuspendingTransaction against it before it reads or writes.
    */
   private final RoomDatabase __db;
   /**
    * Writes a whole entity with INSERT OR REPLACE, so a row that clashes on a key constraint is
    * replaced rather than making the insert fail.
    */
   private final EntityInsertionAdapter __insertionAdapterOfMenstrualRecordEntity;
   /**
    * Reusable statement that deletes every row of one user whose isPredicted column is 0.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllPredictedRecords;
   /**
    * Reusable statement like the one above that also requires startDate to be strictly greater
    * than the bound string, as text.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeletePredictedRecordsAfter;
   /**
    * Reusable statement that deletes the rows of one user whose startDate equals the bound string
    * exactly.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteByStartDate;
   /**
    * Reusable statement that sets endDate and updateTime on the rows that match both userId and
    * startDate.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateEndDate;

   /**
    * Builds the insertion adapter and the four shared statements once, so each call reuses a
    * statement instead of building its SQL again.
    */
   public MenstrualRecordDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMenstrualRecordEntity = new EntityInsertionAdapter<MenstrualRecordEntity>(__db) {
         public String createQuery() {
            return "INSERT OR REPLACE INTO `menstrual_record` (`id`,`userId`,`startDate`,`endDate`,`isPredicted`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
         }

         // Binds placeholders 1 to 7 in the order of the column list in createQuery. Boxed fields
         // that are null are bound as SQL NULL. isPredicted, createTime and updateTime are bound
         // as numbers with no null check.
         public void bind(SupportSQLiteStatement statement, MenstrualRecordEntity entity) {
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

            if (entity.startDate == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.startDate);
            }

            if (entity.endDate == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.endDate);
            }

            statement.bindLong(5, (long)entity.isPredicted);
            statement.bindLong(6, entity.createTime);
            statement.bindLong(7, entity.updateTime);
         }
      };
      this.__preparedStmtOfDeleteAllPredictedRecords = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM menstrual_record WHERE userId = ? AND isPredicted = 0";
         }
      };
      this.__preparedStmtOfDeletePredictedRecordsAfter = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM menstrual_record WHERE userId = ? AND isPredicted = 0 AND startDate > ?";
         }
      };
      this.__preparedStmtOfDeleteByStartDate = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM menstrual_record WHERE userId = ? AND startDate = ?";
         }
      };
      this.__preparedStmtOfUpdateEndDate = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE menstrual_record SET endDate = ?, updateTime = ? WHERE userId = ? AND startDate = ?";
         }
      };
   }

   /**
    * Returns an empty list because every column maps straight to a SQLite integer or text value,
    * so no type converter is involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Runs the insert in its own transaction and returns the row id from insertAndReturnId.
    * setTransactionSuccessful comes before endTransaction so the write is committed. If the insert
    * throws, endTransaction runs without that mark, the transaction is rolled back and the
    * exception reaches the caller.
    */
   public long insert(MenstrualRecordEntity record) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long insertedId;
      try {
         long _result = this.__insertionAdapterOfMenstrualRecordEntity.insertAndReturnId(record);
         this.__db.setTransactionSuccessful();
         insertedId = _result;
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   /**
    * Binding a null userId or startDate gives "= NULL" in the WHERE clause. That is never true in
    * SQL, so such a call deletes nothing.
    */
   public void deleteByStartDate(Long userId, String startDate) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByStartDate.acquire();
      if (userId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, userId);
      }

      if (startDate == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, startDate);
      }

      // The outer finally hands the statement back to its SharedSQLiteStatement even when the
      // transaction throws, so a later acquire can reuse it.
      try {
         this.__db.beginTransaction();

         try {
            // The count of affected rows is ignored, so a call that matches no rows finishes
            // quietly.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteByStartDate.release(_stmt);
      }

   }

   /**
    * The comparison is strict and by text, so a row whose startDate equals the argument is kept.
    * Text order only matches date order when the strings share a fixed-width, zero-padded layout.
    * For example "9" sorts after "10" because "9" is greater than "1".
    */
   public void deletePredictedRecordsAfter(Long userId, String startDate) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePredictedRecordsAfter.acquire();
      if (userId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, userId);
      }

      if (startDate == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, startDate);
      }

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeletePredictedRecordsAfter.release(_stmt);
      }

   }

   /**
    * Only userId is bound. Every row of that user with isPredicted = 0 is removed, whatever its
    * dates.
    */
   public void deleteAllPredictedRecords(Long userId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllPredictedRecords.acquire();
      if (userId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindLong(1, userId);
      }

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllPredictedRecords.release(_stmt);
      }

   }

   /**
    * Parameters are bound in placeholder order, not argument order: endDate to 1, updateTime to 2,
    * userId to 3 and startDate to 4. A null endDate clears the stored end date. A null userId or
    * startDate matches no row.
    */
   public void updateEndDate(Long userId, String startDate, String endDate, long updateTime) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateEndDate.acquire();
      if (endDate == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, endDate);
      }

      _stmt.bindLong(2, updateTime);
      if (userId == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindLong(3, userId);
      }

      if (startDate == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, startDate);
      }

      try {
         this.__db.beginTransaction();

         try {
            // Updates every row that matches. If no row has that start date, nothing changes and
            // no error is raised.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateEndDate.release(_stmt);
      }

   }

   /**
    * Returns null when no row matches. Because of LIMIT 1, only one row comes back even when
    * several rows share the same userId and startDate.
    */
   public MenstrualRecordEntity getCycleByStartDate(Long userId, String startDate) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menstrual_record WHERE userId = ? AND startDate = ? LIMIT 1", 2);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, userId);
      }

      if (startDate == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, startDate);
      }

      this.__db.assertNotSuspendingTransaction();
      // Runs the query without copying the cursor and without a cancellation signal. The cursor
      // stays open until the finally block below.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      MenstrualRecordEntity entity;
      try {
         // Column indexes are looked up by name once, before any row is read. If a column is
         // missing, getColumnIndexOrThrow throws, and the finally block still closes the cursor.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
         int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         // Stays null unless moveToFirst finds a row, which is what the method returns when
         // nothing matches.
         MenstrualRecordEntity _result = null;
         if (_cursor.moveToFirst()) {
            _result = new MenstrualRecordEntity();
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

            if (_cursor.isNull(_cursorIndexOfStartDate)) {
               _result.startDate = null;
            } else {
               _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }

            if (_cursor.isNull(_cursorIndexOfEndDate)) {
               _result.endDate = null;
            } else {
               _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }

            // isPredicted, createTime and updateTime are read without an isNull check because the
            // entity keeps them as primitives.
            _result.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
         }

         entity = _result;
      } finally {
         _cursor.close();
         // Returns the RoomSQLiteQuery to its shared pool. The query must not be used after this.
         _statement.release();
      }

      return entity;
   }

   /**
    * BETWEEN includes both ends and compares text, so a date equal to startDate or endDate counts
    * as inside. A row with a NULL endDate never matches, because BETWEEN against NULL is not true.
    */
   public MenstrualRecordEntity getCycleContainingDate(Long userId, String date) {
      // The query has no ORDER BY, so SQL does not say which row LIMIT 1 picks when several ranges
      // hold the date.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menstrual_record WHERE userId = ? AND ? BETWEEN startDate AND endDate LIMIT 1", 2);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, userId);
      }

      if (date == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, date);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      MenstrualRecordEntity entity;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
         int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         MenstrualRecordEntity _result = null;
         if (_cursor.moveToFirst()) {
            _result = new MenstrualRecordEntity();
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

            if (_cursor.isNull(_cursorIndexOfStartDate)) {
               _result.startDate = null;
            } else {
               _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }

            if (_cursor.isNull(_cursorIndexOfEndDate)) {
               _result.endDate = null;
            } else {
               _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }

            _result.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
            _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
         }

         entity = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return entity;
   }

   /**
    * Returns the rows of every user in no set order. An empty table gives an empty list, not null.
    */
   public List<MenstrualRecordEntity> getAll() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menstrual_record", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      ArrayList records;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
         int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         // The list is sized from the cursor's row count so that adding each row does not resize
         // it.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // moveToNext starts before the first row, so the first call moves to row one, and the
         // loop ends when no rows are left.
         while (_cursor.moveToNext()) {
            MenstrualRecordEntity _item = new MenstrualRecordEntity();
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

            if (_cursor.isNull(_cursorIndexOfStartDate)) {
               _item.startDate = null;
            } else {
               _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }

            if (_cursor.isNull(_cursorIndexOfEndDate)) {
               _item.endDate = null;
            } else {
               _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }

            _item.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
         }

         records = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return records;
   }

   /**
    * Sorts by startDate as text, descending, so the last start in text order comes first.
    */
   public List<MenstrualRecordEntity> getRecordsByUserId(Long userId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menstrual_record WHERE userId = ? ORDER BY startDate DESC", 1);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, userId);
      }

      this.__db.assertNotSuspendingTransaction();
      // A null userId binds NULL, and "userId = NULL" matches nothing, so the result is an empty
      // list.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      ArrayList records;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
         int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         ArrayList _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            MenstrualRecordEntity _item = new MenstrualRecordEntity();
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

            if (_cursor.isNull(_cursorIndexOfStartDate)) {
               _item.startDate = null;
            } else {
               _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }

            if (_cursor.isNull(_cursorIndexOfEndDate)) {
               _item.endDate = null;
            } else {
               _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }

            _item.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
         }

         records = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return records;
   }

   /**
    * Keeps only rows of the user whose isPredicted column is 1 and sorts them by startDate as
    * text, ascending.
    */
   public List<MenstrualRecordEntity> getUserInputRecords(Long userId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menstrual_record WHERE userId = ? AND isPredicted = 1 ORDER BY startDate ASC", 1);
      if (userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, userId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      ArrayList records;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfIsPredicted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPredicted");
         int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
         int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
         // Starts empty and gets one entity per matching row, so no match gives an empty list,
         // never null.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            MenstrualRecordEntity _item = new MenstrualRecordEntity();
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

            if (_cursor.isNull(_cursorIndexOfStartDate)) {
               _item.startDate = null;
            } else {
               _item.startDate = _cursor.getString(_cursorIndexOfStartDate);
            }

            if (_cursor.isNull(_cursorIndexOfEndDate)) {
               _item.endDate = null;
            } else {
               _item.endDate = _cursor.getString(_cursorIndexOfEndDate);
            }

            _item.isPredicted = _cursor.getInt(_cursorIndexOfIsPredicted);
            _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.add(_item);
         }

         records = _result;
      } finally {
         // The cursor is closed and the query released in the finally block, even if reading a row
         // throws.
         _cursor.close();
         _statement.release();
      }

      return records;
   }
}
