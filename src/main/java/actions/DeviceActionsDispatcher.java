/*
 * Starts connections to the given addresses through the contract's manager and turns the session
 * callbacks into contract calls. A session start goes either to the upgrade event or to
 * onDeviceUpdated, record and sync callbacks both end in onSyncFinished, and payload steps are
 * dropped.
 */
package actions;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.bluetooth.listener.SessionListener;
import device.DeviceInfo2;
import device2.BleConnectStep;
import model.BaseModel;

/**
 * 发起连接，并把连接结果交回 DeviceActionsContract
 */
public class DeviceActionsDispatcher {

    public static void connectMacs(DeviceActionsContract contract, String[] macs) {
        contract.getBleManager().connectAll(new SessionListener() {
            @Override
            public void onSessionStart(String mac, DeviceInfo2 info, boolean success) {
                // 在引导程序里的牙刷（升级被中断）收不了数据命令，只能升级或断开：交给首页提示
                if (contract.isFirmwareDownloaded(mac)) {
                    // The posted value is the device address, so whoever listens on
                    // SYSTEM_UPGRADE_EVENT knows which device the prompt is for.
                    LiveEventBus.get(BaseModel.SYSTEM_UPGRADE_EVENT).post(mac);
                } else {
                    contract.onDeviceUpdated(mac, info);
                }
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
