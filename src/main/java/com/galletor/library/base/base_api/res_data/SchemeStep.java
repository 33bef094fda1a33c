/*
 * Holds one timed step of a scheme and flattens it into a Parcel so it can sit inside Scheme's
 * typed step list.
 */
package com.galletor.library.base.base_api.res_data;

import android.os.Parcel;
import android.os.Parcelable;

public class SchemeStep implements Parcelable {
    public String id; //方案步骤ID
    public String programId; //方案id
    public int num; //方案编号
    public int time; //子程序时长
    public int gears; // 振动力度

    public SchemeStep(Parcel in) {
        // Reads programId first and id last, unlike the field declaration order. This matches
        // writeToParcel, and the two must change together.
        programId = in.readString();
        num = in.readInt();
        time = in.readInt();
        gears = in.readInt();
        id = in.readString();
    }

    public static final Creator<SchemeStep> CREATOR = new Creator<SchemeStep>() {
        @Override
        public SchemeStep createFromParcel(Parcel in) {
            return new SchemeStep(in);
        }

        @Override
        public SchemeStep[] newArray(int size) {
            return new SchemeStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be mirrored in the Parcel constructor above.
        dest.writeString(programId);
        dest.writeInt(num);
        dest.writeInt(time);
        dest.writeInt(gears);
        dest.writeString(id);
    }
}
