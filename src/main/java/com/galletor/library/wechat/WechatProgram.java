/*
 * Opens a WeChat mini program page through the WeChat open SDK. One shared instance creates the
 * SDK handle from the application context and registers the app id once. openMiniProgram shows a
 * toast when WeChat is not installed; otherwise it sends a launch request for the release build of
 * the configured mini program at the given path.
 */
package com.galletor.library.wechat;

import android.content.Context;

import com.galletor.library.base.R;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序（商城、积分、配件），用微信开放平台 SDK
 */
public class WechatProgram {
    public static WechatProgram instance;
    public final Context context;
    public final IWXAPI api;

    public WechatProgram(Context context) {
        // The application context is kept so the shared instance does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, this.context.getString(R.string.wechat_app_id), true);
        api.registerApp(this.context.getString(R.string.wechat_app_id));
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later calls ignore their
     * context argument.
     */
    public static synchronized WechatProgram getInstance(Context context) {
        if (instance == null) {
            instance = new WechatProgram(context);
        }
        return instance;
    }

    /**
     * 打开小程序的页面路径
     */
    public void openMiniProgram(String path) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.wechat_no_install_toast);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = context.getString(R.string.wechat_mini_program_id);
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
