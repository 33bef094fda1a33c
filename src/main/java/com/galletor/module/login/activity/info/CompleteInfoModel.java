/*
 * Sends the profile-completion requests and stores the returned user. uploadPortrait posts the
 * image file with fixed region and language fields. updateUserInfo builds a JSON body from only
 * the fields that are set and enqueues it. saveUserInfo writes a returned user into the login
 * preferences.
 */
package com.galletor.module.login.activity.info;

import android.app.Application;
import android.text.TextUtils;

import api.ApiClient;
import app.ble.device.MapBuilder;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;

import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.library.base.base_api.res_data.user.UserInfo;

import java.util.HashMap;

// 完善资料的模型：上传头像、提交资料
public class CompleteInfoModel extends BaseModel {

    public CompleteInfoModel(Application application) {
        super(application);
    }

    public void uploadPortrait(String filePath, ResponseCallback<UploadImages> callback) {
        // Region and language are always sent as zh-cn, whatever the device locale.
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        ApiClient.getService().upload(map, ParamsEncoder.createFilePart(filePath)).enqueue(callback);
    }

    // sex：1 男，2 女
    public void updateUserInfo(String nickName, String picture, int sex, String birthDay, ResponseCallback<UserInfo> callback) {
        // Fields left empty, and a sex of 0 or below, are left out rather than sent blank.
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        if (!TextUtils.isEmpty(picture)) {
            map.put("portrait", picture);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(birthDay)) {
            // Dashes are stripped, so a YYYY-MM-DD value is sent as YYYYMMDD.
            map.put("birthDay", birthDay.replace("-", ""));
        }
        if (sex > 0) {
            map.put("sex", sex);
        }
        ApiClient.getService().updateUserInfo(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void saveUserInfo(UserInfo userInfo) {
        // A null user is ignored, leaving the stored login info unchanged.
        if (userInfo != null) {
            UserPrefs.getInstance().setLoginUserInfo(userInfo);
        }
    }
}
