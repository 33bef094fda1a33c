package com.galletor.module.home.ac.head;

import android.app.Application;

import app.network.call.ResponseCallback;

import app.storage.DeviceStore;

import app.net.ParamsEncoder;

import java.util.HashMap;

import model.BaseModel;

import api.ApiClient;

import app.ble.device.MapBuilder;

/**
 * BroomHeadModel - 刷头信息数据模型
 * <p>
 * 负责刷头相关的数据处理, 主要功能：
 * <ul>
 *   <li>请求刷头链接</li>
 *   <li>读写刷头状态</li>
 * </ul>
 * </p>
 */
public class BroomHeadModel extends BaseModel {

    /**
     * 构造函数
     *
     * @param application Application实例
     */
    public BroomHeadModel(Application application) {
        super(application);
    }

    /**
     * 获取刷头链接
     */
    public void fetchHeadUrl(ResponseCallback callback) {
        // Region and language are fixed to zh-cn, whatever the device locale is.
        HashMap params = MapBuilder.build(
                "appRegion", "zh-cn",
                "language", "zh-cn");
        ApiClient.getService()
                .getHeadUrl(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }


    /**
     * 读取保存的刷头状态
     *
     * @param address 设备地址
     * @return 保存的状态值
     */
    public int loadState(String address) {
        // The head state is kept per device address in the shared DeviceStore instead of the
        // database.
        return DeviceStore.Holder.getInstance().getHeadState(address);
    }

    /**
     * 保存刷头状态
     *
     * @param address   设备地址
     * @param connected 状态值
     */
    public void saveState(String address, int connected) {
        DeviceStore.Holder.getInstance().setHeadState(address, connected);
    }

}
