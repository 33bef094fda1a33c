/*
 * Maps DeviceDataEntity objects to and from rows of the DeviceData table through a Room database.
 * The constructor builds three entity adapters (insert, delete by id, full update by id) and four
 * fixed statements, three of which are keyed by Address. The public methods wrap those adapters
 * and statements in transactions or run SELECTs of their own. Every write follows the same order:
 * check for a suspending transaction, acquire the statement, bind, begin, execute, mark the
 * transaction successful, then end it and release the statement in finally. Reads bind the
 * address, run the query through DBUtil and copy columns into new entities, turning SQL NULL into
 * Java null one field at a time. Lookups and single-field edits find a device by Address, while
 * the entity adapters find rows by id.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galletor.library.db.entity.DeviceDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the DeviceData table; every write runs in its own transaction and every read
 * closes its cursor and releases its query in finally, so callers never own either.
 */
public final class DeviceDataDaoImpl implements DeviceDataDao {
    /**
     * Every transaction begin and end in this class goes through this one database, so all
     * adapters and statements below share its transaction state.
     */
    public final RoomDatabase db;
    /**
     * Shared by insertAll and insert, so the nullif rule and the abort-on-conflict behaviour apply
     * to every way a device row is added.
     */
    public final EntityInsertionAdapter<DeviceDataEntity> insertionAdapter;
    /**
     * Used only by delete, and binds only the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<DeviceDataEntity> deletionAdapter;
    /**
     * Used only by update; rewrites all twelve columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<DeviceDataEntity> updateAdapter;
    /**
     * Each shared statement is built from its createQuery text and handed out through acquire and
     * release, so every method below that acquires one must release it on every path.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByAddressStatement;
    public final SharedSQLiteStatement updateNickNameStatement;
    public final SharedSQLiteStatement updateFirmwareRevisionStatement;

    /**
     * Only stores the database and creates the adapter and statement objects; the SQL text of each
     * is supplied through its createQuery.
     */
    public DeviceDataDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DeviceDataEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; any other
                // id is inserted as given, and INSERT OR ABORT fails the insert if that id already
                // exists.
                return "INSERT OR ABORT INTO `DeviceData` (`id`,`Address`,`BleName`,`NickName`,`Sn`,`Model`,`DeviceType`,`DeviceBackground`,`DeviceImage`,`FirmwareRevision`,`InstructionH5`,`InstructionPdf`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DeviceDataEntity entity) {
                // Bind indices 1 to 12 must follow the column order in the INSERT text above;
                // adding a column means updating both together.
                statement.bindLong(1, entity.id);
                // A null string field is bound with bindNull so the column stores SQL NULL;
                // indices 3 to 12 repeat the same check for the other nullable fields.
                if (entity.bleMac == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.bleMac);
                }
                if (entity.bleName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.bleName);
                }
                if (entity.nickName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.nickName);
                }
                if (entity.sn == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.sn);
                }
                if (entity.model == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.model);
                }
                if (entity.deviceType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.deviceType);
                }
                if (entity.deviceBackground == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.deviceBackground);
                }
                if (entity.deviceImage == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.deviceImage);
                }
                if (entity.firmwareRevision == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.firmwareRevision);
                }
                if (entity.instructionH5 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.instructionH5);
                }
                if (entity.instructionPdf == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.instructionPdf);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceDataEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone, so an entity whose id was never stored (for
                // example 0) deletes nothing.
                return "DELETE FROM `DeviceData` WHERE `id` = ?";
            }

            // The DELETE text has exactly one parameter, so only the id is bound and the entity's
            // other fields never affect which row goes.
            @Override
            public void bind(final SupportSQLiteStatement statement, final DeviceDataEntity entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceDataEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is both set and matched, so an entity updates only the row carrying its
                // own id; binding 13 is the WHERE id.
                return "UPDATE OR ABORT `DeviceData` SET `id` = ?,`Address` = ?,`BleName` = ?,`NickName` = ?,`Sn` = ?,`Model` = ?,`DeviceType` = ?,`DeviceBackground` = ?,`DeviceImage` = ?,`FirmwareRevision` = ?,`InstructionH5` = ?,`InstructionPdf` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DeviceDataEntity entity) {
                // Index 1 sets id to the same value index 13 matches on, so the id column never
                // changes through this adapter.
                statement.bindLong(1, entity.id);
                // Null fields are written as NULL here, so an update overwrites every column,
                // including ones the caller left unset, rather than merging with the stored row.
                if (entity.bleMac == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.bleMac);
                }
                if (entity.bleName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.bleName);
                }
                if (entity.nickName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.nickName);
                }
                if (entity.sn == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.sn);
                }
                if (entity.model == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.model);
                }
                if (entity.deviceType == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.deviceType);
                }
                if (entity.deviceBackground == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.deviceBackground);
                }
                if (entity.deviceImage == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.deviceImage);
                }
                if (entity.firmwareRevision == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.firmwareRevision);
                }
                if (entity.instructionH5 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.instructionH5);
                }
                if (entity.instructionPdf == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.instructionPdf);
                }
                // Index 13 feeds the WHERE clause, not a column; dropping it leaves the match
                // parameter unbound.
                statement.bindLong(13, entity.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every device row in one statement; an empty table is not an error.
                return "DELETE FROM DeviceData";
            }
        };
        this.deleteByAddressStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Address is compared with =, so the match is case sensitive and a NULL argument
                // matches no rows, because NULL = NULL is not true in SQL.
                return "DELETE FROM DeviceData WHERE Address=?";
            }
        };
        this.updateNickNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Updates every row with that Address; if none match, nothing changes and no error
                // is raised.
                return "UPDATE DeviceData SET NickName=? WHERE Address=?";
            }
        };
        // Same shape as the nickname statement: parameter 1 is the new FirmwareRevision and
        // parameter 2 the Address to match, and every row with that address changes.
        this.updateFirmwareRevisionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE DeviceData SET FirmwareRevision=? WHERE Address=?";
            }
        };
    }

    /**
     * The whole list is inserted in one transaction, so if one row aborts, none of the list is
     * kept. An empty list commits nothing.
     */
    @Override
    public void insertAll(final List<DeviceDataEntity> list) {
        // Throws if called from inside a suspending transaction, keeping blocking calls off the
        // coroutine transaction thread.
        this.db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only after every row is inserted; if insert throws,
        // endTransaction in finally ends the transaction without success and the whole batch rolls
        // back.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool whether execution fails or not.
        final SupportSQLiteStatement __stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed; the count is not used here.
            __stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(__stmt);
        }
    }

    /**
     * Returns the first row whose Address equals bleMac, or null when none matches; if several
     * rows share the address, only the first the cursor yields is returned.
     */
    @Override
    public DeviceDataEntity getByAddress(final String bleMac) {
        // The argument count 1 must equal the number of ? in the text, since the query object is
        // sized by it before binding.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire("SELECT * FROM DeviceData WHERE Address=?", 1);
        int _argIndex = 1;
        // A null address is bound as NULL, which never matches under =, so the result is then
        // null.
        if (bleMac == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindString(_argIndex, bleMac);
        }
        // The check runs after binding but before the query is issued, so a call from a suspending
        // transaction fails without touching the database.
        this.db.assertNotSuspendingTransaction();
        // The false argument keeps the cursor as the query returns it instead of copying it, and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, __statement, false, null);
        try {
            // Columns are looked up by name because SELECT * gives no fixed order; a missing
            // column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
            final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "BleName");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "NickName");
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "Sn");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceType");
            final int _cursorIndexOfDeviceBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceBackground");
            final int _cursorIndexOfDeviceImage = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceImage");
            final int _cursorIndexOfFirmwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareRevision");
            final int _cursorIndexOfInstructionH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "InstructionH5");
            final int _cursorIndexOfInstructionPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "InstructionPdf");
            final DeviceDataEntity _result;
            // moveToFirst is false on an empty result, which is how a missing address turns into a
            // null return.
            if (_cursor.moveToFirst()) {
                // A fresh entity is filled column by column; each nullable column is tested with
                // isNull first so NULL becomes a null field rather than an empty string.
                _result = new DeviceDataEntity();
                // id is read with getInt, so ids beyond the int range are truncated on read.
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfBleMac)) {
                    _result.bleMac = null;
                } else {
                    _result.bleMac = _cursor.getString(_cursorIndexOfBleMac);
                }
                if (_cursor.isNull(_cursorIndexOfBleName)) {
                    _result.bleName = null;
                } else {
                    _result.bleName = _cursor.getString(_cursorIndexOfBleName);
                }
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _result.nickName = null;
                } else {
                    _result.nickName = _cursor.getString(_cursorIndexOfNickName);
                }
                if (_cursor.isNull(_cursorIndexOfSn)) {
                    _result.sn = null;
                } else {
                    _result.sn = _cursor.getString(_cursorIndexOfSn);
                }
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _result.model = null;
                } else {
                    _result.model = _cursor.getString(_cursorIndexOfModel);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _result.deviceType = null;
                } else {
                    _result.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceBackground)) {
                    _result.deviceBackground = null;
                } else {
                    _result.deviceBackground = _cursor.getString(_cursorIndexOfDeviceBackground);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceImage)) {
                    _result.deviceImage = null;
                } else {
                    _result.deviceImage = _cursor.getString(_cursorIndexOfDeviceImage);
                }
                if (_cursor.isNull(_cursorIndexOfFirmwareRevision)) {
                    _result.firmwareRevision = null;
                } else {
                    _result.firmwareRevision = _cursor.getString(_cursorIndexOfFirmwareRevision);
                }
                if (_cursor.isNull(_cursorIndexOfInstructionH5)) {
                    _result.instructionH5 = null;
                } else {
                    _result.instructionH5 = _cursor.getString(_cursorIndexOfInstructionH5);
                }
                if (_cursor.isNull(_cursorIndexOfInstructionPdf)) {
                    _result.instructionPdf = null;
                } else {
                    _result.instructionPdf = _cursor.getString(_cursorIndexOfInstructionPdf);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    @Override
    public List<DeviceDataEntity> getAll() {
        // Columns are listed explicitly so getAll can read them by fixed position 0 to 11 below;
        // reordering this list requires changing those indices.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire("SELECT `DeviceData`.`id` AS `id`, `DeviceData`.`Address` AS `Address`, `DeviceData`.`BleName` AS `BleName`, `DeviceData`.`NickName` AS `NickName`, `DeviceData`.`Sn` AS `Sn`, `DeviceData`.`Model` AS `Model`, `DeviceData`.`DeviceType` AS `DeviceType`, `DeviceData`.`DeviceBackground` AS `DeviceBackground`, `DeviceData`.`DeviceImage` AS `DeviceImage`, `DeviceData`.`FirmwareRevision` AS `FirmwareRevision`, `DeviceData`.`InstructionH5` AS `InstructionH5`, `DeviceData`.`InstructionPdf` AS `InstructionPdf` FROM DeviceData", 0);
        this.db.assertNotSuspendingTransaction();
        // Issued after the suspension check like every read here; a failure in the loop still
        // reaches the finally that closes the cursor.
        final Cursor _cursor = DBUtil.query(this.db, __statement, false, null);
        try {
            // Sized from the row count up front; an empty table yields an empty list, never null.
            final List<DeviceDataEntity> _result = new ArrayList<DeviceDataEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and not
            // at all when the table is empty.
            while (_cursor.moveToNext()) {
                final DeviceDataEntity _item;
                _item = new DeviceDataEntity();
                // Positions here match the aliased column order in the query, not the table's
                // declared order.
                _item.id = _cursor.getInt(0);
                if (_cursor.isNull(1)) {
                    _item.bleMac = null;
                } else {
                    _item.bleMac = _cursor.getString(1);
                }
                if (_cursor.isNull(2)) {
                    _item.bleName = null;
                } else {
                    _item.bleName = _cursor.getString(2);
                }
                if (_cursor.isNull(3)) {
                    _item.nickName = null;
                } else {
                    _item.nickName = _cursor.getString(3);
                }
                if (_cursor.isNull(4)) {
                    _item.sn = null;
                } else {
                    _item.sn = _cursor.getString(4);
                }
                if (_cursor.isNull(5)) {
                    _item.model = null;
                } else {
                    _item.model = _cursor.getString(5);
                }
                if (_cursor.isNull(6)) {
                    _item.deviceType = null;
                } else {
                    _item.deviceType = _cursor.getString(6);
                }
                if (_cursor.isNull(7)) {
                    _item.deviceBackground = null;
                } else {
                    _item.deviceBackground = _cursor.getString(7);
                }
                if (_cursor.isNull(8)) {
                    _item.deviceImage = null;
                } else {
                    _item.deviceImage = _cursor.getString(8);
                }
                if (_cursor.isNull(9)) {
                    _item.firmwareRevision = null;
                } else {
                    _item.firmwareRevision = _cursor.getString(9);
                }
                if (_cursor.isNull(10)) {
                    _item.instructionH5 = null;
                } else {
                    _item.instructionH5 = _cursor.getString(10);
                }
                if (_cursor.isNull(11)) {
                    _item.instructionPdf = null;
                } else {
                    _item.instructionPdf = _cursor.getString(11);
                }
                // Rows are added in the order the cursor yields them; the query has no ORDER BY,
                // so no particular order is promised.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Deletes every row with the given address inside a transaction; a null address deletes
     * nothing.
     */
    @Override
    public void deleteByAddress(final String bleMac) {
        this.db.assertNotSuspendingTransaction();
        // The address is bound before beginTransaction, so the transaction only spans the execute
        // step.
        final SupportSQLiteStatement __stmt = this.deleteByAddressStatement.acquire();
        int _argIndex = 1;
        if (bleMac == null) {
            __stmt.bindNull(_argIndex);
        } else {
            __stmt.bindString(_argIndex, bleMac);
        }
        this.db.beginTransaction();
        try {
            // Deleting an address that has no rows removes nothing and the transaction still
            // commits.
            __stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteByAddressStatement.release(__stmt);
        }
    }

    @Override
    public String getInstructionPdf(final String mac) {
        // The column is written instructionPdf here but InstructionPdf elsewhere; SQLite column
        // names ignore case, so both resolve to the same column.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire("SELECT instructionPdf FROM DeviceData WHERE Address=?", 1);
        int _argIndex = 1;
        if (mac == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindString(_argIndex, mac);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, __statement, false, null);
        try {
            final String _result;
            // Null is returned both when no row matches and when the stored value is NULL; callers
            // cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                // The SELECT names one column, so position 0 is always that column and no name
                // lookup is needed.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    @Override
    public String getDeviceType(final String mac) {
        // Same single-column pattern as getInstructionPdf; if several rows share the Address, only
        // the first the cursor yields is read.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire("SELECT DeviceType FROM DeviceData WHERE Address=?", 1);
        int _argIndex = 1;
        if (mac == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindString(_argIndex, mac);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, __statement, false, null);
        try {
            final String _result;
            // As with getInstructionPdf, a missing device and a NULL DeviceType both give null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Parameter 1 is the new value and parameter 2 the address, matching the SET then WHERE order
     * of the SQL; swapping the arguments would write the address into FirmwareRevision.
     */
    @Override
    public void updateFirmwareRevision(final String firmwareRevision, final String mac) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement __stmt = this.updateFirmwareRevisionStatement.acquire();
        int _argIndex = 1;
        // A null firmwareRevision clears the column to NULL rather than leaving it as it was.
        if (firmwareRevision == null) {
            __stmt.bindNull(_argIndex);
        } else {
            __stmt.bindString(_argIndex, firmwareRevision);
        }
        // Index 2 is the WHERE Address parameter; a null mac binds NULL, which matches no row, so
        // the call then changes nothing and still commits.
        _argIndex = 2;
        if (mac == null) {
            __stmt.bindNull(_argIndex);
        } else {
            __stmt.bindString(_argIndex, mac);
        }
        this.db.beginTransaction();
        try {
            __stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateFirmwareRevisionStatement.release(__stmt);
        }
    }

    @Override
    public void updateNickName(final String nickName, final String mac) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement __stmt = this.updateNickNameStatement.acquire();
        int _argIndex = 1;
        // A null nickName is stored as NULL, clearing any previous nickname.
        if (nickName == null) {
            __stmt.bindNull(_argIndex);
        } else {
            __stmt.bindString(_argIndex, nickName);
        }
        // Index 2 carries the address; as with updateFirmwareRevision, every row with that Address
        // gets the new nickname, and an unknown address changes nothing.
        _argIndex = 2;
        if (mac == null) {
            __stmt.bindNull(_argIndex);
        } else {
            __stmt.bindString(_argIndex, mac);
        }
        this.db.beginTransaction();
        try {
            __stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateNickNameStatement.release(__stmt);
        }
    }

    /**
     * All given entities go in one transaction, so if any insert aborts, the whole call is rolled
     * back.
     */
    @Override
    public void insert(final DeviceDataEntity... devices) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Same adapter as insertAll, fed from the varargs array; an empty array inserts
            // nothing and commits an empty transaction.
            this.insertionAdapter.insert(devices);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final DeviceDataEntity... devices) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Each entity is matched by its id; entities whose id has no row are skipped without
            // error.
            this.updateAdapter.handleMultiple(devices);
            // Each entity becomes one UPDATE with its own bindings; all of them commit or roll
            // back together.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final DeviceDataEntity... devices) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Deletion is by id only; other fields of the passed entities are ignored.
            this.deletionAdapter.handleMultiple(devices);
            // All entities are removed in one transaction, so an exception partway through keeps
            // every row that was passed.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * No type converters are needed because every column is a plain string or integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
