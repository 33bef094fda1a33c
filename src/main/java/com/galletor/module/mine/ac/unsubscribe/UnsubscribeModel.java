package com.galletor.module.mine.ac.unsubscribe;

import android.app.Application;

import app.network.call.ResponseCallback;

import app.storage.UserPrefs;

import app.ble.device.MapBuilder;

import common.ParamsEncoder;

import common.SessionCleaner;

import base.BaseModel;

import api.ApiClient;

import java.util.HashMap;

public class UnsubscribeModel extends BaseModel {

    public UnsubscribeModel(Application application) {
        super(application);
    }


    /**
     * Logout clears stored login first, then local session data.
     */
    public void logoutAndClear() {
        // 清除登录
        UserPrefs.getInstance().clearLogin();

        //清理本地缓存
        SessionCleaner.getInstance().clearSession();
    }

    public String getPhone() {
        return UserPrefs.getInstance().getUserName();
    }

    /**
     * 获取验证码
     */
    public void sendVerificationCode(int type, String phone, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("phone", phone);
        ApiClient.getAuthService()
                .sendCode(ParamsEncoder.encode(params))
                .subscribe(callback);
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String phone, String code, ResponseCallback callback) {
        HashMap<String, String> params = MapBuilder.of("code", code, "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("phone", phone);
        ApiClient.getAuthService()
                .verifyCode(ParamsEncoder.encode(params))
                .subscribe(callback);

    }

}
