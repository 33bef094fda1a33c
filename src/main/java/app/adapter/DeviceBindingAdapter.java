/*
 * Sets device text fields from layouts; the status reads the connection state from the manager
 * singleton each time the binding runs.
 */
package app.adapter;

import android.widget.TextView;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.R;

/**
 * 设备的地址、名称（昵称，没有时为型号）与连接状态
 */
public class DeviceBindingAdapter {

    @BindingAdapter("address")
    public static void setAddress(TextView view, String address) {
        view.setText(address);
    }

    @BindingAdapter("deviceName")
    public static void setDeviceName(TextView view, DeviceDataEntity device) {
        // A null device leaves the previous text in place, so a recycled view can still show
        // another device's name.
        if (device != null) {
            view.setText(nameOf(device));
        }
    }

    public static String nameOf(DeviceDataEntity device) {
        return TextUtils.isEmpty(device.nickName) ? device.model : device.nickName;
    }

    @BindingAdapter("deviceStatus")
    public static void setDeviceStatus(TextView view, DeviceDataEntity device) {
        // A null device counts as not connected.
        boolean connected = device != null && BlueToothLeManager.getInstance().isDeviceConnected(device.bleMac);
        view.setText(connected ? R.string.ble_dialog_connect_text : R.string.ble_dialog_not_connect_text);
    }
}
