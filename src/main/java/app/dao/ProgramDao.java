/*
 * Room data-access interface for ProgramTable rows as ProgramEntity, with bulk insert and wipe,
 * lookup and delete by ProgramId, and varargs insert, update and delete.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.galletor.library.db.entity.ProgramEntity;

import java.util.List;

@Dao
public interface ProgramDao {

    /**
     * Uses Room's default ABORT strategy, so a key conflict fails the insert.
     */
    @Insert
    void insertAll(List<ProgramEntity> programEntityList);

    @Query("DELETE FROM ProgramTable")
    void deleteAll();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM ProgramTable WHERE ProgramId=:programId")
    ProgramEntity findByProgramId(String programId);
    @Query("SELECT * FROM ProgramTable")
    List<ProgramEntity> getAll();

    @Query("DELETE FROM ProgramTable WHERE ProgramId=:programId")
    void deleteByProgramId(String programId);

    // 以下是 sqlite 通用操作
    @Insert
    void insert(ProgramEntity... changeCurveNames);

    /**
     * Room matches rows by primary key.
     */
    @Update
    void update(ProgramEntity... changeCurveNames);

    @Delete
    void delete(ProgramEntity... changeCurveNames);
}
