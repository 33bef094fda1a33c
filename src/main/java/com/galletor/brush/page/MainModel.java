/*
 * Supplies data and actions to the main screen. It builds version and firmware check requests and
 * reads and writes device rows in a database picked per account. It also caches per-device values
 * in DeviceStore, keyed by mac. Every DAO is fetched with the user id from UserPrefs, so the
 * database calls depend on that id being stored. Changes are announced through postEvent under
 * string keys that observers such as MainActivity listen for.
 */
package com.galletor.brush.page;

import android.app.Application;
import android.text.TextUtils;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.base.base_api.res_data.FirmwareEntity;
import com.galletor.library.common.provider.AppProvider;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.RunningDataEntity;

import device.DeviceInfo2;
import app.dao.DeviceDataDao;
import database.DatabaseManager;
import app.ble.device.MapBuilder;
import app.storage.DeviceStore;
import app.storage.UserPrefs;
import app.util.CacheSizeUtils;
import app.util.DateUtils;

import app.net.ParamsEncoder;

import java.util.HashMap;
import java.util.List;

import model.BaseModel;

import api.ApiClient;

public class MainModel extends BaseModel {
    public MainModel(Application application) {
        super(application);
    }

    public String getUserName() {
        // Returns the application's version name as read by CacheSizeUtils.
        return CacheSizeUtils.getVersionName(application);
    }

    public void checkAppVersion(int appVer, ResponseCallback<AppVersionEntity> callback) {
        // Platform, region and language are fixed values; only the version code and the package
        // name vary.
        HashMap<String, String> params = MapBuilder.build("platform", "android", "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        // appVer 42 is sent as "CurrentVerCode":"42".
        params.put("CurrentVerCode", String.valueOf(appVer));
        params.put("currentVerPackage", AppProvider.getInstance().getApp().getPackageName());
        // The map is sent as a JSON body and the call is enqueued, so the callback runs later, not
        // before this method returns.
        ApiClient.getService()
                .getAppVersion(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    public DeviceDataEntity getDeviceByMac(String tgId) {
        return DatabaseManager.getInstance().getDeviceDataDao(getCurrentAccountId()).getByAddress(tgId);
    }

    public List<DeviceDataEntity> getDeviceList() {
        String userId = getCurrentAccountId();
        if (TextUtils.isEmpty(userId)) {
            // Callers get null, not an empty list, when no user id is stored.
            return null;
        }
        return DatabaseManager.getInstance().getDeviceDataDao(userId).getAll();
    }

    public String getDeviceValue(String TgId) {
        // Returns the stored device type for the given address under the current account.
        return DatabaseManager.getInstance().getDeviceDataDao(getCurrentAccountId()).getDeviceType(TgId);
    }

    public void checkFirmwareUpdate(String builtInAppVersionCode, String currentAppVer, String mac, String firmwareVersions, ResponseCallback<List<FirmwareEntity>> callback) {
        // The arguments are copied unchanged: builtInAppVersionCode goes to appVersion,
        // currentAppVer to verPackage and firmwareVersions to hardPlatform.
        HashMap<String, String> params = MapBuilder.build("platform", "android", "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("appVersion", builtInAppVersionCode);
        params.put("verPackage", currentAppVer);
        params.put("mac", mac);
        params.put("hardPlatform", firmwareVersions);
        ApiClient.getService()
                .getFirmwareList(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    public boolean isLoggedInAccount() {
        UserPrefs userPrefs = UserPrefs.getInstance();
        String currentDate = DateUtils.getCurrentDate();
        // True only when the stored upgrade date equals today's date; because clearAccount writes
        // today's date, this stays true for the rest of that day.
        return TextUtils.equals(currentDate, userPrefs.getUserUpgradeDate());
    }

    public String getCurrentAccountId() {
        return UserPrefs.getInstance().getUserId();
    }

    public void setDeviceStatus(String mac, int deviceData2) {
        DeviceStore store = DeviceStore.Holder.getInstance();
        // The int is stored as the device's battery value.
        store.setDeviceBattery(mac, deviceData2);
    }

    public void saveConnectedDevice(String tgId, DeviceInfo2 deviceInfo2) {
        // A null info is ignored. Otherwise DeviceStore is updated on every call, but a database
        // row is inserted only when none exists for the address, so an existing row keeps its
        // first name and firmware.
        if (deviceInfo2 != null) {
            DeviceStore store = DeviceStore.Holder.getInstance();
            store.setDeviceName(tgId, deviceInfo2.getBleName());
            store.setDeviceType(tgId, deviceInfo2.getModel());
            store.setDeviceRevision(tgId, deviceInfo2.getFirmware());
            DeviceDataDao deviceDataDao = DatabaseManager.getInstance().getDeviceDataDao(getCurrentAccountId());
            if (deviceDataDao.getByAddress(tgId) == null) {
                DeviceDataEntity entity = new DeviceDataEntity();
                entity.deviceType = deviceInfo2.getModel();
                entity.bleMac = tgId;
                entity.bleName = deviceInfo2.getBleName();
                // deviceType keeps the full model string, while model has a fixed marker substring
                // removed.
                entity.model = deviceInfo2.getModel().replace("BEIXIANG", "");
                entity.firmwareRevision = deviceInfo2.getFirmware();
                deviceDataDao.insert(entity);
            }
        }
    }

    public void saveDeviceConfig(String tgId, int value, int battery) {
        DeviceStore store = DeviceStore.Holder.getInstance();
        store.setUseCount(tgId, battery);
        store.setUseDays(tgId, value);
    }

    public void saveRunningData(List<RunningDataEntity> entityList) {
        // A null or empty list returns before any database access.
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        DatabaseManager.getInstance().getRunningDataDao(getCurrentAccountId()).insertAll(entityList);
    }

    public void clearAccount() {
        UserPrefs userPrefs = UserPrefs.getInstance();
        // Only the upgrade date is written, set to today; the user id and the device data stay in
        // place.
        userPrefs.setUserUpgradeDate(DateUtils.getCurrentDate());
    }

    public void setDeviceMode(String tgId, int deviceMode) {
        DeviceStore store = DeviceStore.Holder.getInstance();
        // The mode value is kept in DeviceStore under the device's language setting.
        store.setDeviceLanguage(tgId, deviceMode);
    }

    public void saveDeviceSettings(String tgId, int setting1, int setting2) {
        DeviceStore store = DeviceStore.Holder.getInstance();
        // setting1 is stored as the use pattern and setting2 as the use scheme for the same
        // device.
        store.setUsePattern(tgId, setting1);
        store.setUseScheme(tgId, setting2);
    }

    /**
     * 设备时间偏差过大：提示同步时间
     */
    @Override
    public void runAction(String mac) {
        // The mac rides on SYNC_TIME_EVENT, which MainActivity turns into the sync-time dialog.
        postEvent(SYNC_TIME_EVENT, mac);
    }

    public void notifyRunningDataChanged() {
        // The payload is always true; the key is the only signal, so it must match what observers
        // listen for.
        postEvent("device_refresh_data", true);
    }

    public void notifyDeviceStatusChanged() {
        postEvent("device_refresh_battery", true);
    }

    public void notifyDeviceSettingsChanged() {
        postEvent("device_refresh_pattern", true);
    }

    public void notifyUseDaysChanged(int useDays) {
        // Unlike the other notifications, this one carries a value: the use-day count.
        postEvent("device_refresh_head", useDays);
    }
}
