/*
 * Wraps WeChat authorization and the bind request for the profile screen. Other code calls refresh
 * to post REFRESH_EVENT, which MineFragment observes to redraw its header.
 */
package com.galletor.module.mine.fg;

import android.app.Activity;
import android.app.Application;

import api.ApiClient;
import app.ble.device.MapBuilder;
import app.net.ParamsEncoder;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;
import model.BaseModel;

import com.galletor.library.umeng.WechatAuth;
import com.galletor.library.umeng.callback.OnOtherCallback;

import java.util.HashMap;

// 我的页面的模型：微信授权与绑定
public class MineModel extends BaseModel {
    public static final String REFRESH_EVENT = "mine_refresh";

    public MineModel(Application application) {
        super(application);
    }

    public void authorizeWechat(Activity activity, OnOtherCallback callback) {
        WechatAuth.authorize(activity, callback);
    }

    public void bindWechat(String openid, String accessToken, ResponseCallback<Object> callback) {
        HashMap<String, Object> map = MapBuilder.build("openid", openid, "accessToken", accessToken);
        ApiClient.getService().bindWechat(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    // 通知我的页面重新显示用户信息（在本次保存之后）
    public void refresh() {
        // MineFragment ignores the true value and redraws on any delivery of this event.
        postEventLater(REFRESH_EVENT, true);
    }

    public void putValue(String key, boolean value) {
        // Writes straight to the UserPrefs store under the raw key, not through a typed setter, so
        // the caller must use the exact key that the matching getter reads.
        UserPrefs.getInstance().store.putBoolean(key, value);
    }
}
