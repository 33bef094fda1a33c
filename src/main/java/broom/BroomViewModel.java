/*
 * View model for the brush-head screen. It fetches the purchase link from the server and posts the
 * stored use days for a device. When confirmRemind is called, it writes a reset command over BLE.
 * Only a reply from the device clears the stored count, saves state 1 through the model and
 * reposts the days, so the page then receives 0.
 */
package broom;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.base_api.res_data.device.BrushHeadUrl;
import com.galletor.module.home.R;
import com.galletor.module.home.ac.head.BroomHeadModel;

import actions.DeviceActionsContract;
import app.bluetooth.listener.ProtocolCallback;
import app.storage.DeviceStore;
import app.viewmodel.BaseViewModel;

/**
 * 刷头：已用天数（"device_refresh_head"）、购买链接、更换刷头后在牙刷上清零
 */
public class BroomViewModel extends BaseViewModel<BroomHeadModel> implements DeviceActionsContract {

    public final BlueToothLeManager bleManager;
    /**
     * Null until fetchHeadUrl succeeds; getHeadUrl returns it as it is.
     */
    public BrushHeadUrl headUrl;

    public BroomViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        setTitle(application.getString(R.string.broom_head_title_text));
    }

    public void fetchHeadUrl() {
        model.fetchHeadUrl(new ServerCallback<BrushHeadUrl>() {
            @Override
            public void onSuccess(String msg, BrushHeadUrl data) {
                headUrl = data;
            }
        });
    }

    public BrushHeadUrl getHeadUrl() {
        return headUrl;
    }

    /**
     * 已用天数（页面创建时发出）
     */
    public void loadHead(String address) {
        // Reads the count from DeviceStore at call time and posts it under "device_refresh_head".
        model.postEventLater("device_refresh_head", DeviceStore.Holder.getInstance().getUseDays(address));
    }

    @Override
    public BlueToothLeManager getBleManager() {
        return bleManager;
    }

    /**
     * 已更换刷头：牙刷的使用天数清零
     */
    public void confirmRemind(String address) {
        bleManager.writeCommand0105(address, new ProtocolCallback() {
            @Override
            public void onDeviceConnect(String mac) {
            }

            @Override
            public void onDataReceived(String mac, String data) {
                DeviceStore.Holder.getInstance().setUseDays(address, 0);
                model.saveState(address, 1);
                showToastRes(R.string.broom_reset_success_info);
                loadHead(address);
            }

            @Override
            public void onError(String mac, int code, String message) {
                // On a device error the stored count and state stay unchanged, and only the
                // failure toast is shown.
                showToastRes(R.string.broom_reset_fail_info);
            }

            @Override
            public void onDisconnect(String mac) {
            }
        });
    }
}
