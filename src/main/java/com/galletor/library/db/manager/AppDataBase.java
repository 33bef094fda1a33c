/*
 * Declares the Room database at schema version 2 over four entity tables and registers two type
 * converters. It also exposes one abstract getter per DAO, and the concrete subclass supplies each
 * getter.
 */
package com.galletor.library.db.manager;

import com.galletor.library.db.converter.FeedBackConverter;
import com.galletor.library.db.converter.StepsConverter;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.ProgramEntity;
import com.galletor.library.db.entity.RunningDataEntity;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.dao.CustomEntityDao;
import app.dao.DeviceDataDao;
import app.dao.ProgramDao;
import app.dao.RunningDataDao;

/**
 * With exportSchema false, no schema file is written. Raising the version therefore needs a
 * migration or a destructive fallback before older database files can be opened.
 */
@Database(version = 2, entities = {RunningDataEntity.class, DeviceDataEntity.class, CustomEntity.class, ProgramEntity.class}, exportSchema = false)
@TypeConverters({FeedBackConverter.class, StepsConverter.class})
public abstract class AppDataBase extends RoomDatabase {
    public abstract RunningDataDao getRunningDao();

    public abstract DeviceDataDao getCustomDao();

    public abstract CustomEntityDao getDeviceDao();

    public abstract ProgramDao getProgramDao();
}
