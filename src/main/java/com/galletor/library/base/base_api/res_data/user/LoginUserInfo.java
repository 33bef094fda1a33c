/*
 * Bundles an auth object, several URL strings, the isNewUser and isWXAuthed flags and a nested
 * UserInfo, and makes them Parcelable. Only auth, behearturl, accessoryurl, isNewUser and user go
 * into the Parcel, so urltype, pointurl and isWXAuthed come back as null or false after a round
 * trip.
 */
package com.galletor.library.base.base_api.res_data.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.galletor.library.network.bean.UserAuth;

public class LoginUserInfo implements Parcelable {

    public String urltype;

    public String pointurl;

    public UserAuth auth;

    public String behearturl;

    public String accessoryurl;

    public boolean isNewUser;

    public boolean isWXAuthed;

    public UserInfo user;

    public LoginUserInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order that the Parcel constructor reads back position by position, so
        // any change must be made in both places.
        dest.writeParcelable(this.auth, flags);
        dest.writeString(this.behearturl);
        dest.writeString(this.accessoryurl);
        // isNewUser travels as one byte: 1 for true and 0 for false.
        dest.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
    }


    public LoginUserInfo(Parcel in) {
        this.auth = in.readParcelable(UserAuth.class.getClassLoader());
        this.behearturl = in.readString();
        this.accessoryurl = in.readString();
        this.isNewUser = in.readByte() != 0;
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<LoginUserInfo> CREATOR = new Creator<LoginUserInfo>() {
        @Override
        public LoginUserInfo createFromParcel(Parcel source) {
            return new LoginUserInfo(source);
        }


        @Override
        public LoginUserInfo[] newArray(int size) {
            return new LoginUserInfo[size];
        }
    };
}
