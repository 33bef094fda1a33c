/*
 * Thin wrapper over UMShareAPI for WeChat. isInstalled asks whether the app is installed, and
 * authorize requests platform info and routes its outcome to one of the three OnOtherCallback
 * methods.
 */
package com.galletor.library.umeng;

import android.app.Activity;

import com.galletor.library.umeng.callback.OnOtherCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权：成功回调 openid 与 accessToken
 */
public class WechatAuth {

    public static boolean isInstalled(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    public static void authorize(Activity activity, OnOtherCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // Nothing happens when the request starts; only the three outcomes reach the callback.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Both values are looked up by key in the returned map, and a missing key passes
                // null to onSuccess.
                callback.onSuccess(data.get("openid"), data.get("accessToken"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only the throwable's message is forwarded, and it can be null.
                callback.onErr(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onCancel();
            }
        });
    }
}
