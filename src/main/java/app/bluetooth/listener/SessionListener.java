/*
 * Session events per device: start with device info and a success flag, typed records, command
 * sync messages, and BleConnectStep payloads.
 */
package app.bluetooth.listener;

import device.DeviceInfo2;

import device2.BleConnectStep;

public interface SessionListener {
    void onSessionStart(String mac, DeviceInfo2 info, boolean success);

    void onRecord(String mac, int type, String payload);

    void onSync(String mac, int cmd, String payload);

    void onPayload(String mac, BleConnectStep payload);
}
