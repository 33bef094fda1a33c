/*
 * Parcelable holder of two strings, a type and its content, so instances can travel in intents and
 * bundles. The Parcel constructor reads fields in the order writeToParcel writes them, and CREATOR
 * uses that constructor to rebuild objects.
 */
package com.galletor.module.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedBackType implements Parcelable {

    public String type;
    public String content;

    public FeedBackType() {
    }

    public FeedBackType(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public FeedBackType(Parcel in) {
        // Read order must match writeToParcel: type, then content.
        type = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(content);
    }

    public static final Creator<FeedBackType> CREATOR = new Creator<FeedBackType>() {
        @Override
        public FeedBackType createFromParcel(Parcel in) {
            return new FeedBackType(in);
        }

        @Override
        public FeedBackType[] newArray(int size) {
            // Returns an array of nulls for the parcel framework to fill.
            return new FeedBackType[size];
        }
    };
}
