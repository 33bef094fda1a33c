/*
 * Stores what an upgrade task needs from one device connection: the connection record, its GATT
 * handle and MAC address, and the characteristics used to write and to read. Subclasses supply
 * starting an upgrade from a file path, cancelling it, reporting whether one is running, sending
 * commands and reading image information.
 */
package ota;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.StateListener;

import device.DeviceInfo2;

public abstract class BaseOtaTask {
    public BluetoothGatt gatt;
    public DeviceInfo2 connection;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic readCharacteristic;
    public String address;

    /**
     * The address and GATT handle are copied from the connection once, here, so connection must
     * not be null and later changes to it do not reach these fields.
     */
    public BaseOtaTask(DeviceInfo2 connection, BluetoothGattCharacteristic writeCharacteristic, BluetoothGattCharacteristic readCharacteristic) {
        this.connection = connection;
        this.writeCharacteristic = writeCharacteristic;
        this.readCharacteristic = readCharacteristic;
        this.address = connection.getMac();
        this.gatt = connection.getGatt();
    }

    public abstract void cancel();

    public abstract void setCommandMode(int mode);

    public abstract void sendCommand(String mac, int sequence, int commandType, BluetoothGattCharacteristic gattCharacteristic);

    public abstract void startUpgrade(String path, StateListener callback);

    public abstract boolean isUpgrading();

    public abstract void close();

    public abstract void readImageInfo(ProtocolCallback callback);
}
