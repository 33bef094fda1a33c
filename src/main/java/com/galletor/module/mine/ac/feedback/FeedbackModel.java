/*
 * Supplies the feedback screen's data: requests for config, submission and image upload, a fixed
 * list of feedback types, and a draft cached in UserPrefs. Every request body carries region and
 * language fields. Each call is enqueued, so results come back asynchronously through the given
 * ResponseCallback.
 */
package com.galletor.module.mine.ac.feedback;

import android.app.Application;

import api.ApiClient;
import app.ble.device.MapBuilder;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;

import com.galletor.library.base.base_api.res_data.device.FeedbackInfo;
import com.galletor.library.base.base_api.res_data.other.UploadImages;
import com.galletor.module.mine.entity.FeedBackType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackModel extends BaseModel {
    public FeedbackModel(Application application) {
        super(application);
    }

    public void fetchFeedbackConfig(ResponseCallback callback) {  // 获取反馈配置信息
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        ApiClient.getService().getFeedbackConfig(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public List<FeedBackType> getFeedbackTypes() {
        // A new list on every call, with string ids "1" to "5" in display order. The last entry is
        // the catch-all type.
        List<FeedBackType> list = new ArrayList<>();
        list.add(new FeedBackType("1", "蓝牙相关"));
        list.add(new FeedBackType("2", "充电相关"));
        list.add(new FeedBackType("3", "app相关"));
        list.add(new FeedBackType("4", "操作相关"));
        list.add(new FeedBackType("5", "其他"));
        return list;
    }

    public FeedbackInfo getCachedFeedback() {   // 获取本地缓存的故障反馈信息
        // Returns whatever draft UserPrefs holds; FeedbackAc.fillForm ignores a null draft.
        return UserPrefs.getInstance().getFeedbackInfo();
    }

    public void cacheFeedback(FeedbackInfo info) {  // 缓存故障反馈的信息
        UserPrefs.getInstance().setFeedbackInfo(info);
    }

    public void submitFeedback(String type, String comment, String picture, ResponseCallback callback) {    // 提交故障反馈
        // fbtype and picture are single strings, so several types or images must already be
        // combined by the caller.
        HashMap<String, Object> map = MapBuilder.build("fbtype", type, "comment", comment);
        map.put("picture", picture);
        map.put("appRegion", "zh-cn");
        map.put("language", "zh-cn");
        ApiClient.getService().submitFeedback(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void uploadImage(String filePath, ResponseCallback<UploadImages> callback) { // 上传反馈问题时候所用到的图片
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        // Sends the same multipart upload as EditInfoModel.uploadAvatar; the UploadImages result
        // arrives via callback.
        ApiClient.getService().upload(map, ParamsEncoder.createFilePart(filePath)).enqueue(callback);
    }
}
