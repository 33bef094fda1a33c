/*
 * Stores and queries RunningDataEntity records in the RunningData table of a Room database. Entity
 * adapters built in the constructor write all seventeen columns on insert, delete rows by id and
 * rewrite whole rows by id, while two shared statements clear the table or set the upload flag by
 * Guid. Most reads filter by Address plus a half-open Timestamp range, optionally narrowed by
 * valid, Score or TotalTime, and every row-returning query funnels through readEntity to build its
 * objects. Booleans travel as 1 or 0 in both directions, so the queries bind valid and upload the
 * same way the adapters store them. Aggregate reads return one int from a MIN over the same
 * filters.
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

import com.galletor.library.db.entity.RunningDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the RunningData table; every write runs in its own transaction and every read
 * closes its cursor and releases its query in finally.
 */
public final class RunningDataDaoImpl implements RunningDataDao {
    /**
     * All adapters and statements run their transactions on this one database.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<RunningDataEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<RunningDataEntity> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<RunningDataEntity> updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateUploadStatement;

    public RunningDataDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // As in the DeviceData adapter, nullif(?, 0) lets an id of 0 receive a new rowid, while
        // any other id is inserted as given and aborts if it already exists.
        this.insertionAdapter = new EntityInsertionAdapter<RunningDataEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `RunningData` (`id`,`TimeZone`,`Timestamp`,`pNum`,`Pattern`,`TotalTime`,`ActualTime`,`Coverage`,`CoverageValue`,`Address`,`DeviceType`,`Guid`,`Sid`,`Score`,`AverageRate`,`Valid`,`upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices 1 to 17 follow the column list in the INSERT text; primitive fields are
            // bound directly, and nullable strings go through bindNull when null.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final RunningDataEntity value) {
                stmt.bindLong(1, value.id);
                if (value.timeZone == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.timeZone);
                }
                // Timestamp is bound as a long and readEntity reads it back with getLong, so
                // values beyond the int range keep their full value.
                stmt.bindLong(3, value.timestamp);
                stmt.bindLong(4, value.pNum);
                stmt.bindLong(5, value.pattern);
                stmt.bindLong(6, value.totalTime);
                stmt.bindLong(7, value.actualTime);
                if (value.coverage == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.coverage);
                }
                stmt.bindLong(9, value.coverageValue);
                if (value.mac == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mac);
                }
                if (value.deviceType == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.deviceType);
                }
                if (value.guid == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.guid);
                }
                if (value.sid == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.sid);
                }
                stmt.bindLong(14, value.score);
                stmt.bindLong(15, value.averageRate);
                // Booleans are stored as 1 for true and 0 for false; readEntity maps any non-zero
                // value back to true.
                final int _tmpValid = value.valid ? 1 : 0;
                stmt.bindLong(16, _tmpValid);
                final int _tmpUpload = value.upload ? 1 : 0;
                stmt.bindLong(17, _tmpUpload);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RunningDataEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone; the other fields of the passed entity play no
                // part.
                return "DELETE FROM `RunningData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final RunningDataEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RunningDataEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `RunningData` SET `id` = ?,`TimeZone` = ?,`Timestamp` = ?,`pNum` = ?,`Pattern` = ?,`TotalTime` = ?,`ActualTime` = ?,`Coverage` = ?,`CoverageValue` = ?,`Address` = ?,`DeviceType` = ?,`Guid` = ?,`Sid` = ?,`Score` = ?,`AverageRate` = ?,`Valid` = ?,`upload` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final RunningDataEntity value) {
                // Index 1 sets id to the same value index 18 matches on, so the row keeps its id.
                stmt.bindLong(1, value.id);
                // Null string fields are written as NULL, so update replaces every column, not
                // only the ones the caller changed.
                if (value.timeZone == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.timeZone);
                }
                stmt.bindLong(3, value.timestamp);
                stmt.bindLong(4, value.pNum);
                stmt.bindLong(5, value.pattern);
                stmt.bindLong(6, value.totalTime);
                stmt.bindLong(7, value.actualTime);
                if (value.coverage == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.coverage);
                }
                stmt.bindLong(9, value.coverageValue);
                if (value.mac == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mac);
                }
                if (value.deviceType == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.deviceType);
                }
                if (value.guid == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.guid);
                }
                if (value.sid == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.sid);
                }
                stmt.bindLong(14, value.score);
                stmt.bindLong(15, value.averageRate);
                final int _tmpValid = value.valid ? 1 : 0;
                stmt.bindLong(16, _tmpValid);
                final int _tmpUpload = value.upload ? 1 : 0;
                stmt.bindLong(17, _tmpUpload);
                // Index 18 feeds the WHERE clause; without it the match parameter would be
                // unbound.
                stmt.bindLong(18, value.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every run row at once; an empty table is not an error.
                return "DELETE FROM RunningData";
            }
        };
        this.updateUploadStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // guid here resolves to the Guid column because SQLite column names ignore case;
                // every row carrying that value gets the flag, and a NULL guid matches nothing.
                return "UPDATE RunningData SET upload=? WHERE guid =?";
            }
        };
    }

    /**
     * All entities go in one transaction, so if any insert aborts, none of them are kept.
     */
    @Override
    public void insert(final RunningDataEntity... runningDataEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(runningDataEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Each entity is deleted by id in one transaction; an entity whose id has no row is passed
     * over without error.
     */
    @Override
    public void delete(final RunningDataEntity... runningDataEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(runningDataEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Each entity updates only the row carrying its own id; entities with no matching row change
     * nothing.
     */
    @Override
    public void update(final RunningDataEntity... runningDataEntities) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(runningDataEntities);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction, so
        // it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * The list shares one transaction with the same adapter as insert, so one aborted row rolls
     * back the whole list; an empty list commits nothing.
     */
    @Override
    public void insertAll(final List<RunningDataEntity> runningDataEntityList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(runningDataEntityList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateUpload(final String guid, final boolean upload) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateUploadStatement.acquire();
        // Parameter 1 is the flag as 1 or 0 and parameter 2 the guid, following the SET then WHERE
        // order of the SQL.
        _stmt.bindLong(1, upload ? 1 : 0);
        if (guid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, guid);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateUploadStatement.release(_stmt);
        }
    }

    @Override
    public List<RunningDataEntity> getInRangeOrdered(final String mac, final long start, final long endTime) {
        // The range is half-open: with start 1000 and endTime 2000 a row at 1000 is included and
        // one at 2000 is not, so back-to-back ranges never count a row twice. Rows come back
        // oldest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? And Timestamp >=? And Timestamp<? ORDER BY Timestamp ASC", 3);
        // A null mac binds NULL, which never matches under =, so the result is then an empty list.
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, start);
        _statement.bindLong(3, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Sized from the row count up front; an empty result yields an empty list, never null.
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // readEntity looks up column positions by name again for each row.
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getValidInRange(final String mac, final boolean valid, final long start, final long endTime) {
        // valid is bound as 1 or 0 to match how the adapters store it; passing false returns only
        // rows stored with 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND valid=? And Timestamp >=? And Timestamp<? ORDER BY Timestamp ASC", 4);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, valid ? 1 : 0);
        _statement.bindLong(3, start);
        _statement.bindLong(4, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getValidAboveScore(final String mac, final boolean valid, final long start, final long endTime, final int above) {
        // Score >= above makes the threshold inclusive, so above 80 keeps a score of 80. There is
        // no ORDER BY here, so the list comes in whatever order SQLite yields.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND valid=? AND Timestamp >=? AND Timestamp<? AND Score >=?", 5);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, valid ? 1 : 0);
        _statement.bindLong(3, start);
        _statement.bindLong(4, endTime);
        _statement.bindLong(5, above);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getAboveScore(final String mac, final long start, final long endTime, final int above) {
        // Same filters as getValidAboveScore without the valid condition, so rows of either
        // validity are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Timestamp >=? AND Timestamp<? AND Score >=?", 4);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, start);
        _statement.bindLong(3, endTime);
        _statement.bindLong(4, above);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getValidAboveTotalTime(final String mac, final boolean valid, final long start, final long endTime, final int above) {
        // TotalTime >= above is inclusive, and the Timestamp range is half-open as in the other
        // range queries; the result is not ordered.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND valid=? AND Timestamp >=? AND Timestamp<? AND TotalTime >=?", 5);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, valid ? 1 : 0);
        _statement.bindLong(3, start);
        _statement.bindLong(4, endTime);
        _statement.bindLong(5, above);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getAboveTotalTime(final String mac, final long start, final long endTime, final int above) {
        // Same as getValidAboveTotalTime without the valid condition.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Timestamp >=? AND Timestamp<? AND TotalTime >=?", 4);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, start);
        _statement.bindLong(3, endTime);
        _statement.bindLong(4, above);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RunningDataEntity getByGuid(final String guid) {
        // LIMIT 0,1 means offset 0 and count 1, so at most one row comes back even when several
        // share the Guid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Guid =? LIMIT 0,1", 1);
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // moveToFirst is false on no match, which gives null rather than an empty entity.
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RunningDataEntity getByAddressAndGuid(final String mac, final String guid) {
        // Both Address and Guid must match; a null in either binds NULL, which matches nothing, so
        // the result is null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Guid=? LIMIT 0,1", 2);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        if (guid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, guid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RunningDataEntity getBySid(final String mac, final String sid) {
        // Unlike the Guid lookups this has no LIMIT, so every matching row is fetched but only the
        // first the cursor yields is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Sid=?", 2);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        if (sid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, sid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RunningDataEntity> getByUploadStatus(final boolean status) {
        // Flags are compared as 1 or 0; passing false finds rows whose upload was stored as 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE upload =?", 1);
        _statement.bindLong(1, status ? 1 : 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final List<RunningDataEntity> _result = new ArrayList<RunningDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RunningDataEntity getLatest(final String mac, final long timestamp) {
        // Timestamp <= the argument, newest first, limited to one row, picks the latest run at or
        // before the given time: with rows at 100, 200 and 300 and timestamp 250, the row at 200
        // is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Timestamp<=? ORDER BY Timestamp DESC LIMIT 0,1", 2);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, timestamp);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RunningDataEntity getLatestValid(final String mac, final long timestamp, final boolean valid) {
        // Like getLatest but also requires valid to equal the flag, so with true a newer invalid
        // row is skipped in favour of the newest valid one at or before timestamp.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RunningData WHERE Address =? AND Timestamp<=? AND valid=? ORDER BY Timestamp DESC LIMIT 0,1", 3);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, timestamp);
        _statement.bindLong(3, valid ? 1 : 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMinScore(final String mac, final long start, final long endTime) {
        // MIN without GROUP BY always yields exactly one row, so moveToFirst succeeds even for an
        // empty range; the MIN is then NULL and the return value is whatever getInt gives for a
        // NULL column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(Score) FROM RunningData WHERE Address =? And Timestamp >=? And Timestamp<?", 3);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, start);
        _statement.bindLong(3, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Reached only if the cursor has no row at all, in which case 0 is returned.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMinScoreValid(final String mac, final boolean valid, final long start, final long endTime) {
        // Same as getMinScore with the extra valid filter bound as 1 or 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(Score) FROM RunningData WHERE Address =? AND valid=? And Timestamp >=? And Timestamp<?", 4);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, valid ? 1 : 0);
        _statement.bindLong(3, start);
        _statement.bindLong(4, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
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
    public int getMinActualTime(final String mac, final long start, final long endTime) {
        // Same single-row MIN pattern as getMinScore, applied to ActualTime over the half-open
        // Timestamp range.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(ActualTime) FROM RunningData WHERE Address =? And Timestamp >=? And Timestamp<?", 3);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, start);
        _statement.bindLong(3, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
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
    public int getMinActualTimeValid(final String mac, final boolean valid, final long start, final long endTime) {
        // Same as getMinActualTime with the extra valid filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MIN(ActualTime) FROM RunningData WHERE Address =? AND valid=? And Timestamp >=? And Timestamp<?", 4);
        if (mac == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mac);
        }
        _statement.bindLong(2, valid ? 1 : 0);
        _statement.bindLong(3, start);
        _statement.bindLong(4, endTime);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Reads the row under the cursor; columns are found by name, since SELECT * gives no fixed
     * order.
     */
    private static RunningDataEntity readEntity(final Cursor _cursor) {
        // Every row-returning query here goes through this method because all of them SELECT *; a
        // new column in the table needs a matching line here.
        final RunningDataEntity _item = new RunningDataEntity();
        // id is read with getInt, so a stored id outside the int range would not come back intact.
        _item.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeZone");
        // Nullable strings are tested with isNull first, so a NULL column becomes a null field
        // rather than an empty string.
        _item.timeZone = _cursor.isNull(_cursorIndexOfTimeZone) ? null : _cursor.getString(_cursorIndexOfTimeZone);
        // Timestamp is the one numeric column read with getLong, matching the long it was bound
        // with.
        _item.timestamp = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp"));
        _item.pNum = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pNum"));
        _item.pattern = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "Pattern"));
        _item.totalTime = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTime"));
        _item.actualTime = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ActualTime"));
        final int _cursorIndexOfCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "Coverage");
        _item.coverage = _cursor.isNull(_cursorIndexOfCoverage) ? null : _cursor.getString(_cursorIndexOfCoverage);
        _item.coverageValue = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "CoverageValue"));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
        _item.mac = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
        final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceType");
        _item.deviceType = _cursor.isNull(_cursorIndexOfDeviceType) ? null : _cursor.getString(_cursorIndexOfDeviceType);
        final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
        _item.guid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
        final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
        _item.sid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
        _item.score = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "Score"));
        _item.averageRate = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "AverageRate"));
        // Any non-zero value reads as true, so the 1 the adapters wrote comes back as true and 0
        // as false.
        _item.valid = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "Valid")) != 0;
        _item.upload = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "upload")) != 0;
        return _item;
    }
}
