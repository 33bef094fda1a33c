package com.galletor.library.db.manager;

import com.galletor.library.db.converter.DataConverter;
import com.galletor.library.db.converter.ValueConverter;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.ProgramEntity;
import com.galletor.library.db.entity.RunningDataEntity;

import i2.f3_2;
import i2.l0_2;
import i2.t2_2;

import app.dao.CustomEntityDao;
import app.dao.DeviceDataDao;
import app.dao.ProgramDao;
import app.dao.RunningDataDao;

/**
 * Bumping the version without matching the schema hash and table definitions in the implementation
 * makes the open-time check reject the stored database.
 */
@l0_2(version = 2, entities = {RunningDataEntity.class, DeviceDataEntity.class, CustomEntity.class, ProgramEntity.class}, exportSchema = false)
@f3_2({DataConverter.class, ValueConverter.class})
public abstract class AppDataBase extends t2_2 {
    public abstract RunningDataDao getRunningDao();

    // The getter names and return types are crossed: getCustomDao yields DeviceDataDao and
    // getDeviceDao yields CustomEntityDao, so callers must go by type.
    public abstract DeviceDataDao getCustomDao();

    public abstract CustomEntityDao getDeviceDao();

    public abstract ProgramDao getProgramDao();
}
