package app.dao;

import com.galletor.library.db.entity.RunningDataEntity;

import i2.d1_2;
import i2.g3_2;
import i2.k0_2;
import i2.n1_2;
import i2.p0_2;

import java.util.List;

/**
 * Room-style DAO for RunningData. Time-range queries include start and exclude endTime, so
 * back-to-back ranges never count a row twice.
 */
@k0_2
public interface RunningDataDao {
    @d1_2
    void insert(RunningDataEntity... runningDataEntity);

    @p0_2
    void delete(RunningDataEntity... runningDataEntities);

    @g3_2
    void update(RunningDataEntity... runningDataEntities);

    /**
     * Removes every row regardless of device or upload state.
     */
    @n1_2("DELETE FROM RunningData")
    void deleteAll();

    @d1_2
    void insertAll(List<RunningDataEntity> runningDataEntityList);

    /**
     * Marks one row's upload flag by guid. If no row matches, nothing changes.
     */
    @n1_2("UPDATE RunningData SET upload=:upload WHERE guid =:guid")
    void updateUpload(String guid, boolean upload);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime ORDER BY Timestamp ASC")
    List<RunningDataEntity> getInRangeOrdered(String mac, long start, long endTime);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime ORDER BY Timestamp ASC")
    List<RunningDataEntity> getValidInRange(String mac, boolean valid, long start, long endTime);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid AND Timestamp >=:start AND Timestamp<:endTime AND Score >=:above")
    List<RunningDataEntity> getValidAboveScore(String mac, boolean valid, long start, long endTime, int above);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp >=:start AND Timestamp<:endTime AND Score >=:above")
    List<RunningDataEntity> getAboveScore(String mac, long start, long endTime, int above);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND valid=:valid AND Timestamp >=:start AND Timestamp<:endTime AND TotalTime >=:above")
    List<RunningDataEntity> getValidAboveTotalTime(String mac, boolean valid, long start, long endTime, int above);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp >=:start AND Timestamp<:endTime AND TotalTime >=:above")
    List<RunningDataEntity> getAboveTotalTime(String mac, long start, long endTime, int above);

    /**
     * LIMIT 0,1 returns at most one row. When guid matches none, the result is null.
     */
    @n1_2("SELECT * FROM RunningData WHERE Guid =:guid LIMIT 0,1")
    RunningDataEntity getByGuid(String guid);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Guid=:guid LIMIT 0,1")
    RunningDataEntity getByAddressAndGuid(String mac, String guid);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Sid=:sid")
    RunningDataEntity getBySid(String mac, String sid);

    /**
     * Lists rows by upload flag, for example false to collect rows not yet sent.
     */
    @n1_2("SELECT * FROM RunningData WHERE upload =:status")
    List<RunningDataEntity> getByUploadStatus(boolean status);

    /**
     * Returns the newest row at or before timestamp (inclusive), unlike the half-open range
     * queries.
     */
    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp<=:timestamp ORDER BY Timestamp DESC LIMIT 0,1")
    RunningDataEntity getLatest(String mac, long timestamp);

    @n1_2("SELECT * FROM RunningData WHERE Address =:mac AND Timestamp<=:timestamp AND valid=:valid ORDER BY Timestamp DESC LIMIT 0,1")
    RunningDataEntity getLatestValid(String mac, long timestamp, boolean valid);

    /**
     * MIN over no rows yields SQL NULL, which an int return cannot hold. An empty range therefore
     * does not produce a real score.
     */
    @n1_2("SELECT MIN(Score) FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime")
    int getMinScore(String mac, long start, long endTime);

    @n1_2("SELECT MIN(Score) FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime")
    int getMinScoreValid(String mac, boolean valid, long start, long endTime);

    /**
     * Same empty-range caveat as getMinScore applies to ActualTime.
     */
    @n1_2("SELECT MIN(ActualTime) FROM RunningData WHERE Address =:mac And Timestamp >=:start And Timestamp<:endTime")
    int getMinActualTime(String mac, long start, long endTime);

    @n1_2("SELECT MIN(ActualTime) FROM RunningData WHERE Address =:mac AND valid=:valid And Timestamp >=:start And Timestamp<:endTime")
    int getMinActualTimeValid(String mac, boolean valid, long start, long endTime);
}
