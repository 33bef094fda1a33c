/*
 * Downloads firmware files and records the firmware revision for a device in the current user's
 * DAO.
 */
package com.galletor.module.home.ac.ota_info;

import android.app.Application;
import android.text.TextUtils;

import app.net.FileDownloader;

import strings.UrlHelper;

import model.BaseModel;

import app.storage.UserPrefs;

import database.DatabaseManager;

public class OtaInfoModel
        extends BaseModel {

    public OtaInfoModel(Application application) {
        super(application);
    }

    public void checkFirmware(String filePath, String verPackage, String fileExt, FileDownloader.DownloadCallback callback) {

        // relative paths are resolved against the shop server
        if (!filePath.toLowerCase().startsWith("http")) {

            filePath = UrlHelper.join("https://api.store.example", filePath);
        }

        FileDownloader.getInstance().download(filePath, verPackage, fileExt, callback);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public void updateDeviceField(String value, String address) {

        String userId = getUserId();

        // With no logged-in user id, the write is skipped. Otherwise value and address are passed
        // to updateFirmwareRevision in that order.
        if (!TextUtils.isEmpty(userId)) {

            DatabaseManager.getInstance().getDeviceDataDao(userId).updateFirmwareRevision(value, address);
        }
    }
}
