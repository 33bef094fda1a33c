/*
 * Describes one scheme with its list of SchemeStep entries and flattens both into a Parcel.
 * writeToParcel writes eight scalar fields, then the step list, and the Parcel constructor reads
 * them in the same order. Each step is written and rebuilt through SchemeStep's own writeToParcel
 * and CREATOR.
 */
package com.galletor.library.base.base_api.res_data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Scheme implements Parcelable {
    public String id;//方案id
    public int num; //方案编号
    public String title; //方案标题
    public String summary; //方案摘要
    public int times; //方案所需时长（分钟）
    public String details; //方案说明
    public String deviceType; // 适用设备
    public String imgUrl; // 方案图片

    public List<SchemeStep> toothPrgramStep;

    public Scheme(Parcel in) {
        id = in.readString();
        // num and times are ints, so they must be read with readInt to match writeInt, or the
        // stream falls out of step.
        num = in.readInt();
        title = in.readString();
        summary = in.readString();
        times = in.readInt();
        details = in.readString();
        deviceType = in.readString();
        imgUrl = in.readString();
        // Pairs with writeTypedList below. A null list written there is read back as null, not as
        // an empty list.
        toothPrgramStep = in.createTypedArrayList(SchemeStep.CREATOR);
    }

    public static final Creator<Scheme> CREATOR = new Creator<Scheme>() {
        @Override
        public Scheme createFromParcel(Parcel in) {
            return new Scheme(in);
        }

        @Override
        public Scheme[] newArray(int size) {
            return new Scheme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(num);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeInt(times);
        dest.writeString(details);
        dest.writeString(deviceType);
        dest.writeString(imgUrl);
        dest.writeTypedList(toothPrgramStep);
    }
}
