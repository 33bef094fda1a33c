package database;

import android.app.Application;

/**
 * One Room database per user: each user id opens its own database file.
 */
public class DatabaseManager {

    public static final DatabaseManager instance = new DatabaseManager();

    public Application application;
    public String baseName;

    public static DatabaseManager getInstance() {
        return instance;
    }

    public void init(Application application, String baseName) {
        this.application = application;
        this.baseName = baseName;
    }
}
