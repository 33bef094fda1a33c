/*
 * Adds connect and data-received events to ProtocolListener's error and disconnect events.
 */
package app.bluetooth.listener;

public interface ProtocolCallback extends ProtocolListener {
    void onDeviceConnect(String mac);
    void onDataReceived(String mac, String data);
}
