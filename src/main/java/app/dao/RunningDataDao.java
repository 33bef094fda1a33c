/*
 * Declares the queries run against the RunningData table, where rows are picked by device Address,
 * passed in as mac. Most reads take a Timestamp window in which start is inclusive and endTime
 * exclusive. For example, start=1000 and endTime=2000 include a row at 1000 but not one at 2000,
 * so adjacent windows never share a row. Boolean arguments such as valid and upload compare
 * against the stored integer 1 or 0.
 */
package app.dao;

import com.galletor.library.db.entity.RunningDataEntity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface RunningDataDao {
    @Insert
    void insert(RunningDataEntity... runningDataEntity);

    @Delete
    void delete(RunningDataEntity... runningDataEntities);

    @Update
    void update(RunningDataEntity... runningDataEntities);

    @Query("DELETE FROM RunningData")
    void deleteAll();

    @Insert
    void insertAll(List<RunningDataEntity> runningDataEntityList);

    /**
     * SQLite ignores case in column names, so guid here names the same column as Guid in the
     * queries below.
     */
    @Query("UPDATE RunningData SET upload=:upload WHERE guid =:guid")
    void updateUpload(String guid, boolean upload);

    @Query("SELECT * FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime ORDER BY Timestamp ASC")
    List<RunningDataEntity> getInRangeOrdered(String mac, long start, long endTime);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime ORDER BY Timestamp ASC")
    List<RunningDataEntity> getValidInRange(String mac, boolean valid, long start, long endTime);

    /**
     * Neither this query nor the next three has an ORDER BY, so row order is not defined.
     */
    @Query("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid AND Timestamp >=:start AND Timestamp<:endTime AND Score >=:above")
    List<RunningDataEntity> getValidAboveScore(String mac, boolean valid, long start, long endTime, int above);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp >=:start AND Timestamp<:endTime AND Score >=:above")
    List<RunningDataEntity> getAboveScore(String mac, long start, long endTime, int above);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid AND Timestamp >=:start AND Timestamp<:endTime AND TotalTime >=:above")
    List<RunningDataEntity> getValidAboveTotalTime(String mac, boolean valid, long start, long endTime, int above);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp >=:start AND Timestamp<:endTime AND TotalTime >=:above")
    List<RunningDataEntity> getAboveTotalTime(String mac, long start, long endTime, int above);

    /**
     * LIMIT 0,1 means offset 0 and one row. With no match the method returns null.
     */
    @Query("SELECT * FROM RunningData WHERE Guid =:guid LIMIT 0,1")
    RunningDataEntity getByGuid(String guid);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Guid=:guid LIMIT 0,1")
    RunningDataEntity getByAddressAndGuid(String mac, String guid);

    /**
     * There is no LIMIT here, so if several rows match, only the first row the cursor returns is
     * used.
     */
    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Sid=:sid")
    RunningDataEntity getBySid(String mac, String sid);

    @Query("SELECT * FROM RunningData WHERE upload =:status")
    List<RunningDataEntity> getByUploadStatus(boolean status);

    /**
     * Timestamp<= makes this bound inclusive, and DESC ordering picks the most recent row at or
     * before it.
     */
    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp<=:timestamp ORDER BY Timestamp DESC LIMIT 0,1")
    RunningDataEntity getLatest(String mac, long timestamp);

    @Query("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp<=:timestamp AND valid=:valid ORDER BY Timestamp DESC LIMIT 0,1")
    RunningDataEntity getLatestValid(String mac, long timestamp, boolean valid);

    /**
     * With no rows in the window, MIN yields NULL, which arrives in this int as 0, the same value
     * as a real minimum of 0.
     */
    @Query("SELECT MIN(Score) FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime")
    int getMinScore(String mac, long start, long endTime);

    @Query("SELECT MIN(Score) FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime")
    int getMinScoreValid(String mac, boolean valid, long start, long endTime);

    @Query("SELECT MIN(ActualTime) FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime")
    int getMinActualTime(String mac, long start, long endTime);

    @Query("SELECT MIN(ActualTime) FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime")
    int getMinActualTimeValid(String mac, boolean valid, long start, long endTime);
}
