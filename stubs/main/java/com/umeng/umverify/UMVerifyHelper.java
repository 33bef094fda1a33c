/*
 * Stand-in for the carrier one-key login SDK (umverify), a sign-in service that cannot be had
 * here. The carrier's answer is set by the host: the system property "umverify.token" is the
 * token that the carrier hands out for the phone in this machine; without it the carrier refuses.
 * The login page is a bottom dialog with the registered layout and the login button.
 */
package com.umeng.umverify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private final Context context;
    private UMTokenResultListener listener;
    private UMAuthRegisterXmlConfig xmlConfig;
    private UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder().create();
    private Dialog page;

    private UMVerifyHelper(Context context, UMTokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /** Shows the login page; the login button hands out the carrier's token. */
    public void getLoginToken(Context context, int timeout) {
        String token = System.getProperty("umverify.token");
        if (token == null) {
            listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"无法取得本机号码，请使用其他方式登录\"}");
            return;
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (xmlConfig != null) {
            View custom = LayoutInflater.from(context).inflate(xmlConfig.layoutId, body, false);
            body.addView(custom);
            xmlConfig.delegate.onViewCreated(custom);
        }
        Button login = new Button(context);
        login.setText(uiConfig.logBtnText);
        login.setOnClickListener(v -> listener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"" + token + "\"}"));
        body.addView(login);
        page = new Dialog(context);
        page.setContentView(body);
        if (page.getWindow() != null) {
            page.getWindow().setGravity(uiConfig.dialogBottom ? Gravity.BOTTOM : Gravity.CENTER);
        }
        page.show();
        listener.onTokenSuccess("{\"code\":\"600001\",\"msg\":\"唤起授权页成功\"}");
    }

    public void quitLoginPage() {
        if (page != null && page.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            page.dismiss();
        }
        page = null;
    }

    public void hideLoginLoading() {
    }
}
