/*
 * Room access to stored custom plans, keyed by device address and plan Sid.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.galletor.library.db.entity.CustomEntity;

import java.util.List;

/**
 * 定制方案表
 */
@Dao
public interface CustomEntityDao {
    /**
     * Room's default conflict rule aborts, so inserting a row whose primary key already exists
     * throws.
     */
    @Insert
    void insertAll(List<CustomEntity> customs);

    /**
     * Clears the plans of every device, not just one address.
     */
    @Query("DELETE FROM CustomTable")
    void deleteAll();

    /**
     * 启用中的方案排在前面
     */
    @Query("SELECT * FROM CustomTable WHERE Address=:address ORDER BY Status DESC")
    List<CustomEntity> getByAddress(String address);

    @Query("DELETE FROM CustomTable WHERE Address=:address AND Sid=:id")
    void deleteByAddressAndSid(String address, String id);

    @Delete
    void delete(CustomEntity... customs);

    @Insert
    void insert(CustomEntity... customs);

    @Update
    void update(CustomEntity... customs);

    @Query("UPDATE CustomTable SET Status=1,StartTime=:time WHERE Address=:address AND Sid=:id")
    void updateStartTime(String address, String id, String time);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM CustomTable WHERE Address=:address AND Sid=:id")
    CustomEntity getByAddressAndSid(String address, String id);

    /**
     * Run together with updateStartTime on the same id to leave only that plan with Status 1 for
     * the address.
     */
    @Query("UPDATE CustomTable SET Status=0 WHERE Address=:address AND Sid!=:id")
    void resetStatus(String address, String id);

    @Query("UPDATE CustomTable SET FeedBack=:feedBack WHERE Address=:address AND Sid=:id")
    void updateFeedBack(String address, String id, String feedBack);
}
