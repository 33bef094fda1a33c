/*
 * Carries one app-version record as eight strings and makes it Parcelable so it can pass between
 * Android components. writeToParcel writes the fields in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.galletor.library.base.base_api.res_data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersionEntity implements Parcelable {

    public String id;//版本号

    public String addTime; //保留字段

    public String title; //更新标题

    public String verCode; // 版本code

    public String verPackage; // 版本码

    public String remark; // 更新日志

    public String filePath; //更新地址URL

    public String fileSize; //文件大小

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving one read or write
     * without the other shifts every later value into the wrong field.
     */
    public AppVersionEntity(Parcel in) {
        id = in.readString();
        addTime = in.readString();
        title = in.readString();
        verCode = in.readString();
        verPackage = in.readString();
        remark = in.readString();
        filePath = in.readString();
        fileSize = in.readString();
    }

    /**
     * Lets the framework rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<AppVersionEntity> CREATOR = new Creator<AppVersionEntity>() {
        @Override
        public AppVersionEntity createFromParcel(Parcel in) {
            return new AppVersionEntity(in);
        }

        @Override
        public AppVersionEntity[] newArray(int size) {
            return new AppVersionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(addTime);
        dest.writeString(title);
        dest.writeString(verCode);
        dest.writeString(verPackage);
        dest.writeString(remark);
        dest.writeString(filePath);
        dest.writeString(fileSize);
    }
}
