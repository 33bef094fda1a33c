/*
 * Storage and network calls for account deletion: it reads the stored username as the phone, sends
 * and verifies SMS codes through the API with JSON bodies, and clears login data and the session
 * token. Both requests are enqueued, so results arrive asynchronously in the given callback.
 */
package com.galletor.module.mine.ac.unsubscribe;

import android.app.Application;

import app.network.call.ResponseCallback;

import app.storage.UserPrefs;

import app.ble.device.MapBuilder;

import app.net.ParamsEncoder;

import app.net.SessionCleaner;

import model.BaseModel;

import api.ApiClient;

import java.util.HashMap;

public class UnsubscribeModel extends BaseModel {

    public UnsubscribeModel(Application application) {
        super(application);
    }


    /**
     * Stored login is cleared first, then the session token.
     */
    public void logoutAndClear() {
        // 清除登录
        UserPrefs.getInstance().clearLogin();

        //清理本地缓存
        SessionCleaner.getInstance().clearToken();
    }

    public String getPhone() {
        return UserPrefs.getInstance().getUserName();
    }

    /**
     * 获取验证码
     */
    public void sendVerificationCode(int type, String phone, ResponseCallback callback) {
        // Object values let type stay an int here, unlike the all-string map in verifyCode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("phone", phone);
        // The callback is untyped, so the caller interprets the response body.
        ApiClient.getService()
                .sendVerifyCode(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);
    }

    /**
     * 验证验证码
     */
    public void verifyCode(String phone, String code, ResponseCallback callback) {
        // The code, region, language and phone go in the body for the server to check.
        HashMap<String, String> params = MapBuilder.build("code", code, "appRegion", "zh-cn");
        params.put("language", "zh-cn");
        params.put("phone", phone);
        ApiClient.getService()
                .verifyCode(ParamsEncoder.createJsonBody(params))
                .enqueue(callback);

    }

}
