/*
 * Room row for table RunningData that can also be written to and read from a Parcel. The Parcel
 * constructor and writeToParcel must handle fields in exactly the same order and with the same
 * types, because a Parcel carries no field names. Adding a field means adding it at the same
 * position in both. The two boolean flags travel as single bytes.
 */
package com.galletor.library.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一次刷牙记录
 */
@Entity(tableName = "RunningData")
public class RunningDataEntity implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "TimeZone")
    public String timeZone;
    /** 刷牙时间（秒） */
    @ColumnInfo(name = "Timestamp")
    public long timestamp;
    @ColumnInfo(name = "pNum")
    public int pNum;
    @ColumnInfo(name = "Pattern")
    public int pattern;
    @ColumnInfo(name = "TotalTime")
    public int totalTime;
    @ColumnInfo(name = "ActualTime")
    public int actualTime;
    /** 各区域刷牙时间（JSON 数组） */
    @ColumnInfo(name = "Coverage")
    public String coverage;
    @ColumnInfo(name = "CoverageValue")
    public int coverageValue;
    @ColumnInfo(name = "Address")
    public String mac;
    @ColumnInfo(name = "DeviceType")
    public String deviceType;
    @ColumnInfo(name = "Guid")
    public String guid;
    @ColumnInfo(name = "Sid")
    public String sid;
    @ColumnInfo(name = "Score")
    public int score;
    @ColumnInfo(name = "AverageRate")
    public int averageRate;
    /**
     * The schema default applies only to inserts that leave this column out; new Java objects
     * already start as false.
     */
    @ColumnInfo(name = "Valid", defaultValue = "false")
    public boolean valid;
    @ColumnInfo(name = "upload", defaultValue = "false")
    public boolean upload;

    /**
     * Needed because another constructor exists: without it, new RunningDataEntity() would not
     * compile.
     */
    public RunningDataEntity() {
    }

    protected RunningDataEntity(Parcel in) {
        id = in.readInt();
        timeZone = in.readString();
        timestamp = in.readLong();
        pNum = in.readInt();
        pattern = in.readInt();
        totalTime = in.readInt();
        actualTime = in.readInt();
        coverage = in.readString();
        coverageValue = in.readInt();
        mac = in.readString();
        deviceType = in.readString();
        guid = in.readString();
        sid = in.readString();
        score = in.readInt();
        averageRate = in.readInt();
        // Each boolean is read back from one byte, and any nonzero byte is true, matching the 1 or
        // 0 written below.
        valid = in.readByte() != 0;
        upload = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(timeZone);
        dest.writeLong(timestamp);
        dest.writeInt(pNum);
        dest.writeInt(pattern);
        dest.writeInt(totalTime);
        dest.writeInt(actualTime);
        dest.writeString(coverage);
        dest.writeInt(coverageValue);
        dest.writeString(mac);
        dest.writeString(deviceType);
        dest.writeString(guid);
        dest.writeString(sid);
        dest.writeInt(score);
        dest.writeInt(averageRate);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeByte((byte) (upload ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<RunningDataEntity> CREATOR = new Creator<RunningDataEntity>() {
        @Override
        public RunningDataEntity createFromParcel(Parcel in) {
            return new RunningDataEntity(in);
        }

        @Override
        public RunningDataEntity[] newArray(int size) {
            return new RunningDataEntity[size];
        }
    };
}
