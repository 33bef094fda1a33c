/*
 * Wraps one token string so it can be carried in a Parcel; getTokenString returns it unchanged,
 * including null.
 */
package com.galletor.library.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录令牌，请求时放在 Authorization 头中
 */
public class UserAuth implements Parcelable {
    public String token;

    public UserAuth() {
    }

    protected UserAuth(Parcel in) {
        // Reads the single string that writeToParcel writes, so a null token comes back as null.
        token = in.readString();
    }

    public String getTokenString() {
        return token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAuth> CREATOR = new Creator<UserAuth>() {
        @Override
        public UserAuth createFromParcel(Parcel in) {
            return new UserAuth(in);
        }

        @Override
        public UserAuth[] newArray(int size) {
            return new UserAuth[size];
        }
    };
}
