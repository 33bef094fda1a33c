/*
 * Reads and writes rows of `CustomTable` for the CustomEntity model through a RoomDatabase,
 * implementing CustomEntityDao. The constructor builds one insertion adapter, two delete/update
 * adapters and five reusable shared statements, all tied to the same database. Each write method
 * binds its arguments and runs inside a database transaction, and every method releases what it
 * borrowed. Entity fields map onto columns by position: id goes to `Sid`, bleMac to `Address` and
 * mouthType to `Num`. FeedBackConverter turns feedBack to and from the text stored in `FeedBack`.
 * Most statements pick rows by the `Address`/`Sid` pair, while whole-entity delete and update
 * match on `_id`.
 */
package app.dao;

import android.database.Cursor;

import com.galletor.library.db.entity.CustomEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.galletor.library.db.converter.FeedBackConverter;

public final class CustomEntityDaoImpl implements CustomEntityDao {
  /**
   * Database that every adapter and statement below is bound to; its transactions wrap each write
   * and its query helpers run the reads.
   */
  public final RoomDatabase __db;

  /**
   * Runs the INSERT OR ABORT statement defined in the constructor; insertAll and insert both go
   * through it.
   */
  public final EntityInsertionAdapter<CustomEntity> __insertionAdapterOfCustomEntity;

  public final EntityDeletionOrUpdateAdapter<CustomEntity> __deletionAdapterOfCustomEntity;

  public final EntityDeletionOrUpdateAdapter<CustomEntity> __updateAdapterOfCustomEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement out again
   * through acquire(), so every acquire must be paired with release() in a finally block, as the
   * methods below do.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAddress;

  public final SharedSQLiteStatement __preparedStmtOfUpdateStartTime;

  public final SharedSQLiteStatement __preparedStmtOfResetStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFeedBack;

