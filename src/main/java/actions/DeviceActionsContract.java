/*
 * Lets a page handle Bluetooth devices by supplying only getBleManager. Every non-empty default
 * passes this object to DeviceActionsHelper for queries and for permission or Bluetooth requests,
 * or to DeviceActionsDispatcher to start connections. The dispatcher's session listener calls back
 * into onDeviceUpdated and onSyncFinished, so a page overrides those to react to results. Each
 * default reads getBleManager again on every call, so the interface itself keeps no state.
 */
package actions;

import android.app.Activity;

import com.galletor.blelib.BlueToothLeManager;

import device.DeviceInfo2;

/**
 * 设备连接相关的页面逻辑：连接结果回到实现者，常用操作由 DeviceActionsHelper 与
 * DeviceActionsDispatcher 完成
 */
public interface DeviceActionsContract {

    /**
     * Must return a usable manager before any default method runs, since none of them checks it
     * for null.
     */
    BlueToothLeManager getBleManager();

    default int getStatus(String mac) {
        return DeviceActionsHelper.getStatus(this, mac);
    }

    default void onMessage(String cmd) {
    }

    default void connectMacs(String[] macs) {
        DeviceActionsDispatcher.connectMacs(this, macs);
    }

    default void onDisconnect(String mac) {
    }

    default void onSyncFinished() {
    }

    default void onDeviceUpdated(String mac, DeviceInfo2 device) {
    }

    default void onPeripheralUpdate(String mac, int offset) {
    }

    default boolean shouldRetry(String mac) {
        return DeviceActionsHelper.shouldRetry(this, mac);
    }

    default void dispatchConnected(String mac) {
        DeviceActionsDispatcher.dispatchConnected(this, mac);
    }

    default boolean isConnecting() {
        return DeviceActionsHelper.isConnecting(this);
    }

    default boolean isBonded(String mac) {
        return DeviceActionsHelper.isBonded(this, mac);
    }

    default void requestPermission(Activity activity, int requestCode) {
        DeviceActionsHelper.requestPermission(this, activity, requestCode);
    }

    default boolean isConnected(String mac) {
        return DeviceActionsHelper.isConnected(this, mac);
    }

    default boolean isBluetoothEnabled() {
        return DeviceActionsHelper.isBluetoothEnabled(this);
    }

    default void requestBluetooth(Activity activity, int requestCode) {
        DeviceActionsHelper.requestBluetooth(this, activity, requestCode);
    }

    default int checkDeviceStatus(String mac) {
        return DeviceActionsHelper.checkDeviceStatus(this, mac);
    }

    default boolean isDeviceSupported(String mac) {
        return DeviceActionsHelper.isDeviceSupported(this, mac);
    }

    default boolean isFirmwareDownloaded(String mac) {
        return DeviceActionsHelper.isFirmwareDownloaded(this, mac);
    }
}
