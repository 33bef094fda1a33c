/*
 * Room row for table ProgramTable that keeps the program's whole step list in a single column.
 */
package com.galletor.library.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * 刷牙程序及其步骤
 */
@Entity(tableName = "ProgramTable")
public class ProgramEntity {
    /**
     * Generated on insert; the string program id is held separately in column ProgramId.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int _id;
    @ColumnInfo(name = "pNum")
    public int num;
    @ColumnInfo(name = "InverterCycle")
    public int inverterCycle;
    @ColumnInfo(name = "InverterGear")
    public int inverterGear;
    @ColumnInfo(name = "ProgramId")
    public String id;
    @ColumnInfo(name = "Title")
    public String title;
    @ColumnInfo(name = "Summary")
    public String summary;
    @ColumnInfo(name = "Tip")
    public String tip;
    @ColumnInfo(name = "Suggest")
    public String suggest;
    @ColumnInfo(name = "Details")
    public String details;
    @ColumnInfo(name = "DeviceType")
    public String deviceType;
    @ColumnInfo(name = "CategoryId")
    public String categoryId;
    /**
     * Field times maps to column TotalTime.
     */
    @ColumnInfo(name = "TotalTime")
    public int times;
    /**
     * Room cannot store a List directly, so this column relies on a converter such as
     * StepsConverter to turn it into JSON text.
     */
    @ColumnInfo(name = "Steps")
    public List<ProgramStepEntity> steps;
}
