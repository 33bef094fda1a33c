/*
 * Implements ProgramDao over a RoomDatabase, mapping ProgramEntity objects to rows of ProgramTable
 * and back. The constructor builds five reusable statement holders: insert, delete, update,
 * delete-all and delete-by-ProgramId. Each write method runs one of them inside its own
 * transaction, so a batch either commits whole or rolls back. The two read methods run a one-shot
 * RoomSQLiteQuery and copy each cursor row into a new ProgramEntity field by field. They close the
 * cursor and release the query in finally. Steps is the only non-scalar field, and it passes
 * through StepsConverter as a single string on both the write and the read paths.
 */
package app.dao;

import android.database.Cursor;

import com.galletor.library.db.converter.StepsConverter;
import com.galletor.library.db.entity.ProgramEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class ProgramDaoImpl implements ProgramDao {
    /**
     * Database that every adapter and statement below compiles against and whose transactions the
     * write methods open.
     */
    public final RoomDatabase database;

    /**
     * Writes one row per entity with INSERT OR ABORT; shared by insert and insertAll.
     */
    public final EntityInsertionAdapter<ProgramEntity> insertAdapter;

    /**
     * Deletes by the primary key _id alone; the entity's other fields are never read.
     */
    public final EntityDeletionOrUpdateAdapter<ProgramEntity> deleteAdapter;

    /**
     * Rewrites every column of the row whose _id equals the entity's _id.
     */
    public final EntityDeletionOrUpdateAdapter<ProgramEntity> updateAdapter;

    /**
     * Compiled once and reused across deleteAll calls through acquire and release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Holds one ProgramId placeholder, bound fresh on each deleteByProgramId call.
     */
    public final SharedSQLiteStatement deleteByProgramIdStatement;

    public ProgramDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ProgramEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, so 0 is never written literally as the
                // key, while any nonzero _id is inserted as given. OR ABORT makes a constraint
                // conflict throw, which ends the surrounding transaction without a commit.
                return "INSERT OR ABORT INTO `ProgramTable` (`_id`,`pNum`,`InverterCycle`,`InverterGear`,`ProgramId`,`Title`,`Summary`,`Tip`,`Suggest`,`Details`,`DeviceType`,`CategoryId`,`TotalTime`,`Steps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                          final ProgramEntity value) {
                // Placeholder order must match the column list in createQuery(): 1 is _id through
                // 14 is Steps. Adding or reordering a column means changing both places together.
                stmt.bindLong(1, value._id);
                // Entity fields map to columns under different names: num to pNum, id to ProgramId
                // and, further down, times to TotalTime.
                stmt.bindLong(2, value.num);
                stmt.bindLong(3, value.inverterCycle);
                stmt.bindLong(4, value.inverterGear);
                // bindString rejects null, so each nullable string takes a bindNull branch that
                // stores SQL NULL.
                if (value.id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.title);
                }
                if (value.summary == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.summary);
                }
                if (value.tip == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.tip);
                }
                if (value.suggest == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.suggest);
                }
                if (value.details == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.details);
                }
                if (value.deviceType == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.deviceType);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.categoryId);
                }
                stmt.bindLong(13, value.times);
                // Steps is serialized into one text column, and a null result from the converter
                // is stored as SQL NULL.
                final String _tmp = StepsConverter.fromSteps(value.steps);
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ProgramEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ProgramTable` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProgramEntity value) {
                stmt.bindLong(1, value._id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProgramEntity>(database) {
            @Override
            public String createQuery() {
                // An entity whose _id matches no row updates nothing, and the statement raises no
                // error.
                return "UPDATE OR ABORT `ProgramTable` SET `_id` = ?,`pNum` = ?,`InverterCycle` = ?,`InverterGear` = ?,`ProgramId` = ?,`Title` = ?,`Summary` = ?,`Tip` = ?,`Suggest` = ?,`Details` = ?,`DeviceType` = ?,`CategoryId` = ?,`TotalTime` = ?,`Steps` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                          final ProgramEntity value) {
                // Positions 1 to 14 follow the SET order, which is the same column order the
                // insert adapter uses.
                stmt.bindLong(1, value._id);
                stmt.bindLong(2, value.num);
                stmt.bindLong(3, value.inverterCycle);
                stmt.bindLong(4, value.inverterGear);
                if (value.id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.title);
                }
                if (value.summary == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.summary);
                }
                if (value.tip == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.tip);
                }
                if (value.suggest == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.suggest);
                }
                if (value.details == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.details);
                }
                if (value.deviceType == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.deviceType);
                }
                if (value.categoryId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.categoryId);
                }
                stmt.bindLong(13, value.times);
                final String _tmp = StepsConverter.fromSteps(value.steps);
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }
                // Placeholder 15 is the WHERE _id. It gets the same value as position 1, so the
                // row's key is written back unchanged.
                stmt.bindLong(15, value._id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so this empties ProgramTable entirely.
                final String _query = "DELETE FROM ProgramTable";
                return _query;
            }
        };
        this.deleteByProgramIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on ProgramId rather than _id, so every row sharing the value is removed.
                final String _query = "DELETE FROM ProgramTable WHERE ProgramId=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ProgramEntity... entities) {
        // Fails fast if called from inside a suspending (coroutine) transaction, where this
        // blocking call must not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped, and endTransaction rolls back the rows already inserted in this call.
        try {
            this.insertAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final ProgramEntity... entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once per entity, and its affected-row count is
            // discarded, so entities with no matching row pass silently.
            this.updateAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final ProgramEntity... entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same per-entity loop as update, and deleting an already absent _id is a no-op.
            this.deleteAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByProgramId(final String programId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByProgramIdStatement.acquire();
        // A null id is bound as NULL. ProgramId=NULL is never true in SQL, so that call deletes
        // nothing.
        if (programId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, programId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByProgramIdStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<ProgramEntity> programEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same rule as insert: a failure on any list element rolls back the whole list.
            this.insertAdapter.insert(programEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ProgramEntity> getAll() {
        // The explicit column list fixes the cursor positions 0 to 13 read below. Reordering it
        // means changing those indexes too.
        final String _sql = "SELECT `ProgramTable`.`_id` AS `_id`, `ProgramTable`.`pNum` AS `pNum`, `ProgramTable`.`InverterCycle` AS `InverterCycle`, `ProgramTable`.`InverterGear` AS `InverterGear`, `ProgramTable`.`ProgramId` AS `ProgramId`, `ProgramTable`.`Title` AS `Title`, `ProgramTable`.`Summary` AS `Summary`, `ProgramTable`.`Tip` AS `Tip`, `ProgramTable`.`Suggest` AS `Suggest`, `ProgramTable`.`Details` AS `Details`, `ProgramTable`.`DeviceType` AS `DeviceType`, `ProgramTable`.`CategoryId` AS `CategoryId`, `ProgramTable`.`TotalTime` AS `TotalTime`, `ProgramTable`.`Steps` AS `Steps` FROM ProgramTable";
        // Takes no bind arguments. The pooled query object is returned by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Presized to the row count. An empty table yields an empty list, never null.
            final List<ProgramEntity> _result = new ArrayList<ProgramEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProgramEntity _item;
                final int _tmp_id;
                _tmp_id = _cursor.getInt(0);
                final int _tmpPNum;
                _tmpPNum = _cursor.getInt(1);
                final int _tmpInverterCycle;
                _tmpInverterCycle = _cursor.getInt(2);
                final int _tmpInverterGear;
                _tmpInverterGear = _cursor.getInt(3);
                final String _tmpId;
                // Each string column is checked with isNull first, so SQL NULL becomes a Java
                // null.
                if (_cursor.isNull(4)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(4);
                }
                final String _tmpTitle;
                if (_cursor.isNull(5)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(5);
                }
                final String _tmpSummary;
                if (_cursor.isNull(6)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(6);
                }
                final String _tmpTip;
                if (_cursor.isNull(7)) {
                    _tmpTip = null;
                } else {
                    _tmpTip = _cursor.getString(7);
                }
                final String _tmpSuggest;
                if (_cursor.isNull(8)) {
                    _tmpSuggest = null;
                } else {
                    _tmpSuggest = _cursor.getString(8);
                }
                final String _tmpDetails;
                if (_cursor.isNull(9)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getString(9);
                }
                final String _tmpDeviceType;
                if (_cursor.isNull(10)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(10);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(11)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(11);
                }
                final int _tmpTimes;
                _tmpTimes = _cursor.getInt(12);
                // _tmp holds the raw Steps text, which is converted only when the entity is filled
                // in.
                final String _tmp;
                if (_cursor.isNull(13)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(13);
                }
                _item = new ProgramEntity();
                _item._id = _tmp_id;
                _item.num = _tmpPNum;
                _item.inverterCycle = _tmpInverterCycle;
                _item.inverterGear = _tmpInverterGear;
                _item.id = _tmpId;
                _item.title = _tmpTitle;
                _item.summary = _tmpSummary;
                _item.tip = _tmpTip;
                _item.suggest = _tmpSuggest;
                _item.details = _tmpDetails;
                _item.deviceType = _tmpDeviceType;
                _item.categoryId = _tmpCategoryId;
                _item.times = _tmpTimes;
                _item.steps = StepsConverter.toSteps(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are released even when converting a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ProgramEntity findByProgramId(final String programId) {
        // SELECT * gives no fixed column order, so the indexes below are looked up by name.
        // getColumnIndexOrThrow throws if any of them is missing.
        final String _sql = "SELECT * FROM ProgramTable WHERE ProgramId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL. ProgramId=NULL matches no row, so the method then returns null.
        if (programId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, programId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfPNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pNum");
            final int _cursorIndexOfInverterCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "InverterCycle");
            final int _cursorIndexOfInverterGear = CursorUtil.getColumnIndexOrThrow(_cursor, "InverterGear");
            // This is the ProgramId column, which is stored in the entity field id;
            // _cursorIndexOfId is the _id column.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ProgramId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "Summary");
            final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "Tip");
            final int _cursorIndexOfSuggest = CursorUtil.getColumnIndexOrThrow(_cursor, "Suggest");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Details");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceType");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTime");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "Steps");
            final ProgramEntity _result;
            // Only the first row is read. With several rows sharing a ProgramId and no ORDER BY,
            // which row comes first is not defined.
            if (_cursor.moveToFirst()) {
                final int _tmp_id;
                _tmp_id = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPNum;
                _tmpPNum = _cursor.getInt(_cursorIndexOfPNum);
                final int _tmpInverterCycle;
                _tmpInverterCycle = _cursor.getInt(_cursorIndexOfInverterCycle);
                final int _tmpInverterGear;
                _tmpInverterGear = _cursor.getInt(_cursorIndexOfInverterGear);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId_1);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                final String _tmpTip;
                if (_cursor.isNull(_cursorIndexOfTip)) {
                    _tmpTip = null;
                } else {
                    _tmpTip = _cursor.getString(_cursorIndexOfTip);
                }
                final String _tmpSuggest;
                if (_cursor.isNull(_cursorIndexOfSuggest)) {
                    _tmpSuggest = null;
                } else {
                    _tmpSuggest = _cursor.getString(_cursorIndexOfSuggest);
                }
                final String _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfDetails)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                }
                final String _tmpDeviceType;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmpDeviceType = null;
                } else {
                    _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final int _tmpTimes;
                _tmpTimes = _cursor.getInt(_cursorIndexOfTimes);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSteps)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSteps);
                }
                _result = new ProgramEntity();
                _result._id = _tmp_id;
                _result.num = _tmpPNum;
                _result.inverterCycle = _tmpInverterCycle;
                _result.inverterGear = _tmpInverterGear;
                _result.id = _tmpId;
                _result.title = _tmpTitle;
                _result.summary = _tmpSummary;
                _result.tip = _tmpTip;
                _result.suggest = _tmpSuggest;
                _result.details = _tmpDetails;
                _result.deviceType = _tmpDeviceType;
                _result.categoryId = _tmpCategoryId;
                _result.times = _tmpTimes;
                _result.steps = StepsConverter.toSteps(_tmp);
            } else {
                // No matching row returns null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no converter types for the database to supply. StepsConverter is called in this
     * class through its static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
