/*
 * Declares Room queries on the `DeviceData` table, most of them keyed by `Address`, for
 * DeviceDataEntity rows.
 */
package app.dao;

import com.galletor.library.db.entity.DeviceDataEntity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DeviceDataDao {
    @Query("SELECT * FROM DeviceData")
    List<DeviceDataEntity> getAll();

    /**
     * Returns one entity, or null when no row has this address.
     */
    @Query("SELECT * FROM DeviceData WHERE Address=:address")
    DeviceDataEntity getByAddress(String address);

    @Insert
    void insertAll(List<DeviceDataEntity> users);

    @Query("DELETE FROM DeviceData")
    void deleteAll();

    @Query("DELETE FROM DeviceData WHERE Address=:address")
    void deleteByAddress(String address);

    /**
     * Reads a single column and returns null when no row matches.
     */
    @Query("SELECT instructionPdf FROM DeviceData WHERE Address=:address")
    String getInstructionPdf(String address);

    @Query("SELECT DeviceType FROM DeviceData WHERE Address=:address")
    String getDeviceType(String address);

    /**
     * The new revision is the first argument and the address the second.
     */
    @Query("UPDATE DeviceData SET FirmwareRevision=:newRev WHERE Address=:address")
    void updateFirmwareRevision(String newRev, String address);

    @Query("UPDATE DeviceData SET NickName=:nickName WHERE Address=:address")
    void updateNickName(String nickName, String address);

    @Insert
    void insert(DeviceDataEntity... deviceDataEntities);

    @Update
    void update(DeviceDataEntity... deviceDataEntities);

    @Delete
    void delete(DeviceDataEntity... deviceDataEntity);
}
