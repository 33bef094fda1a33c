/*
 * Keeps one Room database per user id in a shared singleton, opened lazily and cached in a map.
 * init must run first: it closes any cached databases and sets the Application and base file name
 * used to build new ones. The DAO getters all go through getDatabase, so any of them opens the
 * user's file on first use.
 */
package database;

import android.app.Application;

import androidx.room.Room;

import com.galletor.library.db.manager.AppDataBase;

import java.util.HashMap;
import java.util.Map;

import app.dao.CustomEntityDao;
import app.dao.DeviceDataDao;
import app.dao.ProgramDao;
import app.dao.RunningDataDao;

/**
 * One Room database per user: each user id opens its own database file.
 */
public class DatabaseManager {

    /**
     * Created eagerly, so every caller shares one map of open databases.
     */
    public static final DatabaseManager instance = new DatabaseManager();

    public Application application;
    public String baseName;
    public final Map<String, AppDataBase> databases = new HashMap<>();

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Synchronized with getDatabase, so no database can be added while the old ones are being
     * closed.
     */
    public synchronized void init(Application application, String baseName) {
        // 重新初始化时关闭已打开的数据库
        for (AppDataBase database : databases.values()) {
            database.close();
        }
        databases.clear();
        this.application = application;
        this.baseName = baseName;
    }

    /**
     * 当前用户的数据库，首次使用时打开
     */
    public synchronized AppDataBase getDatabase(String userId) {
        // A user id seen before gets the cached instance, so each user's file is built only once
        // until init clears the map.
        AppDataBase database = databases.get(userId);
        if (database == null) {
            // The file name joins base name and user id, so "app" and "1001" give "app_1001.db".
            // application must already be set by init, and queries are allowed on the main thread.
            database = Room.databaseBuilder(application, AppDataBase.class, baseName + "_" + userId + ".db")
                    .allowMainThreadQueries()
                    .build();
            databases.put(userId, database);
        }
        return database;
    }

    public RunningDataDao getRunningDataDao(String userId) {
        return getDatabase(userId).getRunningDao();
    }

    public DeviceDataDao getDeviceDataDao(String userId) {
        return getDatabase(userId).getCustomDao();
    }

    public CustomEntityDao getCustomEntityDao(String userId) {
        return getDatabase(userId).getDeviceDao();
    }

    public ProgramDao getProgramDao(String userId) {
        return getDatabase(userId).getProgramDao();
    }
}
