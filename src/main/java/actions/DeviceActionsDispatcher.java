package actions;

import app.bluetooth.listener.SessionListener;
import device.DeviceInfo2;
import device2.BleConnectStep;

/**
 * 发起连接，并把连接结果交回 DeviceActionsContract
 */
public class DeviceActionsDispatcher {

    public static void connectMacs(DeviceActionsContract contract, String[] macs) {
        contract.getBleManager().connectAll(new SessionListener() {
            @Override
            public void onSessionStart(String mac, DeviceInfo2 info, boolean success) {
                contract.onDeviceUpdated(mac, info);
            }

            @Override
            public void onRecord(String mac, int type, String payload) {
                contract.onSyncFinished();
            }

            @Override
            public void onSync(String mac, int cmd, String payload) {
                contract.onSyncFinished();
            }

            @Override
            public void onPayload(String mac, BleConnectStep step) {
            }
        }, macs);
    }

    /**
     * 设备重启后重新连接
     */
    public static void dispatchConnected(DeviceActionsContract contract, String mac) {
        connectMacs(contract, new String[]{mac});
    }
}
