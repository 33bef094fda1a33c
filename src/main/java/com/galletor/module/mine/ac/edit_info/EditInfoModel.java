/*
 * Builds the profile-update and avatar-upload requests and reads or writes the cached login
 * UserInfo in UserPrefs. Empty text fields are left out of the update body, but sex is always
 * sent.
 */
package com.galletor.module.mine.ac.edit_info;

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

// 编辑个人信息的模型
public class EditInfoModel extends BaseModel {
    public EditInfoModel(Application application) {
        super(application);
    }

    /**
     * Calls are asynchronous; the UserInfo result arrives through callback, and storing it is left
     * to saveUserInfo.
     */
    public void updateUserInfo(String picture, String nickName, int sex, String birthDay, ResponseCallback<UserInfo> callback) {// 更新用户信息
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        if (!TextUtils.isEmpty(picture)) {
            map.put("portrait", picture);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(birthDay)) {
            // The server form has no dashes: "1990-03-07" is sent as "19900307".
            map.put("birthDay", birthDay.replace("-", ""));
        }
        // Maps the index to the server code: 0 becomes 1, 1 becomes 2, and any other value, such
        // as -1 or 2, becomes 3.
        sex = sex == 0 || sex == 1 ? sex + 1 : 3;
        map.put("sex", sex);
        ApiClient.getService().updateUserInfo(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public UserInfo getUserInfo() { // 获得用户服务器端的信息
        return UserPrefs.getInstance().getLoginUserInfo();
    }

    public void saveUserInfo(UserInfo userInfo) {   // 记录服务器端的用户信息
        // A null response is ignored, so the cached login info is not overwritten with nothing.
        if (userInfo == null) {
            return;
        }
        UserPrefs.getInstance().setLoginUserInfo(userInfo);
    }

    public void uploadAvatar(String filePath, ResponseCallback<UploadImages> callback) { // 上传头像图片的接口
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        // The file goes as a multipart part next to the region and language map;
        // FeedbackModel.uploadImage uses the same upload call.
        ApiClient.getService().upload(map, ParamsEncoder.createFilePart(filePath)).enqueue(callback);
    }
}
