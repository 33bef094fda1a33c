/*
 * Overrides AgentWeb's main-frame error callback without calling the base method and shows one
 * toast. The error code, description and URL are ignored, so every failure shows the same text.
 */
package com.galletor.module.web;

import android.app.Activity;
import android.webkit.WebView;

import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * 网页主框架加载失败时提示
 */
public class WebErrorListener extends AgentWebUIControllerImplBase {
    public final Activity activity;

    public WebErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        ToastUtils.show(activity.getString(R.string.web_load_error));
    }
}
