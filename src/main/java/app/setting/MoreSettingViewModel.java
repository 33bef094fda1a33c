/*
 * Device settings view model that loads one stored device into an observable field, checks for
 * firmware updates, and sends Bluetooth commands that sync the device, change a setting or reset
 * it to factory state. Each Bluetooth action first calls checkDeviceStatus, which delegates to
 * DeviceActionsHelper. Only status 0 goes on to a command through the BlueToothLeManager instance;
 * any other code is posted under DEVICE_STATUS_KEY for the page to handle. Results reach the page
 * as toasts or as model events keyed by the constants here. loadData has to run before the getters
 * that read deviceData, and checkFirmwareUpdate returns early without it.
 */
package app.setting;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.network.call.ResponseCallback;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.more.MoreSettingModel;

import androidx.annotation.NonNull;

import app.bluetooth.listener.ProtocolCallback;

import java.util.List;



import io.reactivex.rxjava3.disposables.Disposable;

import actions.DeviceActionsContract;
import app.viewmodel.BaseViewModel;
import actions.DeviceActionsHelper;

/**
 * Implements DeviceActionsContract by handing this instance to DeviceActionsHelper in the
 * delegating methods at the end.
 */
public class MoreSettingViewModel extends BaseViewModel<MoreSettingModel> implements DeviceActionsContract {
    public static final String FIRMWARE_DATA_KEY = "firmware_data";

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<MoreSettingModel> titleViewModel = this;

    /**
     * Latest firmware from checkFirmwareUpdate: the first list entry on success, or null when the
     * server returns none. Failures leave it unchanged.
     */
    public FirmwareEntity firmware;
    public static final String  DEVICE_STATUS_KEY = "more_device_status";
    public static final String BIND_STATUS_KEY = "more_bind_status";

    /**
     * Set only by loadData. When the model finds no record for the serial, the previous value
     * stays.
     */
    public ObservableField<DeviceDataEntity> deviceData = new ObservableField<>();
    public String firmwareRevision;
    public String  deviceType;

    /**
     * Taken from BlueToothLeManager.getInstance in the constructor and used for every command and
     * for the disconnect in unbindDevice.
     */
    public BlueToothLeManager bleManager;


    /**
     * The base constructor has already built the model, and then the title bar is set up white.
     */
    public MoreSettingViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        initTitle(application);
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    /**
     * Reads the stored status for the serial from the model, unlike checkDeviceStatus, which goes
     * through DeviceActionsHelper.
     */
    public int getBindStatusCode(String deviceSn) {
       return model.getDeviceStatus(deviceSn);
    }

    public String getDeviceModel() {
        return deviceData.get().model;
    }

    /**
     * Falls back to the fixed label when no device is loaded or when its nickname is null or
     * empty.
     */
    public String getDeviceNickName() {
        DeviceDataEntity deviceData = this.deviceData.get();
        if (deviceData != null) {
            String nickName = deviceData.nickName;
            if (!TextUtils.isEmpty(nickName)) {
                return nickName;
            }
        }
        return "White Key";
    }

    public ObservableField<DeviceDataEntity> getDeviceData() {
        return deviceData;
    }

    public FirmwareEntity getFirmware() {
        return firmware;
    }

    public String getDeviceInfo(String deviceSn){
        return model.getDeviceString(deviceSn);
    }

