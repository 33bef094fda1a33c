/*
 * Backs the device home page. It shows the stored device's name and refreshes the stored device
 * info and latest record from the server. It reads battery, pattern and running data from local
 * storage by address. Changes reach the page as model events: "device_refresh_data",
 * "device_refresh_battery" and "device_refresh_pattern". setPattern writes the mode to the
 * toothbrush through the shared BLE manager and saves it only after a reply.
 */
package status;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.base_api.res_data.device.DeviceEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.home.ac.info.DeviceInfoModel;

import actions.DeviceActionsContract;
import app.adapter.DeviceBindingAdapter;
import app.bluetooth.listener.ProtocolCallback;
import app.viewmodel.BaseViewModel;

/**
 * 设备首页：名称、电量、连接、最近一次刷牙与当前模式；蓝牙状态 0 已连接、1 需打开蓝牙、2 需连接
 */
public class StatusViewModel extends BaseViewModel<DeviceInfoModel> implements DeviceActionsContract {

    /**
     * 设备名称（昵称，没有时为型号）
     */
    public final ObservableField<String> text = new ObservableField<>("");

    public final BlueToothLeManager bleManager;

    public StatusViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
    }

    public ObservableField<String> getText() {
        return text;
    }

    /**
     * 先显示本地的设备，再取服务器的设备信息与最近一次记录
     */
    public void loadDevice(String address) {
        // Local data is shown first so the name appears before the server answers; after the save
        // the same address is reloaded so the page shows what was just stored.
        showDevice(model.loadDeviceData(address));
        model.fetchDeviceInfo(address, new ServerCallback<DeviceEntity>() {
            @Override
            public void onSuccess(String msg, DeviceEntity data) {
                model.saveDeviceData(data.device, data.devicepagesmall, data.devicepagebig,
                        data.deviceinstructionpage, data.deviceinstructionpdf);
                model.saveRunningData(data.record);
                showDevice(model.loadDeviceData(address));
                model.postEvent("device_refresh_data", true);
            }
        });
    }

    public final void showDevice(DeviceDataEntity entity) {
        // A device that is not stored yet yields null, and the previous name stays in place.
        if (entity != null) {
            text.set(DeviceBindingAdapter.nameOf(entity));
        }
    }

    public void refreshDevice(String address) {
        showDevice(model.loadDeviceData(address));
        model.postEvent("device_refresh_battery", true);
        model.postEvent("device_refresh_pattern", true);
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    public int getPattern(String address) {
        // Reads the stored state, so this is the last saved pattern, not one asked from the
        // toothbrush.
        return model.loadDeviceState(address).pattern;
    }

    /**
     * 把预设模式（1-5）写入牙刷，成功后保存并刷新
     */
    public void setPattern(String address, int pattern) {
        bleManager.writeCommand0108(address, pattern, new ProtocolCallback() {
            @Override
            public void onDeviceConnect(String mac) {
            }

            @Override
            public void onDataReceived(String mac, String data) {
                // Any reply counts as success: the requested pattern is saved, not a value read
                // from the reply data.
                model.saveState(address, pattern);
                model.postEvent("device_refresh_pattern", true);
            }

            @Override
            public void onError(String mac, int code, String message) {
                // On failure nothing is saved, so the stored pattern keeps its old value.
                showToast(message);
            }

            @Override
            public void onDisconnect(String mac) {
            }
        });
    }

    public RunningDataEntity getRunningData(String address) {
        return model.loadRunningData(address);
    }

    public boolean isConnected(String address) {
        return bleManager.isDeviceConnected(address);
    }

    public int getBattery(String address) {
        return model.loadDeviceState(address).battery;
    }

    /**
     * 标题栏的返回
     */
    public void onIconClick() {
        onLeftClick();
    }
}
