/*
 * Builds JSON bodies for resetting a password and for requesting a verification code, each with
 * fixed region and language fields. It enqueues them on the shared API service, so results arrive
 * asynchronously through the caller's ResponseCallback.
 */
package com.galletor.module.mine.ac.change_pwd;

import android.app.Application;

import api.ApiClient;
import app.ble.device.MapBuilder;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;

import com.galletor.library.wechat.MD5Tool;

import java.util.HashMap;

// 修改密码的界面模型
public class ChangePwdModel extends BaseModel {


    public ChangePwdModel(Application app) {
        super(app);
    }

    // 发送修改密码的请求
    public void resetPassword(String phone, String code, String pasword, ResponseCallback callback) {
        HashMap<String, Object> params = MapBuilder.build("phone", phone, "code", code);
        params.put("appRegion", "zh-cn");
        params.put("language", "zh-cn");
        // Only the MD5 digest goes into the body under newPassword; the plain password is never
        // put in params.
        String md5Pwd = MD5Tool.CalcMD5(pasword);
        params.put("newPassword", md5Pwd);
        ApiClient.getService().resetPassword(ParamsEncoder.createJsonBody(params)).enqueue(callback);
    }


    public String getToken() {
        // Returns the user name stored in UserPrefs.
        return UserPrefs.getInstance().getUserName();
    }

    public void sendVerifyCode(int type, String phone, ResponseCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // type is sent unchanged; its meaning is decided by the caller.
        map.put("type", type);
        map.put("appRegion", "zh-cn");
        map.put("language", "zh-cn");
        map.put("phone", phone);
        ApiClient.getService().sendVerifyCode(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }
}