    /**
     * Records the loaded device's firmware revision and type in fields, then sends them with the
     * local token and the given stoken to fetchFirmwareList. silent set to true suppresses every
     * toast this check would show.
     */
    public  void checkFirmwareUpdate(String stoken, boolean silent) {
        DeviceDataEntity deviceData = this.deviceData.get();
        if (deviceData == null) return;
        String token = model.getLocalToken();
        this.firmwareRevision = deviceData.firmwareRevision;
        this.deviceType = deviceData.deviceType;
        model.fetchFirmwareList(token, firmwareRevision, stoken, deviceType,new ResponseCallback<List<FirmwareEntity>>() {
            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
                if (!silent){
                    showToast(msg);
                }
            }

            @Override
            public void onErrorResponse(String msg, int code, List<FirmwareEntity> data) {
                if (!silent){
                    showToast(msg + "[" + code + "]");
                }
            }

            @Override
            public void onSuccess(String msg, List<FirmwareEntity> data) {

                // Only the first entry is kept. An empty or null list clears firmware and, when
                // not silent, shows the already-newest tip. Either way the silent flag is posted,
                // so the observer can tell which kind of check finished.
                if (data != null && data.size() > 0) {
                    firmware = data.get(0);
                } else {
                    firmware = null;
                    if (!silent){
                        showToastRes(R.string.ota_update_newest_tip_text);
                    }

                }
                //Callback to update UI
                model.postEvent(FIRMWARE_DATA_KEY, silent);
            }

            // Business errors are ignored: no toast and no event, unlike the two error paths
            // above.
            @Override
            public void onBusinessError(String msg, int code) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Final because the constructor calls it; an override would run before the subclass's own
     * fields are initialised.
     */
    public final void initTitle(Application application) {
        setTitleColor(com.galletor.library.base.R.color.text_white_color);
        leftColor.set(com.galletor.library.base.R.color.text_white_color);
        setTitle(application.getString(R.string.more_setting_title_text));
    }

    /**
     * Replaces the base loadData, which passes the string to the model, with a lookup of the
     * device record by serial. A missing record returns without clearing the current one.
     */
    @Override
    public void loadData(String deviceSn) {
        DeviceDataEntity deviceData = model.getDeviceData(deviceSn);
        if (deviceData == null) return;
        this.deviceData.set(deviceData);
    }

    /**
     * Shows a syncing message and sends writeCommandF70899. An error or a disconnect toasts
     * failure, a reply toasts success, and all three dismiss loading. onDeviceConnect does
     * nothing, so loading stays until one of the others fires.
     */
    public void syncDevice(String deviceSn) {
        int status = checkDeviceStatus(deviceSn);

        if (status == 0) {
            showLoadingMessage(R.string.ble_dialog_syncing_text);
            bleManager.writeCommandF70899(deviceSn, new ProtocolCallback() {


                @Override
                public void onError(String deviceSn, int pktType, String payload_hex) {
                    showToastRes(R.string.ble_command_fail_text);
                    dismissLoading();
                }

                @Override
                public void onDisconnect(String deviceSn) {
                    showToastRes(R.string.ble_command_fail_text);
                    dismissLoading();
                }

                @Override
                public void onDeviceConnect(String deviceSn) {

                }

                @Override
                public void onDataReceived(String deviceSn, String payload_hex) {
                    showToastRes(R.string.ble_command_success_text);
                    dismissLoading();
                }
            });
        } else {
            //Callback to update UI
            model.postEvent(DEVICE_STATUS_KEY, status);
        }
    }

    /**
     * Sends the new nickname to the server. The local save, the reload and the posted event happen
     * only on success; failures only toast.
     */
    public void bindDevice(String deviceSn ,String nickName) {
        model.updateNickname(deviceSn, nickName, new ResponseCallback() {
            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
                showToast(msg);
            }

            @Override
            public void onErrorResponse(String msg, int code, Object data) {
                showToast(msg + "[" + code + "]");
            }

            @Override
            public void onSuccess(String msg, Object o) {
                showToast(msg);

                // The save must come before loadData, because loadData re-reads the record from
                // the model and so picks up the new nickname for getDeviceNickName. Status code 4
                // is then posted under DEVICE_STATUS_KEY.
                model.saveDeviceField(nickName, deviceSn);
                loadData(deviceSn);

                model.postEvent(DEVICE_STATUS_KEY, 4);
            }

            @Override
            public void onBusinessError(String msg, int code) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes a setting value with writeCommand0403 after the same status gate and loading handling
     * as syncDevice.
     */
    public void writeDeviceSetting(final String deviceSn ,final int status) {
        int bindStatus = checkDeviceStatus(deviceSn);
        if (bindStatus == 0) {
            showLoadingMessage(R.string.ble_dialog_syncing_text);
            bleManager.writeCommand0403(deviceSn, status, new ProtocolCallback() {


                @Override
                public void onError(String deviceSn, int pktType, String payload_hex) {
                    showToastRes(R.string.ble_command_fail_text);
                    dismissLoading();
                }

                @Override
                public void onDisconnect(String deviceSn) {
                    showToastRes(R.string.ble_command_fail_text);
                    dismissLoading();
                }

                @Override
                public void onDeviceConnect(String deviceSn) {

                }

                @Override
                public void onDataReceived(String sn, String payload_hex) {
                    // The stored setting changes only after the device replies, and it is saved
                    // under the deviceSn passed to this method, not under the callback's sn.
                    showToastRes(R.string.ble_command_success_text);
                    //Update the stored setting
                    model.setDeviceStatus(deviceSn, status);
                    dismissLoading();
                }
            });
        } else {
            //Callback to update UI
            model.postEvent(DEVICE_STATUS_KEY, bindStatus);
        }
    }

    /**
     * 恢复牙刷的出厂设置
     */
    public void resetDevice(String deviceSn) {
        // Unlike syncDevice and writeDeviceSetting, this shows no loading message and dismisses
        // none; the outcome is reported by toast alone.
        int status = checkDeviceStatus(deviceSn);
        if (status == 0) {
            bleManager.writeCommand0105(deviceSn, new ProtocolCallback() {
                @Override
                public void onError(String deviceSn, int pktType, String payload_hex) {
                    showToastRes(R.string.ble_command_fail_text);
                }

                @Override
                public void onDisconnect(String deviceSn) {
                    showToastRes(R.string.ble_command_fail_text);
                }

                @Override
                public void onDeviceConnect(String deviceSn) {
                }

                @Override
                public void onDataReceived(String deviceSn, String payload_hex) {
                    showToastRes(R.string.ble_command_success_text);
                }
            });
        } else {
            model.postEvent(DEVICE_STATUS_KEY, status);
        }
    }

    /**
     * A connected device is disconnected before its record is deleted. After a fixed 800 ms delay,
     * loading is hidden and true is posted under BIND_STATUS_KEY.
     */
    public void unbindDevice(String deviceSn) {
        //display Loading;
        showMessage("正在解绑...");

        if (bleManager != null && bleManager.isDeviceConnected(deviceSn)) {
            //断开连接
            bleManager.disconnect(deviceSn);
        }
        model.deleteDevice(deviceSn);
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //dissmiss loading

                dismissLoading();
                //callback
                model.postEvent(BIND_STATUS_KEY, true);
            }
        }, 800);
    }

    /**
     * Each contract method below passes this view model to the matching DeviceActionsHelper method
     * and returns its result.
     */
    @Override
    public boolean isConnected(String deviceSn) {
        return DeviceActionsHelper.isConnected(this, deviceSn);
    }

    @Override
    public boolean isBluetoothEnabled() {
        return DeviceActionsHelper.isBluetoothEnabled(this);
    }

    @Override
    public void requestBluetooth(Activity activity, int requestCode) {
        DeviceActionsHelper.requestBluetooth(this, activity, requestCode);
    }

    @Override
    public int checkDeviceStatus(String deviceSn) {
        return DeviceActionsHelper.checkDeviceStatus(this, deviceSn);
    }

    @Override
    public boolean isBonded(String deviceSn) {
        return DeviceActionsHelper.isBonded(this, deviceSn);
    }
}
