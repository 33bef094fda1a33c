/*
 * Stand-in for the social sign-in SDK (WeChat authorization), a sign-in service that cannot be
 * had here. The WeChat account is set by the host: the system properties "wechat.openid" and
 * "wechat.access_token" stand for a WeChat app signed in on this machine; without them WeChat
 * counts as not installed. The authorization asks the user, as WeChat does, to agree or cancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return System.getProperty("wechat.openid") != null;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openid = System.getProperty("wechat.openid");
        if (openid == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未安装微信"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("accessToken", System.getProperty("wechat.access_token"));
        new AlertDialog.Builder(activity)
                .setTitle("微信授权")
                .setMessage("申请获得你的公开信息（昵称、头像）")
                .setPositiveButton("允许", (dialog, which) -> listener.onComplete(platform, ACTION_GET_PROFILE, data))
                .setNegativeButton("拒绝", (dialog, which) -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .setCancelable(false)
                .show();
    }
}
