package com.galletor.module.home.ac.ota_info;

import android.app.Application;
import android.text.TextUtils;

import request.FirmwareApi;

import strings.UrlHelper;

import model.BaseModel;

import app.storage.UserPrefs;

import database.DeviceDatabase;

/**
 * Resolves firmware locations and updates stored device fields.
 */
public class OtaInfoModel
        extends BaseModel {

    public OtaInfoModel(Application application) {
        super(application);
    }

    public void checkFirmware(String filePath, String verPackage, String fileExt, FirmwareApi.Callback callback) {

        // relative paths are resolved against the shop server
        if (!filePath.toLowerCase().startsWith("http")) {

            filePath = UrlHelper.join("https://api.store.example", filePath);
        }

        FirmwareApi.getInstance().checkVersion(filePath, verPackage, fileExt, callback);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public void updateDeviceField(String value, String address) {

        String userId = getUserId();

        // With no signed-in user nothing is written.
        if (!TextUtils.isEmpty(userId)) {

            DeviceDatabase.getInstance()
                    .forUser(userId)
                    .updateField(address, value);
        }
    }
}
