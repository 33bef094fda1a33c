/*
 * Holds one firmware record of seven strings and makes it Parcelable so it can travel in Intents
 * or Bundles. Serialisation is positional: writeToParcel and the Parcel constructor walk the
 * fields in the same order, from mac through hardPlatform.
 */
package com.galletor.library.base.base_api.res_data;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmwareEntity implements Parcelable {
    public String mac;
    public String verPackage;
    public String title;
    public String remark;
    public String filePath;
    public String fileExt;
    public String hardPlatform;

    /**
     * Must stay in step with writeToParcel. A null string written there comes back as null here.
     */
    public FirmwareEntity(Parcel in) {
        mac = in.readString();
        verPackage = in.readString();
        title = in.readString();
        remark = in.readString();
        filePath = in.readString();
        fileExt = in.readString();
        hardPlatform = in.readString();
    }

    public static final Creator<FirmwareEntity> CREATOR = new Creator<FirmwareEntity>() {
        @Override
        public FirmwareEntity createFromParcel(Parcel in) {
            return new FirmwareEntity(in);
        }

        @Override
        public FirmwareEntity[] newArray(int size) {
            return new FirmwareEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(verPackage);
        dest.writeString(title);
        dest.writeString(remark);
        dest.writeString(filePath);
        dest.writeString(fileExt);
        dest.writeString(hardPlatform);
    }
}
