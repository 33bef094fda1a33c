package actions;

import android.app.Activity;

import com.galletor.blelib.BlueToothLeManager;

import device.DeviceInfo2;

/**
 * 设备连接相关的页面逻辑：连接结果回到实现者，常用操作由 DeviceActionsHelper 与
 * DeviceActionsDispatcher 完成
 */
public interface DeviceActionsContract {
    BlueToothLeManager getBleManager();

    int getStatus(String mac);

    void onMessage(String cmd);

    void connectMacs(String[] macs);

    void onDisconnect(String mac);

    void onSyncFinished();

    void onDeviceUpdated(String mac, DeviceInfo2 device);

    void onPeripheralUpdate(String mac, int offset);

    boolean shouldRetry(String mac);

    void dispatchConnected(String mac);

    boolean isConnecting();

    boolean isBonded(String mac);

    void requestPermission(Activity activity, int requestCode);
}
