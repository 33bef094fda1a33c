/*
 * WechatAuth calls these for success, error and cancel respectively.
 */
package com.galletor.library.umeng.callback;

/**
 * 第三方（微信）授权结果
 */
public interface OnOtherCallback {
    void onSuccess(String openid, String accessToken);

    void onErr(String errMsg);

    void onCancel();
}
