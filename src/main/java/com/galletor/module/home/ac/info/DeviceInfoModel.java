/*
 * Supplies device data from three sources: network requests for device info and detail, the
 * per-account database for device and running records, and the DeviceStore singleton for device
 * state and usage pattern. Each database access first picks the DAO for the current user id, so
 * records are kept apart per account. Network calls are queued and report through the given
 * callback instead of returning a value.
 */
package com.galletor.module.home.ac.info;

import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.SubmitBrushData;
import com.galletor.library.base.base_api.res_data.device.DeviceEntity;
import com.galletor.library.base.base_api.res_data.device.DeviceInfo;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.DeviceState;
import com.galletor.library.db.entity.RunningDataEntity;

import app.storage.DeviceStore;
import app.storage.UserPrefs;

import app.net.ParamsEncoder;

import java.util.HashMap;

import app.dao.DeviceDataDao;
import app.dao.RunningDataDao;

import app.util.DateUtils;

import model.BaseModel;

import api.ApiClient;

import app.ble.device.MapBuilder;

import database.DatabaseManager;

/**
 * DeviceInfoModel - 设备信息数据模型
 * <p>
 * 负责管理设备（扫把）相关的数据处理，主要功能：
 * <ul>
 *   <li>请求设备信息</li>
 *   <li>读写设备状态（使用模式）</li>
 *   <li>加载运行数据和设备数据</li>
 *   <li>保存设备数据和运行记录</li>
 * </ul>
 * </p>
 */
public class DeviceInfoModel extends BaseModel {

    /**
     * 构造函数
     *
     * @param application Application实例
     */
    public DeviceInfoModel(Application application) {
        super(application);
    }

    public void fetchDeviceInfo(String address, ResponseCallback<DeviceEntity> callback) {
        // Both fetch methods send the same body, the mac plus a fixed region and language of
        // "zh-cn". They differ only in the endpoint they call.
        HashMap params = MapBuilder.build("mac", address,
                "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        ApiClient.getService()
                .getDevice(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    /**
     * 加载设备数据
     *
     * @param address 设备地址
     * @return 设备数据实体类，如果不存在返回null
     */
    public DeviceDataEntity loadDeviceData(String address) {
        return DatabaseManager.getInstance().getDeviceDataDao(getAccount()).getByAddress(address);
    }

    /**
     * 加载设备状态
     *
     * @param address 设备地址
     * @return 设备状态
     */
    public DeviceState loadDeviceState(String address) {
        return DeviceStore.Holder.getInstance().getDeviceState(address);
    }

    /**
     * 加载最近一次运行数据
     *
     * @param address 设备地址
     * @return 运行数据实体类
     */
    public RunningDataEntity loadRunningData(String address) {
        RunningDataDao runningDao = DatabaseManager.getInstance().getRunningDataDao(getAccount());
        // Records are searched up to the end of today. With the user data filter on, the latest
        // valid record is requested instead of the latest record of any kind.
        long endTime = DateUtils.getEndOfToday();
        if (UserPrefs.getInstance().isUserDataFilter())
            return runningDao.getLatestValid(address, endTime, true);
        else
            return runningDao.getLatest(address, endTime);
    }


    public String getAccount() {
        return UserPrefs.getInstance().getUserId();
    }

    /**
     * The value is stored as the usage pattern for the address.
     */
    public void saveState(String address, int pattern) {
        DeviceStore.Holder.getInstance().setUsePattern(address, pattern);
    }

    public void fetchDeviceDetail(String address, ResponseCallback callback) {
        HashMap params = MapBuilder.build("mac", address,
                "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        ApiClient.getService()
                .getDeviceDetail(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    public void saveDeviceData(DeviceInfo info, String deviceImage, String deviceBackground, String instructionH5,
            String instructionPdf) {
        DeviceDataDao deviceDao = DatabaseManager.getInstance().getDeviceDataDao(getAccount());
        // The record is matched by info.mac and updated or inserted. An existing row has the same
        // eight fields overwritten and keeps its bleMac. A new row also takes its bleMac from
        // info.mac. In both cases hardPlatform is stored as deviceType.
        DeviceDataEntity entity = deviceDao.getByAddress(info.mac);
        if (entity != null) {
            entity.nickName = info.nickName;
            entity.sn = info.sn;
            entity.model = info.model;
            entity.deviceBackground = deviceBackground;
            entity.deviceImage = deviceImage;
            entity.instructionH5 = instructionH5;
            entity.instructionPdf = instructionPdf;
            entity.deviceType = info.hardPlatform;
            deviceDao.update(entity);
        } else {
            entity = new DeviceDataEntity();
            entity.bleMac = info.mac;
            entity.nickName = info.nickName;
            entity.sn = info.sn;
            entity.model = info.model;
            entity.deviceBackground = deviceBackground;
            entity.deviceImage = deviceImage;
            entity.instructionH5 = instructionH5;
            entity.instructionPdf = instructionPdf;
            entity.deviceType = info.hardPlatform;
            deviceDao.insert(entity);
        }
    }

    public void saveRunningData(SubmitBrushData entity) {
        if (entity == null) {
            return;
        }
        //替换同一条记录
        RunningDataDao runningDao = DatabaseManager.getInstance().getRunningDataDao(getAccount());
        // A record is matched by device mac and app local id. Deleting it before the insert means
        // a resubmitted record replaces the old row and does not add a second one.
        RunningDataEntity data = runningDao.getByAddressAndGuid(entity.deviceMac, entity.appLocalId);
        if (data != null) {
            runningDao.delete(data);
        }
        runningDao.insert(entity.getRunningData());
    }
}
