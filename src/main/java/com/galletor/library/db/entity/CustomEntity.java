/*
 * Room row for table CustomTable. Several column names differ from their fields: for example,
 * field mouthType is column Num and bleMac is column Address.
 */
package com.galletor.library.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 设备上的定制刷牙方案
 */
@Entity(tableName = "CustomTable")
public class CustomEntity {
    /**
     * Room assigns _id on insert when it is 0; the string id in column Sid is a separate value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int _id;
    @ColumnInfo(name = "Sid")
    public String id;
    @ColumnInfo(name = "Address")
    public String bleMac;
    @ColumnInfo(name = "ProgramId")
    public String programId;
    @ColumnInfo(name = "Title")
    public String title;
    @ColumnInfo(name = "Num")
    public String mouthType;
    @ColumnInfo(name = "StartTime")
    public String startTime;
    @ColumnInfo(name = "MouthHabit")
    public String mouthHabit;
    @ColumnInfo(name = "MeiBai")
    public String meiBai;
    /**
     * Room cannot store this type directly, so this column needs a converter such as
     * FeedBackConverter to turn it into text.
     */
    @ColumnInfo(name = "FeedBack")
    public ProgramFeedBack feedBack;
    @ColumnInfo(name = "Period")
    public int period;
    @ColumnInfo(name = "Finish")
    public int finish;
    @ColumnInfo(name = "Status")
    public int status;
}
