/*
 * Mutable holder for the state of one Bluetooth LE device. It keeps the GATT handle and protocol
 * connection, name and revision strings, battery and model. It also keeps flags for connection,
 * syncing, notifications and reconnection, plus a retry counter. Other code reads and updates it
 * through plain getters and setters. No method here checks one field against another, so callers
 * must keep them consistent.
 */
package device;

import android.bluetooth.BluetoothGatt;

import device.ble.protocol.BaseDevice;
import device2.DataType;
import ota.BaseOtaTask;

public class DeviceInfo2 {
    public BluetoothGatt gatt;
    public BaseDevice connection;
    public String mac;
    public String bleName;

    public String firmware;
    public String hardware;

    public int battery;
    public String model;

    /**
     * Holds an OTA task object next to the connection data. It is changed only through setState or
     * direct field access.
     */
    public BaseOtaTask state;
    /**
     * Defaults: type DATA, not connected, not syncing, notifications on, auto-reconnect on.
     */
    public DataType type = DataType.DATA;
    public boolean connected = false;
    public boolean syncing = false;
    public boolean notifyEnabled = true;
    public boolean autoReconnect = true;
    /**
     * Retry budget that starts at 1 and is consumed by decrementRetries.
     */
    public int retries = 1;
    public DeviceInfo2() {

    }

    public void setState(BaseOtaTask state) {
        this.state = state;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BaseDevice getConnection() {
        return connection;
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getHardware() {
        return hardware;
    }

    public int getBattery() {
        return battery;
    }

    public String getModel() {
        return model;
    }

    public BaseOtaTask getState() {
        return state;
    }

    /**
     * Post-decrement returns the count before lowering it. With the default of 1, the first call
     * returns 1 and leaves 0, and the next returns 0 and leaves -1. Nothing here stops it from
     * going negative.
     */
    public int decrementRetries(){
        return retries -- ;
    }

    public DataType getType() {
        return type;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public boolean isSyncing() {
        return syncing;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setConnection(BaseDevice connection) {
        this.connection = connection;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "{" +
                "\"deviceId\":\"" + battery + '\"' +
                ", \"deviceModelNumber\":\"" + model + '\"' +
                ", \"deviceFirmwareRevision\":\"" + firmware + '\"' +
                ", \"deviceHardwareRevision\":\"" + hardware + '\"' +
                ", \"deviceBleName\":\"" + bleName + '\"' +
                ", \"deviceBleMac\":\"" + mac + '\"' +
                '}';
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
