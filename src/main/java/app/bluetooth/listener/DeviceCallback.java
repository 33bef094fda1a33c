/*
 * Callback that reports an error message for the device with the given mac.
 */
package app.bluetooth.listener;

public interface DeviceCallback {
    void error(String mac,String message);
}
