/*
 * Static queries and requests behind DeviceActionsContract's defaults; each reads the manager from
 * the contract on every call and keeps no state. Connection status is reported as one of the three
 * STATUS_ constants, while checkDeviceStatus uses its own 0, 1 and 2 codes, so the two sets must
 * not be mixed.
 */
package actions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import com.galletor.blelib.BlueToothLeManager;

import device.DeviceInfo2;
import device2.DataType;

/**
 * DeviceActionsContract 的查询与请求
 */
public class DeviceActionsHelper {
    /** 已连接 */
    public static final int STATUS_CONNECTED = 2;
    /** 连接中 */
    public static final int STATUS_CONNECTING = 1;
    /** 未连接 */
    public static final int STATUS_DISCONNECTED = 0;

    public static int getStatus(DeviceActionsContract contract, String mac) {
        BlueToothLeManager manager = contract.getBleManager();
        // Connected is tested first, so a device that is both connected and registered reports
        // STATUS_CONNECTED; registered but not yet connected gives STATUS_CONNECTING.
        if (manager.isDeviceConnected(mac)) {
            return STATUS_CONNECTED;
        }
        return manager.isDeviceRegistered(mac) ? STATUS_CONNECTING : STATUS_DISCONNECTED;
    }

    /**
     * 蓝牙已打开且设备未连接、也不在连接中时可以重连
     */
    public static boolean shouldRetry(DeviceActionsContract contract, String mac) {
        // The adapter check short-circuits: with Bluetooth off the result is false and getStatus
        // is never queried.
        return contract.getBleManager().isAdapterEnabled() && getStatus(contract, mac) == STATUS_DISCONNECTED;
    }

    public static boolean isConnecting(DeviceActionsContract contract) {
        BlueToothLeManager manager = contract.getBleManager();
        // Looks at all devices, not one: true while connectStates holds any entry, and false when
        // the service has not been created.
        return manager.bluetoothService != null && !manager.bluetoothService.connectStates.isEmpty();
    }

    /**
     * 设备在本次运行中连接过
     */
    public static boolean isBonded(DeviceActionsContract contract, String mac) {
        return contract.getBleManager().getDevice(mac) != null;
    }

    public static void requestPermission(DeviceActionsContract contract, Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions(), requestCode);
    }

    public static String[] permissions() {
        // On API level S (31) and later the scan and connect runtime permissions are requested;
        // earlier levels ask for fine location, which scanning needs there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public static boolean isConnected(DeviceActionsContract contract, String mac) {
        return contract.getBleManager().isDeviceConnected(mac);
    }

    public static boolean isBluetoothEnabled(DeviceActionsContract contract) {
        return contract.getBleManager().isAdapterEnabled();
    }

    public static void requestBluetooth(DeviceActionsContract contract, Activity activity, int requestCode) {
        contract.getBleManager().requestEnableBluetooth(activity, requestCode);
    }

    /**
     * 0 可以发命令，1 需打开蓝牙，2 需连接设备
     */
    public static int checkDeviceStatus(DeviceActionsContract contract, String mac) {
        // Bluetooth being off wins over the connection check: off gives 1 whatever the device
        // state, on and connected gives 0, and on but not connected gives 2.
        if (!isBluetoothEnabled(contract)) {
            return 1;
        }
        return isConnected(contract, mac) ? 0 : 2;
    }

    /**
     * 扫描与连接所需的权限都已授予
     */
    public static boolean isDeviceSupported(DeviceActionsContract contract, String mac) {
        for (String permission : permissions()) {
            // Checked against the manager's application context; the loop returns false at the
            // first permission that is not granted.
            if (ContextCompat.checkSelfPermission(BlueToothLeManager.appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设备已在升级模式（引导程序）
     */
    public static boolean isFirmwareDownloaded(DeviceActionsContract contract, String mac) {
        DeviceInfo2 device = contract.getBleManager().getDevice(mac);
        return device != null && device.getType() == DataType.OTA;
    }
}
