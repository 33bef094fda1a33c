/*
 * Builds the request bodies for the login screens and sends each one through ApiClient's service
 * with enqueue, so results arrive later on the ResponseCallback the caller passes in. Every body
 * is a HashMap from MapBuilder that ParamsEncoder turns into JSON, and passwords go in only as
 * MD5Tool.CalcMD5 output. WeChat login takes two calls: loginWithWechat gets the openid and
 * accessToken from the WeChat app, and loginByWechat sends them. The caller hands a successful
 * LoginUserInfo to saveLoginInfo, which writes the session into UserPrefs for later screens.
 */
package com.galletor.module.login.activity.login;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import api.ApiClient;
import app.ble.device.MapBuilder;
import model.BaseModel;
import app.net.ParamsEncoder;
import app.net.SessionCleaner;
import app.network.call.ResponseCallback;
import app.storage.UserPrefs;

import com.galletor.library.base.base_api.res_data.user.LoginUserInfo;
import com.galletor.library.umeng.WechatAuth;
import com.galletor.library.umeng.callback.OnOtherCallback;
import com.galletor.library.wechat.MD5Tool;
import com.galletor.module.login.R;

import java.util.HashMap;

// 登录的模型：验证码、账号密码、一键登录、微信登录与找回密码
public class LoginModel extends BaseModel {

    public LoginModel(Application application) {
        super(application);
    }

    // 发送验证码，type：1 登录，2 重置密码
    public void sendSmsCode(int type, String phone, ResponseCallback<String> callback) {
        // Region and language are always zh-cn whatever the device locale. type is added
        // separately because it is an int.
        HashMap<String, Object> map = MapBuilder.build("phone", phone, "appRegion", "zh-cn");
        map.put("type", type);
        map.put("language", "zh-cn");
        // enqueue returns at once and the callback runs later, so nothing is known about the send
        // when this method returns.
        ApiClient.getService().sendVerifyCode(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void loginByPhone(String phone, String code, ResponseCallback<LoginUserInfo> callback) {
        HashMap<String, Object> map = MapBuilder.build("phone", phone, "code", code);
        ApiClient.getService().loginByPhone(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void loginByAccount(String phone, String password, ResponseCallback<LoginUserInfo> callback) {
        // resetPasswordByCode hashes newPassword with the same function, so a change to one must
        // be made in both.
        HashMap<String, Object> map = MapBuilder.build("phone", phone, "password", MD5Tool.CalcMD5(password));
        ApiClient.getService().loginByAccount(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void loginByUmToken(String token, ResponseCallback<LoginUserInfo> callback) {
        HashMap<String, Object> map = MapBuilder.build("token", token, "appRegion", "zh-cn");
        ApiClient.getService().loginByUmToken(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public void loginByWechat(String openid, String accessToken, ResponseCallback<LoginUserInfo> callback) {
        HashMap<String, Object> map = MapBuilder.build("openid", openid, "accessToken", accessToken);
        ApiClient.getService().loginByWechat(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    // 重置密码
    public void resetPasswordByCode(String phone, String password, String code, ResponseCallback<String> callback) {
        HashMap<String, Object> map = MapBuilder.build("phone", phone, "code", code);
        map.put("newPassword", MD5Tool.CalcMD5(password));
        ApiClient.getService().resetPassword(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    // 微信授权，成功后回调 openid 与 accessToken
    public void loginWithWechat(Activity activity, OnOtherCallback callback) {
        // The check runs before authorize, so when WeChat is missing the caller gets onErr with a
        // readable message and authorization never starts.
        if (!WechatAuth.isInstalled(activity)) {
            callback.onErr(activity.getString(R.string.login_wechat_no_install_toast));
            return;
        }
        WechatAuth.authorize(activity, callback);
    }

    // 记录登录信息：令牌、用户与各个链接；记下即为已登录（微信用户随后绑定手机号也一样）
    public void saveLoginInfo(LoginUserInfo info) {
        // Every setter except setMallUrlType is called unconditionally, so each stored value takes
        // the reply's value even when that value is empty.
        SessionCleaner.getInstance().saveToken(info.auth);
        setAgreed(true);
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setLoginUserInfo(info.user);
        prefs.setPointUrl(info.pointurl);
        prefs.setAccessoryUrl(info.accessoryurl);
        prefs.setGalletorUrl(info.behearturl);
        // A null or empty urltype keeps the mall url type stored earlier instead of clearing it.
        if (!TextUtils.isEmpty(info.urltype)) {
            prefs.setMallUrlType(info.urltype);
        }
        prefs.setWechatBind(info.isWXAuthed);
    }

    // 已同意协议并完成登录，下次启动直接进入首页
    public void setAgreed(boolean agreed) {
        // saveLoginInfo passes true here. Passing false clears the flag.
        UserPrefs.getInstance().setHaveLogin(agreed);
    }
}
