/*
 * Drives one connection attempt and reports progress as integers posted under CONNECT_STATUS_KEY.
 * The view model is itself the SessionListener given to BlueToothLeManager.connectMac, so the
 * manager's session callbacks post the later statuses, and a started session stores its
 * DeviceInfo2 through the model.
 */
package connection;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.module.home.ac.connect.ConnectModel;

import actions.DeviceActionsContract;
import app.bluetooth.listener.SessionListener;
import app.viewmodel.BaseViewModel;
import device.DeviceInfo2;
import device2.BleConnectStep;

/**
 * 连接一个设备，"connect_status"：0 需打开蓝牙，1 连接中，2 成功，3 失败，4 超时
 */
public class ConnectViewModel extends BaseViewModel<ConnectModel> implements SessionListener, DeviceActionsContract {

    public static final String CONNECT_STATUS_KEY = "connect_status";

    public final BlueToothLeManager bleManager;

    public ConnectViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
    }

    public void connect(String address) {
        // The checks run in order: a disabled adapter stops at 0, and a device that is already
        // connected reports success at once with others false. Only otherwise is status 1 posted
        // and a new connection started.
        if (!bleManager.isAdapterEnabled()) {
            model.postEvent(CONNECT_STATUS_KEY, 0);
        } else if (bleManager.isDeviceConnected(address)) {
            onSessionStart(address, bleManager.getDevice(address), false);
        } else {
            model.postEvent(CONNECT_STATUS_KEY, 1);
            bleManager.connectMac(address, this);
        }
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    @Override
    public void onSessionStart(String mac, DeviceInfo2 info, boolean others) {
        model.saveDeviceInfo(mac, info);
        model.postEvent(CONNECT_STATUS_KEY, 2);
    }

    @Override
    public void onRecord(String mac, int type, String payload) {
        model.postEvent(CONNECT_STATUS_KEY, 4);
    }

    @Override
    public void onSync(String mac, int cmd, String payload) {
        model.postEvent(CONNECT_STATUS_KEY, 3);
    }

    @Override
    public void onPayload(String mac, BleConnectStep step) {
    }
}
