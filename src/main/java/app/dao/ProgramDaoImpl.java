package app.dao;

import android.database.Cursor;

import com.galletor.library.db.converter.StepsConverter;
import com.galletor.library.db.entity.ProgramEntity;

import i2.a3_2;
import i2.t2_2;
import i2.u0_2;
import i2.v0_2;
import i2.w2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n2.m_2;

/**
 * Persists ProgramEntity rows in ProgramTable. Each write runs inside its own transaction, and
 * reads map columns back onto the entity's public fields.
 */
public final class ProgramDaoImpl implements ProgramDao {
    public final t2_2 database;

    public final v0_2<ProgramEntity> insertAdapter;

    public final u0_2<ProgramEntity> deleteAdapter;

    public final u0_2<ProgramEntity> updateAdapter;

    public final a3_2 deleteAllStatement;

    public final a3_2 deleteByProgramIdStatement;

    public ProgramDaoImpl(final t2_2 database) {
        this.database = database;
        this.insertAdapter = new v0_2<ProgramEntity>(database) {
            @Override
            public String d() {
                // nullif(?, 0) turns an _id of 0 into NULL, so SQLite assigns a new rowid. An
                // entity whose _id is 5 keeps 5, and a duplicate _id aborts the insert.
                return "INSERT OR ABORT INTO `ProgramTable` (`_id`,`pNum`,`InverterCycle`,`InverterGear`,`ProgramId`,`Title`,`Summary`,`Tip`,`Suggest`,`Details`,`DeviceType`,`CategoryId`,`TotalTime`,`Steps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final m_2 stmt,
                          final ProgramEntity value) {
                // Placeholder order must match the column list in d(): 1 is _id through 14 is
                // Steps. Adding or reordering a column means changing both places together.
                stmt.g0(1, value._id);
                stmt.g0(2, value.num);
                stmt.g0(3, value.inverterCycle);
                stmt.g0(4, value.inverterGear);
                // Nullable string columns are bound as SQL NULL rather than an empty string, so a
                // null field comes back as null on read.
                if (value.id == null) {
                    stmt.S0(5);
                } else {
                    stmt.v(5, value.id);
                }
                if (value.title == null) {
                    stmt.S0(6);
                } else {
                    stmt.v(6, value.title);
                }
                if (value.summary == null) {
                    stmt.S0(7);
                } else {
                    stmt.v(7, value.summary);
                }
                if (value.tip == null) {
                    stmt.S0(8);
                } else {
                    stmt.v(8, value.tip);
                }
                if (value.suggest == null) {
                    stmt.S0(9);
                } else {
                    stmt.v(9, value.suggest);
                }
                if (value.details == null) {
                    stmt.S0(10);
                } else {
                    stmt.v(10, value.details);
                }
                if (value.deviceType == null) {
                    stmt.S0(11);
                } else {
                    stmt.v(11, value.deviceType);
                }
                if (value.categoryId == null) {
                    stmt.S0(12);
                } else {
                    stmt.v(12, value.categoryId);
                }
                stmt.g0(13, value.times);
                // Steps are stored as the text that StepsConverter produces. A null result is
                // stored as NULL, and toSteps must accept that same NULL on read.
                final String _tmp = StepsConverter.fromSteps(value.steps);
                if (_tmp == null) {
                    stmt.S0(14);
                } else {
                    stmt.v(14, _tmp);
                }
            }
        };
        this.deleteAdapter = new u0_2<ProgramEntity>(database) {
            @Override
            public String d() {
                // Rows are matched only by _id. An entity whose _id was never assigned deletes
                // nothing unless some row has that same _id.
                return "DELETE FROM `ProgramTable` WHERE `_id` = ?";
            }

            @Override
            public void g(m_2 stmt, ProgramEntity value) {
                stmt.g0(1, value._id);
            }
        };
        this.updateAdapter = new u0_2<ProgramEntity>(database) {
            @Override
            public String d() {
                // The fifteenth placeholder is the WHERE key. Since _id is also in SET, the row
                // keeps its own _id, and OR ABORT rolls the statement back on a constraint clash.
                return "UPDATE OR ABORT `ProgramTable` SET `_id` = ?,`pNum` = ?,`InverterCycle` = ?,`InverterGear` = ?,`ProgramId` = ?,`Title` = ?,`Summary` = ?,`Tip` = ?,`Suggest` = ?,`Details` = ?,`DeviceType` = ?,`CategoryId` = ?,`TotalTime` = ?,`Steps` = ? WHERE `_id` = ?";
            }

            @Override
            public void g(m_2 stmt,
                          final ProgramEntity value) {
                stmt.g0(1, value._id);
                stmt.g0(2, value.num);
                stmt.g0(3, value.inverterCycle);
                stmt.g0(4, value.inverterGear);
                if (value.id == null) {
                    stmt.S0(5);
                } else {
                    stmt.v(5, value.id);
                }
                if (value.title == null) {
                    stmt.S0(6);
                } else {
                    stmt.v(6, value.title);
                }
                if (value.summary == null) {
                    stmt.S0(7);
                } else {
                    stmt.v(7, value.summary);
                }
                if (value.tip == null) {
                    stmt.S0(8);
                } else {
                    stmt.v(8, value.tip);
                }
                if (value.suggest == null) {
                    stmt.S0(9);
                } else {
                    stmt.v(9, value.suggest);
                }
                if (value.details == null) {
                    stmt.S0(10);
                } else {
                    stmt.v(10, value.details);
                }
                if (value.deviceType == null) {
                    stmt.S0(11);
                } else {
                    stmt.v(11, value.deviceType);
                }
                if (value.categoryId == null) {
                    stmt.S0(12);
                } else {
                    stmt.v(12, value.categoryId);
                }
                stmt.g0(13, value.times);
                final String _tmp = StepsConverter.fromSteps(value.steps);
                if (_tmp == null) {
                    stmt.S0(14);
                } else {
                    stmt.v(14, _tmp);
                }
                // This binds the WHERE key and must stay last to match the fifteenth placeholder.
                stmt.g0(15, value._id);
            }
        };
        this.deleteAllStatement = new a3_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM ProgramTable";
                return _query;
            }
        };
        this.deleteByProgramIdStatement = new a3_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM ProgramTable WHERE ProgramId=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ProgramEntity... entities) {
        // Every write checks the database first, then opens a transaction. The transaction is
        // marked successful only after all entities are written, so a failure part-way leaves none
        // of them applied.
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(entities);
            this.database.K();
        } finally {
            // Ending the transaction in finally releases it even when a write throws. Without the
            // success mark taken first, the work is discarded.
            this.database.k();
        }
    }

    @Override
    public void update(final ProgramEntity... entities) {
        this.database.d();
        this.database.e();
        try {
            this.updateAdapter.j(entities);
            this.database.K();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void delete(final ProgramEntity... entities) {
        this.database.d();
        this.database.e();
        try {
            this.deleteAdapter.j(entities);
            this.database.K();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void deleteAll() {
        this.database.d();
        // The prepared statement is acquired before the transaction and handed back in finally, so
        // it is returned even if execution fails.
        final m_2 _stmt = this.deleteAllStatement.a();
        this.database.e();
        try {
            _stmt.B();
            this.database.K();
        } finally {
            this.database.k();
            this.deleteAllStatement.f(_stmt);
        }
    }

    @Override
    public void deleteByProgramId(final String programId) {
        this.database.d();
        final m_2 _stmt = this.deleteByProgramIdStatement.a();
        // A null programId binds as NULL. Because ProgramId=NULL is never true in SQL, a null id
        // deletes no rows.
        if (programId == null) {
            _stmt.S0(1);
        } else {
            _stmt.v(1, programId);
        }
        this.database.e();
        try {
            _stmt.B();
            this.database.K();
        } finally {
            this.database.k();
            // The statement is released after the transaction ends, regardless of outcome.
            this.deleteByProgramIdStatement.f(_stmt);
        }
    }

    @Override
    public void insertAll(final List<ProgramEntity> programEntities) {
        this.database.d();
        this.database.e();
        try {
            // List form of insert, applied in one transaction, so all rows commit or none do. An
            // empty list commits without writing anything.
            this.insertAdapter.h(programEntities);
            this.database.K();
        } finally {
            this.database.k();
        }
    }

    @Override
    public List<ProgramEntity> getAll() {
        final String _sql = "SELECT `ProgramTable`.`_id` AS `_id`, `ProgramTable`.`pNum` AS `pNum`, `ProgramTable`.`InverterCycle` AS `InverterCycle`, `ProgramTable`.`InverterGear` AS `InverterGear`, `ProgramTable`.`ProgramId` AS `ProgramId`, `ProgramTable`.`Title` AS `Title`, `ProgramTable`.`Summary` AS `Summary`, `ProgramTable`.`Tip` AS `Tip`, `ProgramTable`.`Suggest` AS `Suggest`, `ProgramTable`.`Details` AS `Details`, `ProgramTable`.`DeviceType` AS `DeviceType`, `ProgramTable`.`CategoryId` AS `CategoryId`, `ProgramTable`.`TotalTime` AS `TotalTime`, `ProgramTable`.`Steps` AS `Steps` FROM ProgramTable";
        // The query has no bind arguments, so the count is 0. The statement is released in finally
        // after the cursor is closed.
        final w2_2 _statement = w2_2.d(_sql, 0);
        this.database.d();
        final Cursor _cursor = l2.c_2.f(this.database, _statement, false, null);
        try {
            // Presizing to the row count avoids regrowth. An empty table yields an empty list,
            // never null.
            final List<ProgramEntity> _result = new ArrayList<ProgramEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProgramEntity _item;
                final int _tmp_id;
                // Columns are read by fixed position, which depends on the explicit SELECT order
                // above. That order must match if columns change.
                _tmp_id = _cursor.getInt(0);
                final int _tmpPNum;
                _tmpPNum = _cursor.getInt(1);
                final int _tmpInverterCycle;
                _tmpInverterCycle = _cursor.getInt(2);
                final int _tmpInverterGear;
                _tmpInverterGear = _cursor.getInt(3);
                final String _tmpId;
                // Integer columns use getInt directly, so a NULL there reads as 0. String columns
                // check isNull first, so they keep null.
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
            _cursor.close();
            _statement.F();
        }
    }

    @Override
    public ProgramEntity findByProgramId(final String programId) {
        // SELECT * gives no fixed column order, so indexes below are looked up by name instead of
        // position.
        final String _sql = "SELECT * FROM ProgramTable WHERE ProgramId=?";
        final w2_2 _statement = w2_2.d(_sql, 1);
        // A null programId binds as NULL and matches no row, so the method returns null.
        if (programId == null) {
            _statement.S0(1);
        } else {
            _statement.v(1, programId);
        }
        this.database.d();
        final Cursor _cursor = l2.c_2.f(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = l2.b_2.e(_cursor, "_id");
            final int _cursorIndexOfPNum = l2.b_2.e(_cursor, "pNum");
            final int _cursorIndexOfInverterCycle = l2.b_2.e(_cursor, "InverterCycle");
            final int _cursorIndexOfInverterGear = l2.b_2.e(_cursor, "InverterGear");
            // ProgramId maps to the entity's id field, while _id is the row key; the two must not
            // be confused.
            final int _cursorIndexOfId_1 = l2.b_2.e(_cursor, "ProgramId");
            final int _cursorIndexOfTitle = l2.b_2.e(_cursor, "Title");
            final int _cursorIndexOfSummary = l2.b_2.e(_cursor, "Summary");
            final int _cursorIndexOfTip = l2.b_2.e(_cursor, "Tip");
            final int _cursorIndexOfSuggest = l2.b_2.e(_cursor, "Suggest");
            final int _cursorIndexOfDetails = l2.b_2.e(_cursor, "Details");
            final int _cursorIndexOfDeviceType = l2.b_2.e(_cursor, "DeviceType");
            final int _cursorIndexOfCategoryId = l2.b_2.e(_cursor, "CategoryId");
            final int _cursorIndexOfTimes = l2.b_2.e(_cursor, "TotalTime");
            final int _cursorIndexOfSteps = l2.b_2.e(_cursor, "Steps");
            final ProgramEntity _result;
            // Only the first matching row is used. If several rows share a ProgramId, the others
            // are ignored, and no match returns null.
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.F();
        }
    }

    /**
     * This DAO declares no converters here, since StepsConverter is called directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