  public CustomEntityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEntity = new EntityInsertionAdapter<CustomEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here is the parameter order bind() must follow. nullif(?, 0) turns an
        // `_id` of 0 into NULL, so an entity whose _id is 0 is written with a NULL key instead of
        // 0. OR ABORT makes a constraint conflict throw and abort the statement.
        return "INSERT OR ABORT INTO `CustomTable` (`_id`,`Sid`,`Address`,`ProgramId`,`Title`,`Num`,`StartTime`,`MouthHabit`,`MeiBai`,`FeedBack`,`Period`,`Finish`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEntity value) {
        // Positions 1 to 13 follow the column list in createQuery(). Nullable String fields are
        // bound as NULL rather than passed to bindString, which does not accept null.
        stmt.bindLong(1, value._id);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.bleMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bleMac);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.mouthType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mouthType);
        }
        if (value.startTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.startTime);
        }
        if (value.mouthHabit == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mouthHabit);
        }
        if (value.meiBai == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.meiBai);
        }
        // feedBack is stored as the text FeedBackConverter produces; a null result from the
        // converter is stored as SQL NULL.
        final String _tmp = FeedBackConverter.toDatabase(value.feedBack);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.period);
        stmt.bindLong(12, value.finish);
        stmt.bindLong(13, value.status);
      }
    };
    this.__deletionAdapterOfCustomEntity = new EntityDeletionOrUpdateAdapter<CustomEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on `_id` alone, so only the key of each passed entity matters; an
        // entity with no matching row deletes nothing.
        return "DELETE FROM `CustomTable` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEntity value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfCustomEntity = new EntityDeletionOrUpdateAdapter<CustomEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including `_id`, of the row whose `_id` equals the entity's, so
        // bind() supplies `_id` twice, as the 1st and the 14th parameter.
        return "UPDATE OR ABORT `CustomTable` SET `_id` = ?,`Sid` = ?,`Address` = ?,`ProgramId` = ?,`Title` = ?,`Num` = ?,`StartTime` = ?,`MouthHabit` = ?,`MeiBai` = ?,`FeedBack` = ?,`Period` = ?,`Finish` = ?,`Status` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEntity value) {
        stmt.bindLong(1, value._id);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.bleMac == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bleMac);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.mouthType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mouthType);
        }
        if (value.startTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.startTime);
        }
        if (value.mouthHabit == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mouthHabit);
        }
        if (value.meiBai == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.meiBai);
        }
        final String _tmp = FeedBackConverter.toDatabase(value.feedBack);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.period);
        stmt.bindLong(12, value.finish);
        stmt.bindLong(13, value.status);
        // The 14th parameter is the WHERE key and holds the same _id as position 1, so the key is
        // rewritten to its own value.
        stmt.bindLong(14, value._id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table, with no condition.
        final String _query = "DELETE FROM CustomTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both Address and Sid match; a NULL argument compares as
        // unknown in SQL, so it matches no row.
        final String _query = "DELETE FROM CustomTable WHERE Address=? AND Sid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets Status to 1 together with the new StartTime for the matching row, so that row sorts
        // first in getByAddress, which orders by Status descending.
        final String _query = "UPDATE CustomTable SET Status=1,StartTime=? WHERE Address=? AND Sid=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears Status on every other row under the same Address. With rows s1, s2 and s3 under
        // address A, resetStatus(A, s2) sets s1 and s3 to 0 and leaves s2 untouched. A NULL Sid
        // argument makes `Sid!=?` unknown for every row, so nothing changes.
        final String _query = "UPDATE CustomTable SET Status=0 WHERE Address=? AND Sid!=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFeedBack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As in updateStartTime, this writes FeedBack only to the row matching both Address and
        // Sid.
        final String _query = "UPDATE CustomTable SET FeedBack=? WHERE Address=? AND Sid=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO reports no type converter classes as required;
   * FeedBackConverter is called through its static methods.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CustomEntity> customs) {
    // Throws when the current thread is inside a suspending transaction, where these blocking
    // calls are not meant to run.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call, so none of them is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomEntity.insert(customs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CustomEntity> getByAddress(final String address) {
    // Rows with Status 1 (set by updateStartTime) come before rows with Status 0 (set by
    // resetStatus); the query sets no order among rows with equal Status.
    final String _sql = "SELECT * FROM CustomTable WHERE Address=? ORDER BY Status DESC";
    // Borrows a pooled query object with room for one argument; release() in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; the cursor is closed in the finally block even when a
    // column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws if
      // the result lacks any of these columns, so a schema mismatch fails here instead of
      // producing wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgramId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      // The `Num` column is read into mouthType and `Sid` into id, matching the positions used
      // when writing.
      final int _cursorIndexOfMouthType = CursorUtil.getColumnIndexOrThrow(_cursor, "Num");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfMouthHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "MouthHabit");
      final int _cursorIndexOfMeiBai = CursorUtil.getColumnIndexOrThrow(_cursor, "MeiBai");
      final int _cursorIndexOfFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedBack");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Sized from the row count; an address with no rows yields an empty list, never null.
      final List<CustomEntity> _result = new ArrayList<CustomEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomEntity _item;
        _item = new CustomEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _item.bleMac = null;
        } else {
          _item.bleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _item.programId = null;
        } else {
          _item.programId = _cursor.getString(_cursorIndexOfProgramId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMouthType)) {
          _item.mouthType = null;
        } else {
          _item.mouthType = _cursor.getString(_cursorIndexOfMouthType);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfMouthHabit)) {
          _item.mouthHabit = null;
        } else {
          _item.mouthHabit = _cursor.getString(_cursorIndexOfMouthHabit);
        }
        if (_cursor.isNull(_cursorIndexOfMeiBai)) {
          _item.meiBai = null;
        } else {
          _item.meiBai = _cursor.getString(_cursorIndexOfMeiBai);
        }
        // The FeedBack text, or null when the column is NULL, goes through
        // FeedBackConverter.fromDatabase, so the converter decides what a NULL column becomes.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFeedBack)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFeedBack);
        }
        _item.feedBack = FeedBackConverter.fromDatabase(_tmp);
        _item.period = _cursor.getInt(_cursorIndexOfPeriod);
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByAddressAndSid(final String address, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddress.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAddress.release(_stmt);
    }
  }

  @Override
  public void delete(final CustomEntity... customs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the `_id`-keyed DELETE once per entity. All of them share this
      // transaction, so a failure on one undoes the deletes already done.
      __deletionAdapterOfCustomEntity.handleMultiple(customs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CustomEntity... customs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the same all-or-nothing batch as insertAll, but for a varargs array; an empty
      // array inserts nothing and still commits.
      __insertionAdapterOfCustomEntity.insert(customs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomEntity... customs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its own `_id`; an entity whose key is not in the table
      // changes nothing and raises no error.
      __updateAdapterOfCustomEntity.handleMultiple(customs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The method takes (address, id, time) but the SQL needs them in a different order, so time is
   * bound first at position 1, then address and Sid at 2 and 3. Calling resetStatus(a, s) and then
   * updateStartTime(a, s, t) leaves s as the only row under a with Status 1.
   */
  @Override
  public void updateStartTime(final String address, final String id, final String time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartTime.acquire();
    int _argIndex = 1;
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStartTime.release(_stmt);
    }
  }

  /**
   * Returns one entity matching both Address and Sid, or null.
   */
  @Override
  public CustomEntity getByAddressAndSid(final String address, final String id) {
    final String _sql = "SELECT * FROM CustomTable WHERE Address=? AND Sid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgramId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfMouthType = CursorUtil.getColumnIndexOrThrow(_cursor, "Num");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
      final int _cursorIndexOfMouthHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "MouthHabit");
      final int _cursorIndexOfMeiBai = CursorUtil.getColumnIndexOrThrow(_cursor, "MeiBai");
      final int _cursorIndexOfFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedBack");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "Finish");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final CustomEntity _result;
      // Only moveToFirst is used, so if several rows match, only the first is returned; with no
      // match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new CustomEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId_1);
        }
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _result.bleMac = null;
        } else {
          _result.bleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _result.programId = null;
        } else {
          _result.programId = _cursor.getString(_cursorIndexOfProgramId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMouthType)) {
          _result.mouthType = null;
        } else {
          _result.mouthType = _cursor.getString(_cursorIndexOfMouthType);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.startTime = null;
        } else {
          _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfMouthHabit)) {
          _result.mouthHabit = null;
        } else {
          _result.mouthHabit = _cursor.getString(_cursorIndexOfMouthHabit);
        }
        if (_cursor.isNull(_cursorIndexOfMeiBai)) {
          _result.meiBai = null;
        } else {
          _result.meiBai = _cursor.getString(_cursorIndexOfMeiBai);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFeedBack)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFeedBack);
        }
        _result.feedBack = FeedBackConverter.fromDatabase(_tmp);
        _result.period = _cursor.getInt(_cursorIndexOfPeriod);
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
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
   * Binds address and then id for `Address=? AND Sid!=?`; the statement's definition shows which
   * rows change.
   */
  @Override
  public void resetStatus(final String address, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStatus.acquire();
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetStatus.release(_stmt);
    }
  }

  /**
   * feedBack is bound first because `FeedBack=?` comes before the WHERE clause. The string is
   * stored as given, without the FeedBackConverter step that insert and update use, so reads later
   * return whatever FeedBackConverter.fromDatabase makes of this raw text.
   */
  @Override
  public void updateFeedBack(final String address, final String id, final String feedBack) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedBack.acquire();
    int _argIndex = 1;
    if (feedBack == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, feedBack);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFeedBack.release(_stmt);
    }
  }
}
