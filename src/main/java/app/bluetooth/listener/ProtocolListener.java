package app.bluetooth.listener;

public interface ProtocolListener {
    void onPacket(String mac, int cmd, String payload);

    void onDisconnect(String mac);
}
