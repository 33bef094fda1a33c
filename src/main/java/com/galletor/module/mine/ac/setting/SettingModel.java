/*
 * Data layer for the settings screen: it clears and measures the image cache through CacheManager
 * with the application context, and reads the app version name. It also posts an app-version check
 * to the API. The check is asynchronous: parameters are built as a string map, encoded as a JSON
 * body and enqueued, so the result reaches the given callback.
 */
package com.galletor.module.mine.ac.setting;

import android.app.Application;

import app.network.call.ResponseCallback;

import app.util.CacheSizeUtils;

import app.image.CacheManager;

import app.ble.device.MapBuilder;

import com.galletor.library.base.base_api.res_data.AppVersionEntity;
import com.galletor.library.common.provider.AppProvider;

import app.net.ParamsEncoder;

import model.BaseModel;

import api.ApiClient;

import java.util.HashMap;

public class SettingModel extends BaseModel {
    public SettingModel(Application application) {
        super(application);
    }

    /**
     * 清除缓存
     * */
    public void clearCache(){
        CacheManager.getInstance().clearImageCache(application);
    }
    /**
     * 检查更新
     * */
    public void checkUpdate(int versionCode, ResponseCallback<AppVersionEntity> callback){
        // The request carries platform, region, language, the current version code and package
        // name.
        HashMap<String, String> params = MapBuilder.build(
                "platform", "android",
                "appRegion", "zh-cn"
        );
        params.put("language", "zh-cn");
        params.put("currentVerCode", String.valueOf(versionCode));
        params.put("currentVerPackage", AppProvider.getInstance().getApp().getPackageName());

        ApiClient.getService()
                .getAppVersion(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    /**
     * 获取缓存大小
     * */
    public String getCacheSize(){
        // Returns the size as a string as produced by CacheManager.
        return  CacheManager.getInstance().getCacheSize(application);
    }

    /**
     * 获取版本名称
     * */
    public String getAppVersionName(){
        return CacheSizeUtils.getVersionName(application);
    }
}
