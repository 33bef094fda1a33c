/*
 * Data access for the settings screen. Remote calls go through ApiClient with JSON bodies built
 * from string maps and run asynchronously with enqueue. Local device rows are read and written
 * through a DAO scoped to the current user id. Per-address values are kept in DeviceStore. Each
 * method fetches its singleton afresh and shares no state with the others, so callers can use them
 * in any order.
 */
package com.galletor.module.home.ac.more;

import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.db.entity.DeviceDataEntity;

import app.storage.DeviceStore;

import app.net.ParamsEncoder;

import java.util.HashMap;
import java.util.List;

import model.BaseModel;

import api.ApiClient;

import app.ble.device.MapBuilder;

import app.util.CacheSizeUtils;

import database.DatabaseManager;

import app.storage.UserPrefs;

public class MoreSettingModel
        extends BaseModel {

    public MoreSettingModel(Application application) {
        super(application);
    }

    /**
     * Sends mac and nickName, plus region and language both fixed to "zh-cn", to the bindDevice
     * endpoint. The response is delivered to the callback asynchronously.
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
     * Removes the row for this address from the current user's device table.
     */
    public void deleteDevice(String mac) {

        DatabaseManager.getInstance().getDeviceDataDao(getUserId()).deleteByAddress(mac);
    }

    /**
     * Returns the version name from CacheSizeUtils for the application context.
     */
    public String getLocalToken() {
        return CacheSizeUtils.getVersionName(application);
    }

    public DeviceDataEntity getDeviceData(String mac) {

        return DatabaseManager.getInstance().getDeviceDataDao(getUserId()).getByAddress(mac);
    }

    /**
     * Posts seven fields: platform "android", region and language "zh-cn", and the four
     * caller-supplied values. The list arrives in the callback asynchronously.
     */
    public void fetchFirmwareList(String appVersion, String verPackage, String mac, String hardPlatform, ResponseCallback<List<FirmwareEntity>> callback) {

        HashMap<String, String> params = MapBuilder.build("platform", "android", "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("appVersion", appVersion);
        params.put("verPackage", verPackage);
        params.put("mac", mac);
        params.put("hardPlatform", hardPlatform);

        ApiClient.getService().getFirmwareList(ParamsEncoder.createJsonBody(params)).enqueue(callback);
    }

    /**
     * Returns the value DeviceStore keeps as the device language for this address.
     */
    public int getDeviceStatus(String address) {

        return DeviceStore.Holder.getInstance().getDeviceLanguage(address);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    /**
     * Returns the instruction-PDF value stored in the current user's row for this address.
     */
    public String getDeviceString(String address) {

        return DatabaseManager.getInstance().getDeviceDataDao(getUserId()).getInstructionPdf(address);
    }

    /**
     * Forwards value first and field second to updateNickName, in that order.
     */
    public void saveDeviceField(String value, String field) {
        DatabaseManager.getInstance().getDeviceDataDao(getUserId()).updateNickName(value, field);
    }

    /**
     * Writes the status into the same DeviceStore slot that getDeviceStatus reads.
     */
    public void setDeviceStatus(String address, int status) {

        DeviceStore.Holder.getInstance().setDeviceLanguage(address, status);
    }
}
