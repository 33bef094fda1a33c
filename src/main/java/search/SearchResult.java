/*
 * Drives the nearby-device search page. startScan checks location and the Bluetooth adapter, then
 * clears the list and scans with itself as listener, and each new device the scan reports is added
 * once. Every status change goes through postStatus, which sets the bound field and posts a
 * "search_status" event. Choosing a device stops the scan and posts "connect_page". Once
 * connected, connectDevice fetches the server's device info, saves it with the latest record and
 * posts "next_page".
 */
package search;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.blelib.entity.BluetoothSmartDevice;
import com.galletor.library.base.base_api.res_data.device.DeviceEntity;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.search.SearchModel;

import app.bluetooth.listener.DeviceScanListener;
import app.util.LocationUtils;
import app.viewmodel.BaseViewModel;

/**
 * 搜索附近的牙刷：状态 0 未开始、1 搜索中、2 完成、3 未找到、4 定位已关闭、5 需打开蓝牙。
 * 选中设备后先连接（"connect_page"），连上后取服务器的设备信息保存，再去设置昵称（"next_page"）
 */
public class SearchResult extends BaseViewModel<SearchModel> implements DeviceScanListener {

    public final ObservableList<BluetoothSmartDevice> devices = new ObservableArrayList<>();
    public final ObservableField<Integer> status = new ObservableField<>(0);

    /**
     * 标题栏的 ViewModel
     */
    public final BaseViewModel<SearchModel> viewModel = this;

    public final BlueToothLeManager bleManager;

    public SearchResult(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        setTitle(application.getString(R.string.home_search_title_text));
    }

    /**
     * 第一个状态在页面创建时发出
     */
    public final void postStatus(int value) {
        status.set(value);
        model.postEventLater("search_status", value);
    }

    public boolean isLocationEnabled() {
        return LocationUtils.isLocationEnabled(getApplication());
    }

    /**
     * 打开系统的蓝牙开关请求，结果在页面的 onActivityResult
     */
    public void requestLocationSettings(Activity activity, int requestCode) {
        bleManager.requestEnableBluetooth(activity, requestCode);
    }

    public void startScan() {
        // Location is checked before the adapter, so with both off the page shows 4, not 5.
        if (!isLocationEnabled()) {
            postStatus(4);
        } else if (!bleManager.isAdapterEnabled()) {
            postStatus(5);
        } else {
            // Cleared only when a scan really starts, so earlier results stay listed when the page
            // shows 4 or 5.
            devices.clear();
            // A false return from startScan is reported as 3, the same status as a scan that found
            // nothing.
            postStatus(bleManager.startScan(this) ? 1 : 3);
        }
    }

    /**
     * 重新搜索
     */
    public void refresh() {
        startScan();
    }

    public void stopSearch() {
        bleManager.stopScan();
    }

    public void setSelectedDevice(BluetoothSmartDevice device) {
        if (device != null) {
            stopSearch();
            model.postEvent("connect_page", device.getAddress());
        }
    }

    /**
     * 设备已连接：取服务器的设备信息与最近一次记录存到本地
     */
    public void connectDevice(String mac) {
        showLoadingDialog();
        model.requestDeviceInfo(mac, new ServerCallback<DeviceEntity>() {
            @Override
            public void onSuccess(String msg, DeviceEntity data) {
                dismissLoading();
                // The device and its record are saved before "next_page" is posted, so the next
                // page finds them stored.
                model.saveDevice(data.device, data.devicepagebig, data.devicepagesmall,
                        data.deviceinstructionpage, data.deviceinstructionpdf);
                model.saveRunningData(data.record);
                model.postEvent("next_page", mac);
            }
        });
    }

    @Override
    public void onDeviceFound(BluetoothSmartDevice device) {
        // Duplicates are matched by address against this scan's list, which startScan clears, so
        // each device appears once per scan.
        for (BluetoothSmartDevice found : devices) {
            if (found.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        // Devices already saved on this phone are left out, and each new one moves the status to
        // 2.
        if (!model.isDeviceSaved(device.getAddress())) {
            devices.add(device);
            postStatus(2);
        }
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanError(int errorCode) {
        // A scan error after devices were found keeps status 2 and the list; only an empty list
        // turns into 3.
        if (devices.isEmpty()) {
            postStatus(3);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the scan when the ViewModel is cleared, so the manager stops reporting devices to
        // this listener.
        stopSearch();
    }
}
