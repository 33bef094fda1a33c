/*
 * Data access for the search flow: fetches a device's details from the server and stores devices
 * and running records in the database. Each database call gets its DAO from DatabaseManager for
 * the user id read from UserPrefs, so reads and writes always go through the current user's data.
 * saveDevice and saveRunningData both replace existing rows rather than adding duplicates:
 * saveDevice by MAC address, saveRunningData by device MAC plus local id.
 */
package com.galletor.module.home.ac.search;

import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.base.base_api.res_data.device.DeviceEntity;
import com.galletor.library.base.base_api.res_data.device.DeviceInfo;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.RunningDataEntity;

import app.storage.UserPrefs;

import app.net.ParamsEncoder;

import java.util.HashMap;

import app.ble.device.MapBuilder;

import model.BaseModel;

import app.dao.DeviceDataDao;
import app.dao.RunningDataDao;

import api.ApiClient;

import database.DatabaseManager;

public class SearchModel extends BaseModel {
    public SearchModel(Application application) {
        super(application);
    }

    public void requestDeviceInfo(String mac, ResponseCallback<DeviceEntity> callback) {
        // The body carries mac, appRegion and language, with region and language fixed to "zh-cn".
        // The call is queued through enqueue and its result goes to callback.
        HashMap requestParams = MapBuilder.build(
                "mac", mac,
                "appRegion", "zh-cn"
        );

        requestParams.put("language", "zh-cn");
        ApiClient.getService()
                .getDevice(ParamsEncoder.createJsonBody(requestParams))
                .enqueue(callback);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public boolean isDeviceSaved(String mac) {
        // True when the current user's device table has a row with this address.
        DeviceDataEntity dde = DatabaseManager.getInstance().getDeviceDataDao(getUserId()).getByAddress(mac);
        return dde != null;
    }

    public void saveDevice(DeviceInfo info, String db, String di, String iH5, String iPdf) {
        // Upsert keyed by info.mac. An existing row has its fields overwritten and is updated.
        // Otherwise a new row is inserted with bleMac set from info.mac. Both branches copy the
        // same fields, so a new field must be added to both.
        DeviceDataDao ddd = DatabaseManager.getInstance().getDeviceDataDao(getUserId());
        DeviceDataEntity dde = ddd.getByAddress(info.mac);
        if (dde != null) {
            dde.nickName = info.nickName;
            dde.sn = info.sn;
            dde.model = info.model;
            dde.deviceBackground = db;
            dde.deviceImage = di;
            dde.instructionH5 = iH5;
            dde.instructionPdf = iPdf;
            dde.deviceType = info.hardPlatform;
            ddd.update(dde);
        } else {
            DeviceDataEntity entity = new DeviceDataEntity();
            entity.bleMac = info.mac;
            entity.nickName = info.nickName;
            entity.sn = info.sn;
            entity.model = info.model;
            entity.deviceBackground = db;
            entity.deviceImage = di;
            entity.instructionH5 = iH5;
            entity.instructionPdf = iPdf;
            entity.deviceType = info.hardPlatform;
            ddd.insert(entity);
        }
    }

    public void saveRunningData(SubmitBrushData entity) {
        // A null record returns without touching the database.
        if (entity == null) {
            return;
        }
        RunningDataDao rdd = DatabaseManager.getInstance().getRunningDataDao(getUserId());
        // Any row with the same device MAC and appLocalId is deleted before the insert, so
        // submitting the same record twice leaves one row.
        RunningDataEntity rde = rdd.getByAddressAndGuid(entity.deviceMac, entity.appLocalId);
        if (rde != null) {
            rdd.delete(rde);
        }
        rdd.insert(entity.getRunningData());
    }
}
