package com.galletor.library.db.manager;

import androidx.annotation.NonNull;

import i2.m0_2;
import i2.t2_2;
import i2.v2_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n2.h_2;
import n2.i_2;

import app.dao.CustomEntityDao;
import app.dao.CustomEntityDaoImpl;
import app.dao.DeviceDataDao;
import app.dao.DeviceDataDaoImpl;
import app.dao.ProgramDao;
import app.dao.ProgramDaoImpl;
import app.dao.RunningDataDao;
import app.dao.RunningDataDaoImpl;

/**
 * Each DAO is built lazily once per database instance and then reused; the fields are volatile so
 * the unlocked fast path sees a fully built object.
 */
public final class AppDataBase_Impl extends AppDataBase {
    public volatile RunningDataDao runningDao;

    public volatile DeviceDataDao customDao;

    public volatile CustomEntityDao deviceDao;

    public volatile ProgramDao programDao;

    @Override
    public CustomEntityDao getDeviceDao() {
        // Unlocked read first so the common case takes no lock; the second check under the lock
        // keeps two racing threads from each creating a DAO.
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                if(deviceDao == null) {
                    deviceDao = new CustomEntityDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }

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
    public void f() {
        // The first call runs before the transaction is opened, so its check happens while nothing
        // is yet held.
        c();
        final h_2 _db = d.u0();
        try {
            // All four deletes share one transaction, so a failure part way leaves every table as
            // it was.
            e();
            _db.u("DELETE FROM `RunningData`");
            _db.u("DELETE FROM `DeviceData`");
            _db.u("DELETE FROM `CustomTable`");
            _db.u("DELETE FROM `ProgramTable`");
            // Marks the transaction successful; without it the end call in the finally block rolls
            // the deletes back.
            K();
        } finally {
            k();
            // The checkpoint runs after the transaction ends, because a full checkpoint cannot
            // complete while a write is still open on this connection.
            _db.w0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the connection still
            // reports one open, for example when this call is nested in an outer transaction.
            if (!_db.c1()) {
                _db.u("VACUUM");
            }
        }
    }

    @Override
    public androidx.room.InvalidationTracker i() {
        // No shadow tables or views exist, so both maps stay empty and only the four listed tables
        // are tracked for change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "RunningData","DeviceData","CustomTable","ProgramTable");
    }

    @Override
    public i_2 j(m0_2 configuration) {
        // The number 2 passed here must equal the version in the database annotation, or the
        // helper treats the file as needing migration.
        final v2_2 _openCallback = new v2_2(configuration, new v2_2.a_2(2) {
            @Override
            public void a(h_2 _db) {
                // Valid and upload default to false, which SQLite stores as 0; the schema check
                // below expects exactly the text "false" as their default.
                _db.u("CREATE TABLE IF NOT EXISTS `RunningData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TimeZone` TEXT, `Timestamp` INTEGER NOT NULL, `pNum` INTEGER NOT NULL, `Pattern` INTEGER NOT NULL, `TotalTime` INTEGER NOT NULL, `ActualTime` INTEGER NOT NULL, `Coverage` TEXT, `CoverageValue` INTEGER NOT NULL, `Address` TEXT, `DeviceType` TEXT, `Guid` TEXT, `Sid` TEXT, `Score` INTEGER NOT NULL, `AverageRate` INTEGER NOT NULL, `Valid` INTEGER NOT NULL DEFAULT false, `upload` INTEGER NOT NULL DEFAULT false)");
                _db.u("CREATE TABLE IF NOT EXISTS `DeviceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Address` TEXT, `BleName` TEXT, `NickName` TEXT, `Sn` TEXT, `Model` TEXT, `DeviceType` TEXT, `DeviceBackground` TEXT, `DeviceImage` TEXT, `FirmwareRevision` TEXT, `InstructionH5` TEXT, `InstructionPdf` TEXT)");
                _db.u("CREATE TABLE IF NOT EXISTS `CustomTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Sid` TEXT, `Address` TEXT, `ProgramId` TEXT, `Title` TEXT, `Num` TEXT, `StartTime` TEXT, `MouthHabit` TEXT, `MeiBai` TEXT, `FeedBack` TEXT, `Period` INTEGER NOT NULL, `Finish` INTEGER NOT NULL, `Status` INTEGER NOT NULL)");
                _db.u("CREATE TABLE IF NOT EXISTS `ProgramTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pNum` INTEGER NOT NULL, `InverterCycle` INTEGER NOT NULL, `InverterGear` INTEGER NOT NULL, `ProgramId` TEXT, `Title` TEXT, `Summary` TEXT, `Tip` TEXT, `Suggest` TEXT, `Details` TEXT, `DeviceType` TEXT, `CategoryId` TEXT, `TotalTime` INTEGER NOT NULL, `Steps` TEXT)");
                // The identity hash written here must equal the first hash passed to the open
                // callback, or the next open sees the file as having a foreign schema.
                _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a8ac92f070c3e2ccf6a973b8e4d21a5')");
            }

            @Override
            public void b(h_2 _db) {
                // Dropping all four tables discards every stored row; registered callbacks are
                // told afterwards so they can react to the destructive reset.
                _db.u("DROP TABLE IF EXISTS `RunningData`");
                _db.u("DROP TABLE IF EXISTS `DeviceData`");
                _db.u("DROP TABLE IF EXISTS `CustomTable`");
                _db.u("DROP TABLE IF EXISTS `ProgramTable`");
                // The callback list may be null when none were registered, hence the check before
                // each loop.
                final List<? extends t2_2.b_2> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (t2_2.b_2 _callback : _callbacks) {
                        _callback.b(_db);
                    }
                }
            }

            @Override
            public void c(h_2 _db) {
                final List<? extends t2_2.b_2> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (t2_2.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public void d(h_2 _db) {
                // The opened connection is stored before callbacks run so that code they trigger
                // can already use the database.
                AppDataBase_Impl.this.a = _db;
                AppDataBase_Impl.this.A(_db);
                final List<? extends t2_2.b_2> _callbacks = AppDataBase_Impl.this.h;
                if (_callbacks != null) {
                    for (t2_2.b_2 _callback : _callbacks) {
                        _callback.c(_db);
                    }
                }
            }

            @Override
            public void f(h_2 _db) {
                // Runs before validation; the helper it calls is expected to ready the connection
                // for the schema checks that follow.
                l2.c_2.b(_db);
            }

            // Compares the expected schema of every table with the one found on disk.
            @Override
            public v2_2.b_2 g(h_2 _db) {
                // Capacities match the column counts (17, 12, 13, 14); each column is given with
                // name, type, not-null flag, primary-key position, default and origin.
                final HashMap<String, l2.i_2.a_2> _columnsRunningData = new HashMap<String, l2.i_2.a_2>(17);
                // Primary-key position 1 marks the id column as the single key column.
                _columnsRunningData.put("id", new l2.i_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRunningData.put("TimeZone", new l2.i_2.a_2("TimeZone", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Timestamp", new l2.i_2.a_2("Timestamp", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("pNum", new l2.i_2.a_2("pNum", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Pattern", new l2.i_2.a_2("Pattern", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("TotalTime", new l2.i_2.a_2("TotalTime", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("ActualTime", new l2.i_2.a_2("ActualTime", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Coverage", new l2.i_2.a_2("Coverage", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("CoverageValue", new l2.i_2.a_2("CoverageValue", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Address", new l2.i_2.a_2("Address", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("DeviceType", new l2.i_2.a_2("DeviceType", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Guid", new l2.i_2.a_2("Guid", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Sid", new l2.i_2.a_2("Sid", "TEXT", false, 0, null, 1));
                _columnsRunningData.put("Score", new l2.i_2.a_2("Score", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("AverageRate", new l2.i_2.a_2("AverageRate", "INTEGER", true, 0, null, 1));
                _columnsRunningData.put("Valid", new l2.i_2.a_2("Valid", "INTEGER", true, 0, "false", 1));
                _columnsRunningData.put("upload", new l2.i_2.a_2("upload", "INTEGER", true, 0, "false", 1));
                final HashSet<l2.i_2.b_2> _foreignKeysRunningData = new HashSet<l2.i_2.b_2>(0);
                final HashSet<l2.i_2.d_2> _indicesRunningData = new HashSet<l2.i_2.d_2>(0);
                final l2.i_2 _infoRunningData = new l2.i_2("RunningData", _columnsRunningData, _foreignKeysRunningData, _indicesRunningData);
                final l2.i_2 _existingRunningData = l2.i_2.a(_db, "RunningData");
                // Any difference from the table on disk, including a missing table, fails the open
                // and reports both descriptions; later tables are not checked.
                if (!_infoRunningData.equals(_existingRunningData)) {
                    return new v2_2.b_2(false, "RunningData(com.galletor.library.db.entity.RunningDataEntity).\n"
                            + " Expected:\n" + _infoRunningData + "\n"
                            + " Found:\n" + _existingRunningData);
                }
                final HashMap<String, l2.i_2.a_2> _columnsDeviceData = new HashMap<String, l2.i_2.a_2>(12);
                _columnsDeviceData.put("id", new l2.i_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDeviceData.put("Address", new l2.i_2.a_2("Address", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("BleName", new l2.i_2.a_2("BleName", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("NickName", new l2.i_2.a_2("NickName", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("Sn", new l2.i_2.a_2("Sn", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("Model", new l2.i_2.a_2("Model", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceType", new l2.i_2.a_2("DeviceType", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceBackground", new l2.i_2.a_2("DeviceBackground", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("DeviceImage", new l2.i_2.a_2("DeviceImage", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("FirmwareRevision", new l2.i_2.a_2("FirmwareRevision", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("InstructionH5", new l2.i_2.a_2("InstructionH5", "TEXT", false, 0, null, 1));
                _columnsDeviceData.put("InstructionPdf", new l2.i_2.a_2("InstructionPdf", "TEXT", false, 0, null, 1));
                final HashSet<l2.i_2.b_2> _foreignKeysDeviceData = new HashSet<l2.i_2.b_2>(0);
                final HashSet<l2.i_2.d_2> _indicesDeviceData = new HashSet<l2.i_2.d_2>(0);
                final l2.i_2 _infoDeviceData = new l2.i_2("DeviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
                final l2.i_2 _existingDeviceData = l2.i_2.a(_db, "DeviceData");
                if (!_infoDeviceData.equals(_existingDeviceData)) {
                    return new v2_2.b_2(false, "DeviceData(com.galletor.library.db.entity.DeviceDataEntity).\n"
                            + " Expected:\n" + _infoDeviceData + "\n"
                            + " Found:\n" + _existingDeviceData);
                }
                final HashMap<String, l2.i_2.a_2> _columnsCustomTable = new HashMap<String, l2.i_2.a_2>(13);
                _columnsCustomTable.put("_id", new l2.i_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsCustomTable.put("Sid", new l2.i_2.a_2("Sid", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Address", new l2.i_2.a_2("Address", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("ProgramId", new l2.i_2.a_2("ProgramId", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Title", new l2.i_2.a_2("Title", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Num", new l2.i_2.a_2("Num", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("StartTime", new l2.i_2.a_2("StartTime", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("MouthHabit", new l2.i_2.a_2("MouthHabit", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("MeiBai", new l2.i_2.a_2("MeiBai", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("FeedBack", new l2.i_2.a_2("FeedBack", "TEXT", false, 0, null, 1));
                _columnsCustomTable.put("Period", new l2.i_2.a_2("Period", "INTEGER", true, 0, null, 1));
                _columnsCustomTable.put("Finish", new l2.i_2.a_2("Finish", "INTEGER", true, 0, null, 1));
                _columnsCustomTable.put("Status", new l2.i_2.a_2("Status", "INTEGER", true, 0, null, 1));
                final HashSet<l2.i_2.b_2> _foreignKeysCustomTable = new HashSet<l2.i_2.b_2>(0);
                final HashSet<l2.i_2.d_2> _indicesCustomTable = new HashSet<l2.i_2.d_2>(0);
                final l2.i_2 _infoCustomTable = new l2.i_2("CustomTable", _columnsCustomTable, _foreignKeysCustomTable, _indicesCustomTable);
                final l2.i_2 _existingCustomTable = l2.i_2.a(_db, "CustomTable");
                if (!_infoCustomTable.equals(_existingCustomTable)) {
                    return new v2_2.b_2(false, "CustomTable(com.galletor.library.db.entity.CustomEntity).\n"
                            + " Expected:\n" + _infoCustomTable + "\n"
                            + " Found:\n" + _existingCustomTable);
                }
                final HashMap<String, l2.i_2.a_2> _columnsProgramTable = new HashMap<String, l2.i_2.a_2>(14);
                _columnsProgramTable.put("_id", new l2.i_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsProgramTable.put("pNum", new l2.i_2.a_2("pNum", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("InverterCycle", new l2.i_2.a_2("InverterCycle", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("InverterGear", new l2.i_2.a_2("InverterGear", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("ProgramId", new l2.i_2.a_2("ProgramId", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Title", new l2.i_2.a_2("Title", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Summary", new l2.i_2.a_2("Summary", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Tip", new l2.i_2.a_2("Tip", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Suggest", new l2.i_2.a_2("Suggest", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("Details", new l2.i_2.a_2("Details", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("DeviceType", new l2.i_2.a_2("DeviceType", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("CategoryId", new l2.i_2.a_2("CategoryId", "TEXT", false, 0, null, 1));
                _columnsProgramTable.put("TotalTime", new l2.i_2.a_2("TotalTime", "INTEGER", true, 0, null, 1));
                _columnsProgramTable.put("Steps", new l2.i_2.a_2("Steps", "TEXT", false, 0, null, 1));
                final HashSet<l2.i_2.b_2> _foreignKeysProgramTable = new HashSet<l2.i_2.b_2>(0);
                final HashSet<l2.i_2.d_2> _indicesProgramTable = new HashSet<l2.i_2.d_2>(0);
                final l2.i_2 _infoProgramTable = new l2.i_2("ProgramTable", _columnsProgramTable, _foreignKeysProgramTable, _indicesProgramTable);
                final l2.i_2 _existingProgramTable = l2.i_2.a(_db, "ProgramTable");
                if (!_infoProgramTable.equals(_existingProgramTable)) {
                    return new v2_2.b_2(false, "ProgramTable(com.galletor.library.db.entity.ProgramEntity).\n"
                            + " Expected:\n" + _infoProgramTable + "\n"
                            + " Found:\n" + _existingProgramTable);
                }
                // Reached only when all four tables match their expected layout exactly.
                return new v2_2.b_2(true, null);
            }

            @Override
            public void e(h_2 _db) {}
        }, "5a8ac92f070c3e2ccf6a973b8e4d21a5", "3b7fc69b9c5f8d84fb41e6ddac3f7783");
        // The builder takes the context from the configuration and, next, the database name; a
        // null name gives an in-memory database.
        final i_2.b_2.a_2 _sqliteConfigBuilder = new i_2.b_2.a_2(configuration.b);
        _sqliteConfigBuilder.b = configuration.c;
        _sqliteConfigBuilder.c = _openCallback;
        final i_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final i_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<j2.c_2> l(@NonNull Map<Class<? extends j2.b_2>, j2.b_2> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends j2.b_2>> r() {
        return new HashSet<Class<? extends j2.b_2>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> s() {
        // Every DAO maps to an empty list because none of them needs a type converter injected at
        // runtime.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DeviceDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RunningDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CustomEntityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProgramDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
