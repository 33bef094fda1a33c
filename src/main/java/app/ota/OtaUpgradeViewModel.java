/*
 * Drives a firmware upgrade for one BLE device and reports each stage to the screen as model
 * events under the three keys below. checkAndUpgrade is the hub: when Bluetooth is on and the
 * device is supported, it either writes the file with installFirmware or asks for a restart with
 * requestRestart. A restart reply sets reconnectPending, the next nonzero onNotify reconnects, and
 * onSessionStart calls checkAndUpgrade again; a saved download also re-enters it after storing
 * filePath. deviceAddress must be set before any of these calls, and firmwareVersion is filled
 * only by downloadFirmware.
 */
package app.ota;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.ota_info.OtaInfoModel;

import app.viewmodel.BaseViewModel;
import app.bluetooth.listener.NotifyListener;
import app.bluetooth.listener.ProtocolCallback;
import app.bluetooth.listener.SessionListener;
import app.bluetooth.listener.StateListener;
import actions.DeviceActionsContract;
import actions.DeviceActionsHelper;
import app.net.FileDownloader;
import app.util.FilePathUtils;
import device.DeviceInfo2;
import device2.BleConnectStep;

import java.io.File;

public class OtaUpgradeViewModel extends BaseViewModel<OtaInfoModel> implements NotifyListener, DeviceActionsContract {

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<OtaInfoModel> baseViewModel = this;

    public static final String KEY_CHECK_STATUS = "check_status";
    public static final String KEY_UPGRADE_STATUS = "upgrade_status";
    public static final String KEY_UPGRADE_PROGRESS = "upgrade_progress";

    /**
     * Starts as false, takes the manager's OTA state in setDeviceAddress, and becomes true
     * whenever checkAndUpgrade starts.
     */
    public ObservableField<Boolean> upgrading = new ObservableField<>(false);

    public String deviceAddress;
    public String filePath;
    public String firmwareVersion;
    /**
     * Only the restart reply in requestRestart sets this, and onNotify consumes it, so each
     * restart request leads to at most one reconnect.
     */
    public boolean reconnectPending = false;
    public BlueToothLeManager bleManager;

