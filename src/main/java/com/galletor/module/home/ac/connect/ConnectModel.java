/*
 * Persists details reported by a connected device, keyed by its Bluetooth MAC, in two places.
 * saveDeviceInfo first writes the name, model and firmware into the shared DeviceStore. It then
 * looks the MAC up in the current user's device DAO and either inserts a new row or updates the
 * one found.
 */
package com.galletor.module.home.ac.connect;

import android.app.Application;

import com.galletor.library.db.entity.DeviceDataEntity;

import app.dao.DeviceDataDao;
import database.DatabaseManager;
import device.DeviceInfo2;
import model.BaseModel;
import app.storage.DeviceStore;
import app.storage.UserPrefs;

public class ConnectModel extends BaseModel {

    public ConnectModel(Application application) {
        super(application);
    }

    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    public void saveDeviceInfo(String bleMac, DeviceInfo2 info) {
        // A null info returns at once, leaving both the store and the database untouched.
        if (info == null) {
            return;
        }
        // 保存到 Store
        DeviceStore store = DeviceStore.Holder.getInstance();
        store.setDeviceName(bleMac, info.getBleName());
        store.setDeviceType(bleMac, info.getModel());
        store.setDeviceRevision(bleMac, info.getFirmware());

        // 保存到数据库
        DeviceDataDao dao = DatabaseManager.getInstance().getDeviceDataDao(getUserId());
        // The lookup uses the DAO for the user id currently held in UserPrefs.
        DeviceDataEntity entity = dao.getByAddress(bleMac);
        if (entity == null) {
            entity = new DeviceDataEntity();
            entity.deviceType = info.getModel();
            entity.bleMac = bleMac;
            entity.bleName = info.getBleName();

            // Only newly inserted rows get a model value, made by removing every occurrence of a
            // fixed token from the model string. For example, that token followed by "S2" is
            // stored as "S2". The update branch leaves the stored model as it was.
            String model = info.getModel().replace("ACMEBRUSH", "");
            entity.model = model;
            entity.firmwareRevision = info.getFirmware();
            dao.insert(entity);
        } else {
            entity.deviceType = info.getModel();
            entity.bleMac = bleMac;
            entity.bleName = info.getBleName();
            entity.firmwareRevision = info.getFirmware();
            dao.update(entity);
        }
    }
}
