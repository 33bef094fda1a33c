/*
 * Holds the name, address, RSSI, type and advertisement bytes of one Bluetooth device, and lets it
 * pass through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order (name, address, rssi, scanRecord, type), and CREATOR sends unparcelling to
 * that constructor.
 */
package com.galletor.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothSmartDevice implements Parcelable, Comparable<BluetoothSmartDevice> {
    /**
     * 蓝牙设备名称
     */
    public String name;
    /**
     * 蓝牙设备 MAC 地址
     */
    public String address;

    public String getAddress() {
        return address;
    }

    /**
     * 蓝牙设备类型
     */
    public int type;

    public int getType() {
        return type;
    }

    /**
     * 蓝牙名称
     */
    public String getName() {
        return name;
    }

    /**
     * RSSI 判断信号强度
     */
    public int rssi;

    public int getRssi() {
        return rssi;
    }

    /**
     * 获取广播数据包
     */
    public byte[] getScanRecord() {
        return scanRecord;
    }

    /**
     * 广播数据包
     */
    public byte[] scanRecord;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, not by name, so this order must match the
        // Parcel constructor exactly, with scanRecord before type.
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.rssi);
        dest.writeByteArray(this.scanRecord);
        dest.writeInt(this.type);
    }

    // 构造方法
    public BluetoothSmartDevice() {

    }

    public BluetoothSmartDevice(String name, String address, int rssi, int type, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.type = type;
        this.scanRecord = scanRecord;
    }

    public static final Creator<BluetoothSmartDevice> CREATOR = new Creator<BluetoothSmartDevice>() {
        @Override
        public BluetoothSmartDevice createFromParcel(Parcel source) {
            return new BluetoothSmartDevice(source);
        }

        @Override
        public BluetoothSmartDevice[] newArray(int size) {
            return new BluetoothSmartDevice[size];
        }
    };

    /**
     * 对象反序列化
     */
    public BluetoothSmartDevice(Parcel parcel) {
        this.name = parcel.readString();
        this.address = parcel.readString();
        this.rssi = parcel.readInt();
        // createByteArray is the counterpart of writeByteArray, and it returns null if a null
        // array was written.
        this.scanRecord = parcel.createByteArray();
        this.type = parcel.readInt();
    }

    @Override
    public int compareTo(BluetoothSmartDevice bluetoothDevice) {
        // Every pair of devices compares as equal, so a stable sort such as List.sort keeps their
        // existing order.
        return 0;
    }
}
