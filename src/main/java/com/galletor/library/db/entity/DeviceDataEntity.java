/*
 * Room row for table DeviceData, one per stored device, with every descriptive field a nullable
 * string under an explicitly named column.
 */
package com.galletor.library.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 已绑定的设备
 */
@Entity(tableName = "DeviceData")
public class DeviceDataEntity {
    /**
     * Generated on insert when left at 0. The address in column Address is a separate field and is
     * not declared unique here.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "Address")
    public String bleMac;
    @ColumnInfo(name = "BleName")
    public String bleName;
    @ColumnInfo(name = "NickName")
    public String nickName;
    @ColumnInfo(name = "Sn")
    public String sn;
    @ColumnInfo(name = "Model")
    public String model;
    @ColumnInfo(name = "DeviceType")
    public String deviceType;
    @ColumnInfo(name = "DeviceBackground")
    public String deviceBackground;
    @ColumnInfo(name = "DeviceImage")
    public String deviceImage;
    @ColumnInfo(name = "FirmwareRevision")
    public String firmwareRevision;
    @ColumnInfo(name = "InstructionH5")
    public String instructionH5;
    @ColumnInfo(name = "InstructionPdf")
    public String instructionPdf;
}
