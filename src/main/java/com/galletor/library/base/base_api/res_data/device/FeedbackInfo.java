/*
 * Holds one feedback entry of six strings and makes it Parcelable. The no-argument constructor
 * builds an empty entry to fill in. The Parcel constructor rebuilds one from a Parcel.
 */
package com.galletor.library.base.base_api.res_data.device;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackInfo implements Parcelable {
    public String id;
    public String uid;
    public String fbtype;
    public String comment;
    public String picture;
    public String createTime;

    public FeedbackInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(fbtype);
        dest.writeString(comment);
        dest.writeString(picture);
        dest.writeString(createTime);
    }

    /**
     * Reads in the same order writeToParcel writes, from id to createTime. The two sequences must
     * change together.
     */
    public FeedbackInfo(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.fbtype = in.readString();
        this.comment = in.readString();
        this.picture = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Lets the framework rebuild single entries and arrays from a Parcel.
     */
    public static final Creator<FeedbackInfo> CREATOR = new Creator<FeedbackInfo>() {
        @Override
        public FeedbackInfo createFromParcel(Parcel source) {
            return new FeedbackInfo(source);
        }

        @Override
        public FeedbackInfo[] newArray(int size) {
            return new FeedbackInfo[size];
        }
    };
}
