/*
 * Base protocol events: an error with a command code and payload, and disconnection.
 */
package app.bluetooth.listener;

public interface ProtocolListener {
    void onError(String mac, int cmd, String payload);

    void onDisconnect(String mac);
}
