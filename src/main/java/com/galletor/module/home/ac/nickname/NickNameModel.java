/*
 * Backs the nickname screen. It sends a rename to the server and reads or writes the device row in
 * a DAO scoped to the current user id, which is fetched from UserPrefs on every call.
 */
package com.galletor.module.home.ac.nickname;

import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.db.entity.DeviceDataEntity;

import app.net.ParamsEncoder;

import java.util.HashMap;

import model.BaseModel;

import database.DatabaseManager;

import api.ApiClient;

import app.ble.device.MapBuilder;

import app.storage.UserPrefs;

public class NickNameModel
        extends BaseModel {

    public NickNameModel(Application app) {
        super(app);
    }

    /**
     * Builds the same request as MoreSettingModel.updateNickname: mac, nickName, and "zh-cn" for
     * both region and language, sent to bindDevice with enqueue.
     */
    public void updateNickname(String mac, String nickName, ResponseCallback callback) {

        HashMap<String, String> params = MapBuilder.build("mac", mac, "nickName", nickName);

        params.put("appRegion", "zh-cn");
        params.put("language", "zh-cn");

        ApiClient.getService()
                .bindDevice(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    /**
     * Takes (field, value) but forwards them to updateNickName as (value, field).
     */
    public void saveDeviceField(String field, String value) {

        DatabaseManager.getInstance().getDeviceDataDao(getUserId()).updateNickName(value, field);
    }

    /**
     * Looks up the current user's row for this address through the DAO.
     */
    public DeviceDataEntity getDeviceData(String mac) {
        return DatabaseManager.getInstance().getDeviceDataDao(getUserId()).getByAddress(mac);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }
}
