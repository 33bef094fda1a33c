/*
 * Concrete Room database that creates each DAO implementation lazily, once per instance, and
 * builds the SQLite open helper that creates, drops and validates the four tables. Room calls
 * createOpenHelper during initialization. The helper's delegate runs createAllTables on a new
 * file, or migrations and then onValidateSchema on an older one. onOpen stores the open database
 * and starts the invalidation tracker for the same four table names. The four volatile DAO fields
 * are the shared state; they are written only under this object's monitor and read without it.
 */
package com.galletor.library.db.manager;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.dao.CustomEntityDao;
import app.dao.CustomEntityDaoImpl;
import app.dao.DeviceDataDao;
import app.dao.DeviceDataDaoImpl;
import app.dao.ProgramDao;
import app.dao.ProgramDaoImpl;
import app.dao.RunningDataDao;
import app.dao.RunningDataDaoImpl;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Stays null until its getter first runs; volatile lets the unlocked read in the getter see an
     * instance that another thread created under the lock.
     */
    public volatile RunningDataDao runningDao;

    public volatile DeviceDataDao customDao;

    public volatile CustomEntityDao deviceDao;

    public volatile ProgramDao programDao;

    /**
     * Double-checked locking: the common path returns the cached DAO without locking, and only the
     * first callers contend for the monitor.
     */
    @Override
    public CustomEntityDao getDeviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock because two threads can both see null above; without
                // this, each would build its own CustomEntityDaoImpl and one would replace the
                // other.
                if(deviceDao == null) {
                    deviceDao = new CustomEntityDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }

    /**
     * Same lazy pattern as above; this getter's field and implementation are for DeviceDataDao.
     */
    @Override
    public DeviceDataDao getCustomDao() {
        if (customDao != null) {
            return customDao;
        } else {
            synchronized(this) {
                if(customDao == null) {
                    customDao = new DeviceDataDaoImpl(this);
                }
                return customDao;
            }
        }
    }

    /**
     * Same lazy pattern; the DAO is built with this database so its queries run through the shared
     * open helper.
     */
    @Override
    public ProgramDao getProgramDao() {
        if (programDao != null) {
            return programDao;
        } else {
            synchronized(this) {
                if(programDao == null) {
                    programDao = new ProgramDaoImpl(this);
                }
                return programDao;
            }
        }
    }

    /**
     * Same lazy pattern for the RunningData DAO.
     */
    @Override
    public RunningDataDao getRunningDao() {
        if (runningDao != null) {
            return runningDao;
        } else {
            synchronized(this) {
                if(runningDao == null) {
                    runningDao = new RunningDataDaoImpl(this);
                }
                return runningDao;
            }
        }
    }

    // Empties every table in one transaction, then checkpoints the WAL and vacuums when possible.
    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        // Opens the database file if it is not yet open, so the clearing below can run even before
        // any DAO has been used.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all: if any one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RunningData`");
            _db.execSQL("DELETE FROM `DeviceData`");
            _db.execSQL("DELETE FROM `CustomTable`");
            _db.execSQL("DELETE FROM `ProgramTable`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always ended, even when a delete throws.
            super.endTransaction();
            // A full WAL checkpoint moves the logged deletions into the main database file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller still holds an
            // outer transaction; in that case endTransaction above only closed the inner level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Changes are tracked only for these four names, so a table added to the schema must also
        // be listed here, or observers of it get no change notifications.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "RunningData","DeviceData","CustomTable","ProgramTable");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 2 passed to the delegate must equal the @Database version; RoomOpenHelper
        // compares it with the file's version to choose between migration, destructive fallback or
        // plain open. The first hash after the delegate must match the one written into
        // room_master_table below.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The DEFAULT clauses on Valid and upload must stay in step with the default
                // values declared for those columns in onValidateSchema, or validation of an
                // existing file fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RunningData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TimeZone` TEXT, `Timestamp` INTEGER NOT NULL, `pNum` INTEGER NOT NULL, `Pattern` INTEGER NOT NULL, `TotalTime` INTEGER NOT NULL, `ActualTime` INTEGER NOT NULL, `Coverage` TEXT, `CoverageValue` INTEGER NOT NULL, `Address` TEXT, `DeviceType` TEXT, `Guid` TEXT, `Sid` TEXT, `Score` INTEGER NOT NULL, `AverageRate` INTEGER NOT NULL, `Valid` INTEGER NOT NULL DEFAULT false, `upload` INTEGER NOT NULL DEFAULT false)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Address` TEXT, `BleName` TEXT, `NickName` TEXT, `Sn` TEXT, `Model` TEXT, `DeviceType` TEXT, `DeviceBackground` TEXT, `DeviceImage` TEXT, `FirmwareRevision` TEXT, `InstructionH5` TEXT, `InstructionPdf` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Sid` TEXT, `Address` TEXT, `ProgramId` TEXT, `Title` TEXT, `Num` TEXT, `StartTime` TEXT, `MouthHabit` TEXT, `MeiBai` TEXT, `FeedBack` TEXT, `Period` INTEGER NOT NULL, `Finish` INTEGER NOT NULL, `Status` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pNum` INTEGER NOT NULL, `InverterCycle` INTEGER NOT NULL, `InverterGear` INTEGER NOT NULL, `ProgramId` TEXT, `Title` TEXT, `Summary` TEXT, `Tip` TEXT, `Suggest` TEXT, `Details` TEXT, `DeviceType` TEXT, `CategoryId` TEXT, `TotalTime` INTEGER NOT NULL, `Steps` TEXT)");
                // Room keeps its bookkeeping row in this table under key 42. On each open,
                // RoomOpenHelper compares the stored identity hash with the expected one, so the
                // schema cannot change silently at the same version.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a8ac92f070c3e2ccf6a973b8e4d21a5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RunningData`");
                _db.execSQL("DROP TABLE IF EXISTS `DeviceData`");
                _db.execSQL("DROP TABLE IF EXISTS `CustomTable`");
                _db.execSQL("DROP TABLE IF EXISTS `ProgramTable`");
                // mCallbacks is null when the builder registered no callbacks, hence the null
                // check here and in the two methods below.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored before the tracker starts and before the callbacks run,
                // because both use the database through this instance.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDataBase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of every table with the one found on disk.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes name, type affinity, not-null flag, primary-key position and
                // default value. For example, id is not null and is column 1 of the key, while
                // TimeZone may be null and has position 0, meaning it is not part of the key. The
                // map is sized at 17, the table's column count.
                final HashMap<String, TableInfo.Column> _columnsRunningData = new HashMap<String, TableInfo.Column>(17);
                _columnsRunningData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRunningData.put("TimeZone", new TableInfo.Column("TimeZone", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("pNum", new TableInfo.Column("pNum", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Pattern", new TableInfo.Column("Pattern", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("TotalTime", new TableInfo.Column("TotalTime", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("ActualTime", new TableInfo.Column("ActualTime", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Coverage", new TableInfo.Column("Coverage", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("CoverageValue", new TableInfo.Column("CoverageValue", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("DeviceType", new TableInfo.Column("DeviceType", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Guid", new TableInfo.Column("Guid", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Sid", new TableInfo.Column("Sid", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Score", new TableInfo.Column("Score", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("AverageRate", new TableInfo.Column("AverageRate", "INTEGER", true, 0, null, 1));
                // The "false" default must equal what the on-disk schema reports for the DEFAULT
                // clause in createAllTables, or this column counts as a mismatch.
                _columnsRunningData.put("Valid", new TableInfo.Column("Valid", "INTEGER", true, 0, "false", 1));
                _columnsRunningData.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, "false", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRunningData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRunningData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRunningData = new TableInfo("RunningData", _columnsRunningData, _foreignKeysRunningData, _indicesRunningData);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database, for comparison with the expected description.
                final TableInfo _existingRunningData = TableInfo.read(_db, "RunningData");
                // Equality covers the table name, columns, foreign keys and indices. The first
                // table that differs ends validation, and its message shows the expected and found
                // layouts side by side so the failing open can be diagnosed.
                if (!_infoRunningData.equals(_existingRunningData)) {
                    return new RoomOpenHelper.ValidationResult(false, "RunningData(com.galletor.library.db.entity.RunningDataEntity).\n"
                            + " Expected:\n" + _infoRunningData + "\n"
                            + " Found:\n" + _existingRunningData);
                }
                // Same check for DeviceData: twelve columns, with id as the only not-null column
                // and as the key.
                final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(12);
                _columnsDeviceData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceData.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("BleName", new TableInfo.Column("BleName", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("NickName", new TableInfo.Column("NickName", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("Sn", new TableInfo.Column("Sn", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("Model", new TableInfo.Column("Model", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceType", new TableInfo.Column("DeviceType", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceBackground", new TableInfo.Column("DeviceBackground", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceImage", new TableInfo.Column("DeviceImage", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("FirmwareRevision", new TableInfo.Column("FirmwareRevision", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("InstructionH5", new TableInfo.Column("InstructionH5", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("InstructionPdf", new TableInfo.Column("InstructionPdf", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceData = new TableInfo("DeviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
                final TableInfo _existingDeviceData = TableInfo.read(_db, "DeviceData");
                if (!_infoDeviceData.equals(_existingDeviceData)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceData(com.galletor.library.db.entity.DeviceDataEntity).\n"
                            + " Expected:\n" + _infoDeviceData + "\n"
                            + " Found:\n" + _existingDeviceData);
                }
                // CustomTable uses _id rather than id as its key column. The entity's field
                // mapping must produce exactly these 13 names and nullabilities.
                final HashMap<String, TableInfo.Column> _columnsCustomTable = new HashMap<String, TableInfo.Column>(13);
                _columnsCustomTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsCustomTable.put("Sid", new TableInfo.Column("Sid", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("ProgramId", new TableInfo.Column("ProgramId", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Num", new TableInfo.Column("Num", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("MouthHabit", new TableInfo.Column("MouthHabit", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("MeiBai", new TableInfo.Column("MeiBai", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("FeedBack", new TableInfo.Column("FeedBack", "TEXT", false, 0, null, 1));
                // Period, Finish and Status are the only not-null columns besides the key, so the
                // entity fields behind them must map to non-null INTEGER columns.
                _columnsCustomTable.put("Period", new TableInfo.Column("Period", "INTEGER", true, 0, null, 1));
                _columnsCustomTable.put("Finish", new TableInfo.Column("Finish", "INTEGER", true, 0, null, 1));
                _columnsCustomTable.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomTable = new TableInfo("CustomTable", _columnsCustomTable, _foreignKeysCustomTable, _indicesCustomTable);
                final TableInfo _existingCustomTable = TableInfo.read(_db, "CustomTable");
                if (!_infoCustomTable.equals(_existingCustomTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "CustomTable(com.galletor.library.db.entity.CustomEntity).\n"
                            + " Expected:\n" + _infoCustomTable + "\n"
                            + " Found:\n" + _existingCustomTable);
                }
                // ProgramTable's 14 columns include Steps as nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsProgramTable = new HashMap<String, TableInfo.Column>(14);
                _columnsProgramTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsProgramTable.put("pNum", new TableInfo.Column("pNum", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("InverterCycle", new TableInfo.Column("InverterCycle", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("InverterGear", new TableInfo.Column("InverterGear", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("ProgramId", new TableInfo.Column("ProgramId", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Summary", new TableInfo.Column("Summary", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Tip", new TableInfo.Column("Tip", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Suggest", new TableInfo.Column("Suggest", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Details", new TableInfo.Column("Details", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("DeviceType", new TableInfo.Column("DeviceType", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("CategoryId", new TableInfo.Column("CategoryId", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("TotalTime", new TableInfo.Column("TotalTime", "INTEGER", true, 0, null, 1));
                // Steps is nullable TEXT, the form a type converter would store a structured value
                // in.
                _columnsProgramTable.put("Steps", new TableInfo.Column("Steps", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProgramTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProgramTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProgramTable = new TableInfo("ProgramTable", _columnsProgramTable, _foreignKeysProgramTable, _indicesProgramTable);
                final TableInfo _existingProgramTable = TableInfo.read(_db, "ProgramTable");
                if (!_infoProgramTable.equals(_existingProgramTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgramTable(com.galletor.library.db.entity.ProgramEntity).\n"
                            + " Expected:\n" + _infoProgramTable + "\n"
                            + " Found:\n" + _existingProgramTable);
                }
                // Reached only when all four tables match. No foreign keys or indices are
                // declared, so those sets are empty for each table.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No post-migration work is needed because no FTS triggers have to be rebuilt.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "5a8ac92f070c3e2ccf6a973b8e4d21a5", "3b7fc69b9c5f8d84fb41e6ddac3f7783");
        // The helper configuration takes the Android context and the database name from Room's
        // configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        // Wiring RoomOpenHelper in as the SQLite callback is what routes create, upgrade,
        // downgrade and open events into the delegate above.
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory comes from the builder, so a different SQLite implementation can be
        // substituted without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the list is empty; any migrations between versions
        // must come from those added to the builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec instance supplied through the builder.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the converters it needs supplied through the builder's
        // addTypeConverter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Every DAO maps to an empty list, so no converter instance has to be provided; Room
        // creates the converters named on the database class itself.
        _typeConvertersMap.put(DeviceDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RunningDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CustomEntityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProgramDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
