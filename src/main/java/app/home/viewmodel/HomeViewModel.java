/*
 * Holds the home screen's profile fields as observable values for data binding, and passes
 * device-list and Bluetooth connection-state updates on through the model under two fixed keys.
 * The constructor registers this view model as a connection-state listener on the shared Bluetooth
 * LE manager, and onCleared removes it again. The profile fields keep their empty defaults until
 * loadUserInfo runs.
 */
package app.home.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.module.home.fg.home.HomeModel;

import app.bluetooth.listener.NotifyListener;
import app.viewmodel.BaseViewModel;

import java.util.List;

public class HomeViewModel extends BaseViewModel<HomeModel> implements NotifyListener {

    public static String DEVICE_LIST_KEY = "device_list";
    public static String STATE_CHANGE_KEY = "state_change";

    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<Integer> points = new ObservableField<>(0);

    public BlueToothLeManager bleManager;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        bleManager = BlueToothLeManager.getInstance();
        bleManager.addConnectionStateListener(this);
    }

    /**
     * Receives each list that loadDeviceList hands back and posts it under DEVICE_LIST_KEY.
     */
    private void publishDeviceList(List list) {
        model.postEvent(DEVICE_LIST_KEY, list);
    }

    public String getToken() {
        return model.getAccessToken();
    }

    /**
     * 积分链接的打开方式（"WeChat" 或 "H5"）
     */
    public String getAccount() {
        // Returns the model's refresh token.
        return model.getRefreshToken();
    }

    public void observeDeviceList() {
        model.loadDeviceList(this::publishDeviceList);
    }

    public void loadUserInfo() {
        model.reload();
        UserInfo userInfo = model.getUserInfo();
        if (userInfo != null) {
            // A null or empty nickname falls back to a fixed default name; the avatar and points
            // are copied as given.
            nickname.set(TextUtils.isEmpty(userInfo.nickName) ? "LUMORA" : userInfo.nickName);
            avatarUrl.set(userInfo.avatarImage);
            points.set(userInfo.point);
        }
    }

    @Override
    public void onNotify(String mac, String name, int state) {
        // 接受蓝牙连接状态
        model.postEvent(STATE_CHANGE_KEY, mac);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // This undoes the registration made in the constructor, so the shared manager stops
        // calling back into a cleared view model.
        bleManager.removeConnectionStateListener(this);
    }
}