    public OtaUpgradeViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        // This registration is what routes connection changes to onNotify; onCleared removes the
        // same listener.
        bleManager.addConnectionStateListener(this);
        initTitle(application);
    }

    public ObservableField<Boolean> getUpgrading() {
        return upgrading;
    }

    public void setDeviceAddress(String address) {
        this.deviceAddress = address;
        // Asks the manager whether OTA is active for this address, so a screen opened during a
        // running upgrade shows it as upgrading.
        upgrading.set(bleManager.isOtaActive(address));
    }

    public final void postProgress(int progress) {
        model.postEvent(KEY_UPGRADE_PROGRESS, progress);
    }

    public final void postStatus(String status) {
        model.postEvent(KEY_UPGRADE_STATUS, status);
    }

    /**
     * Status codes are plain ints under KEY_CHECK_STATUS; checkAndUpgrade posts 1 and 2, and the
     * BLE and download callbacks below post the rest.
     */
    public final void postCheckStatus(int status) {
        model.postEvent(KEY_CHECK_STATUS, status);
    }

    // 初始化标题
    public final void initTitle(Application application) {
        String otaTitle = application.getString(R.string.ota_update_title_text);
        setTitle(otaTitle);
    }

    // 检查蓝牙与设备状态，决定直接升级固件还是先请求设备重启
    public final void checkAndUpgrade() {
        // Set first, so the view shows upgrading even when the checks below end early with a
        // status code.
        upgrading.set(true);
        //1.蓝牙是否开启
        if (isBluetoothEnabled()) {
            // 2.设备是否支持
            if (isDeviceSupported(deviceAddress)) {
                // 3.满足条件则直接升级固件，否则先请求设备重启
                if (isFirmwareDownloaded(deviceAddress))
                    installFirmware(filePath);
                else {
                    // When isFirmwareDownloaded is false, nothing is written now; the upgrade
                    // continues only when the reconnect path calls checkAndUpgrade again.
                    requestRestart();
                }
            }
            // 设备不支持
            else
                postCheckStatus(2);
        }
        // 蓝牙未打开
        else
            postCheckStatus(1);
    }

    /**
     * Acts only when the manager reports OTA as active for deviceAddress, and then calls
     * triggerOta for it; otherwise it does nothing.
     */
    public void disconnectDevice() {
        if (bleManager.isOtaActive(deviceAddress))
            bleManager.triggerOta(deviceAddress);

    }

    // 连接设备，连接成功后继续升级流程
    public void connectDevice() {
        // Session events post status codes: 3 for the CONNECT_START step, and 4 for session start,
        // record and sync.
        bleManager.connectMac(deviceAddress, new SessionListener() {
            @Override
            public void onSessionStart(String deviceID, DeviceInfo2 deviceInfo, boolean newDeviceDiscovered) {
                postCheckStatus(4);
                // Re-entering here after a restart resumes the upgrade; if the file is still not
                // reported as downloaded, this requests another restart.
                checkAndUpgrade();
            }

            @Override
            public void onRecord(String deviceID, int id, String record) {
                postCheckStatus(4);
            }

            @Override
            public void onSync(String deviceID, int recordID, String syncProgress) {
                postCheckStatus(4);
            }

            @Override
            public void onPayload(String deviceID, BleConnectStep step) {
                if (BleConnectStep.CONNECT_START == step) {
                    postCheckStatus(3);
                }
            }
        });
    }

    /**
     * 下载固件文件，下载完成后继续升级流程
     *
     * @param url     固件地址
     * @param version 固件版本
     * @param suffix  文件后缀
     */
    public void downloadFirmware(String url, String version, String suffix) {
        // Kept for the finish callback of installFirmware, which passes it with the device id to
        // model.updateDeviceField.
        firmwareVersion = version;
        String startUpgradeText = getApplication().getString(R.string.upgrade_start_upgrade_text);
        postStatus(startUpgradeText);
        String downloadDir = FilePathUtils.getDownloadDir(getApplication());
        // The local file name is built from the URL and suffix and is passed to
        // model.checkFirmware together with the download directory.
        String mac = FilePathUtils.buildFileNameWithSuffix(url, suffix);
        model.checkFirmware(url, downloadDir, mac, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // onFinish only posts 6; the upgrade carries on only from onSaved.
                postCheckStatus(6);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSaved(File file) {
                // Storing the path before re-entering lets checkAndUpgrade hand the saved file to
                // installFirmware through filePath.
                filePath = file.getPath();
                checkAndUpgrade();//下载完成
            }
        });
    }

    /**
     * 将固件写入设备
     *
     * @param filePath 固件文件路径
     */
    public final void installFirmware(String filePath) {
        String startUpgradeText = getApplication().getString(R.string.upgrade_start_ing_text);
        postStatus(startUpgradeText);
        bleManager.startOta(deviceAddress, filePath, new StateListener() {

            @Override
            public void onRecordAdded(String deviceID, int recordCount, String fileUri) {
                postCheckStatus(6);
            }

            @Override
            public void onStart(String deviceID) {
                // Posting 0 on start resets the progress shown from any earlier run.
                postProgress(0);
            }

            @Override
            public void onProgress(String deviceID, float progress) {
                // The cast truncates toward zero, so 0.456 becomes 45 and 1.0 becomes 100.
                int percentProgress = (int) (progress * 100);
                postProgress(percentProgress);
            }

            @Override
            public void onStop(String deviceID) {
                postCheckStatus(7);
            }

            @Override
            public void onFinish(String deviceID) {
                // firmwareVersion is null here unless downloadFirmware ran earlier on this view
                // model.
                model.updateDeviceField(firmwareVersion, deviceID);
                postCheckStatus(5);
            }
        });
    }

    // 请求设备重启，成功后在连接断开时重新连接
    public void requestRestart() {
        String startUpgradeText = getApplication().getString(R.string.upgrade_start_restart_text);
        postStatus(startUpgradeText);
        // Cleared before writing, so a flag left from an earlier restart cannot cause a reconnect
        // before this request is answered.
        reconnectPending = false;
        bleManager.writeSwitch(deviceAddress, new ProtocolCallback() {

            @Override
            public void onDisconnect(String deviceID) {
                postCheckStatus(6);
            }

            @Override
            public void onError(String deviceID, int switchValue, String fileUri) {
                postCheckStatus(6);
            }

            @Override
            public void onDataReceived(String deviceID, String switchHex) {
                // Only a data reply arms the reconnect; the disconnect and error callbacks post 6
                // and leave the flag false, so no automatic reconnect follows them.
                reconnectPending = true;
            }

            @Override
            public void onDeviceConnect(String deviceID) {
            }

        });
    }

    // 连接状态变化时，若正在等待重连则重新连接设备
    @Override
    public void onNotify(String mac, String s, int i) {
        // Any nonzero i counts here; when no restart is pending, the notification is ignored.
        if (i != 0) {
            if (reconnectPending) {
                String startUpgradeText = getApplication().getString(R.string.upgrade_start_reconnect_text);
                postStatus(startUpgradeText);
                // Cleared before posting, so further notifications for the same disconnect do not
                // queue extra reconnects.
                reconnectPending = false;
                // 断开回调来自蓝牙线程，重连放到主线程，等连接服务清理完这次断开
                new Handler(Looper.getMainLooper()).post(this::connectDevice);
            }
        }
    }

    /**
     * This and the contract methods below forward to DeviceActionsHelper, passing this view model
     * as the contract instance.
     */
    @Override
    public boolean isDeviceSupported(String address) {
        return DeviceActionsHelper.isDeviceSupported(this, address);
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes the listener added in the constructor, so onNotify no longer reaches this
        // cleared view model.
        bleManager.removeConnectionStateListener(this);
    }

    @Override
    public boolean isBluetoothEnabled() {
        return DeviceActionsHelper.isBluetoothEnabled(this);
    }

    @Override
    public void requestPermission(Activity activity, int permissions) {
        DeviceActionsHelper.requestPermission(this, activity, permissions);
    }

    @Override
    public int getStatus(String address) {
        return DeviceActionsHelper.getStatus(this, address);
    }

    @Override
    public boolean isFirmwareDownloaded(String address) {
        return DeviceActionsHelper.isFirmwareDownloaded(this,address);
    }

}
