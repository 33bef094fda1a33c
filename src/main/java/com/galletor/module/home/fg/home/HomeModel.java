package com.galletor.module.home.fg.home;

import android.app.Application;

import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.library.db.entity.DeviceDataEntity;

import app.storage.UserPrefs;

import java.util.List;

import model.BaseModel;

import u4.DataCallback;

import app.dao.DeviceDataDao;

import database.DatabaseManager;

public class HomeModel extends BaseModel {
    public HomeModel(Application application) {
        super(application);
    }

    public String getAccessToken() {
        // The returned value comes from getAccessoryUrl, not from a token store.
        return UserPrefs.getInstance().getAccessoryUrl();
    }

    public String getRefreshToken() {
        // The returned value comes from getGalletorUrl, not from a token store.
        return UserPrefs.getInstance().getGalletorUrl();
    }

    public UserInfo getUserInfo() {
        return UserPrefs.getInstance().getLoginUserInfo();
    }

    public void loadDeviceList(DataCallback<List<DeviceDataEntity>> callback) {
        // Runs on a new thread, so the callback is called off the main thread and must switch
        // threads before touching views.
        new Thread(() -> loadDevices(callback)).start();
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    private void loadDevices(DataCallback<List<DeviceDataEntity>> callback) {
        DeviceDataDao dao = DatabaseManager.getInstance().getDeviceDataDao(getUserId());
        // Reads only the current user's device table.
        List<DeviceDataEntity> entities = dao.getAll();
        callback.onResult(entities);
    }
}
