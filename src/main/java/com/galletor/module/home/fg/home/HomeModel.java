/*
 * Gives the home screen values from UserPrefs and the current user's device list from the
 * database. loadDeviceList reads on a new thread and calls the callback on that same thread, so
 * any UI work in the callback must switch to the main thread first. reload only posts an event and
 * does no work itself.
 */
package com.galletor.module.home.fg.home;

import android.app.Application;

import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.library.db.entity.DeviceDataEntity;

import app.storage.UserPrefs;

import java.util.List;

import model.BaseModel;

import listener.QueryCallback;

import app.dao.DeviceDataDao;

import database.DatabaseManager;

public class HomeModel extends BaseModel {
    public HomeModel(Application application) {
        super(application);
    }

    public String getAccessToken() {
        return UserPrefs.getInstance().getPointUrl();
    }

    public String getRefreshToken() {
        return UserPrefs.getInstance().getMallUrlType();
    }

    public UserInfo getUserInfo() {
        return UserPrefs.getInstance().getLoginUserInfo();
    }

    public void loadDeviceList(QueryCallback<List<DeviceDataEntity>> callback) {
        // Each call starts its own thread, so two calls in quick succession may deliver results in
        // either order.
        new Thread(() -> loadDevices(callback)).start();
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    private void loadDevices(QueryCallback<List<DeviceDataEntity>> callback) {
        // The DAO is looked up for the user id at the time of the read, not the time of the call.
        DeviceDataDao dao = DatabaseManager.getInstance().getDeviceDataDao(getUserId());
        List<DeviceDataEntity> entities = dao.getAll();
        callback.onResult(entities);
    }

    /**
     * 连接已保存但还没连上的设备（主页面的蓝牙会话）
     */
    public void reload() {
        postEvent("auto_connect_device", true);
    }
}
