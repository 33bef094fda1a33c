/*
 * Protocol callback that adds a result event carrying a data string for a device.
 */
package app.bluetooth.listener;

public interface ExtendedProtocolCallback extends ProtocolCallback {
    void onResult(String mac, String data);
}
