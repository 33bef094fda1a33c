package com.galletor.module.web.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_ac.BaseMvvmAc;
import com.galletor.library.network.bean.UserAuth;
import com.galletor.module.web.WebErrorListener;
import com.just.agentweb.R;

import app.net.SessionCleaner;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import webvars.BR;
import app.web.binding.WebActivityBinding;
import webpage.WebInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载网页添加 userToken
 */
@Route(path = "/module_web/Web")
public class WebAc extends BaseMvvmAc<WebActivityBinding, WebInfo> {

    /**
     * Set when a payment page is opened and cleared on the next onResume, so the redirect runs
     * once per payment.
     */
    public boolean tenpayPending = false;
    /**
     * Taken from the payment URL's redirect_url query parameter; it may be null when absent.
     */
    public String redirectUrl;
    public WebView payView;

    public String title;
    public AgentWeb agentWeb;
    public String webUrl;
    @Override
    public int getVariableId() {
        return BR.info;
    }

    @Override
    public int getLayoutId() {
        return com.galletor.module.web.R.layout.web_ac_web;
    }

    @Override
    public void initData() {
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        // An intent title takes priority; chromeClient falls back to the page title only when this
        // is empty.
        viewModel.setTitle(title);


        UserAuth userAuth = SessionCleaner.getInstance().getToken();
        // With no session an empty token is still sent as the header value.
        String token = userAuth == null ? "" : userAuth.getTokenString();

        // chromeClient and webViewClient are field initializers that run at construction, so they
        // are already set here even though they are declared further down.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new WebErrorListener(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .additionalHttpHeader("https://shop.api.example/api/", "Authorization", token)
                .createAgentWeb()
                .ready()
                .go(getWebUrl());
    }

    public final String getWebUrl() {
        return webUrl;
    }


    /**
     * Returns true when the URL was taken over, telling the main client to stop its own load. The
     * test is a plain substring match, so the host text anywhere in the URL, query included,
     * triggers it.
     */
    public final boolean interceptTenpayUrl(WebView webView, String url) {
        if (url.contains("wx.tenpay.com")) {
            tenpayPending = true;
            Uri uri = Uri.parse(url);
            // getQueryParameter returns the decoded value or null; onResume's isEmpty check skips
            // the redirect in both the null and empty cases.
            redirectUrl = uri.getQueryParameter("redirect_url");
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://shop.api.example/");
            payView = new WebView(webView.getContext());
            binding.container.addView(payView);
            WebSettings webSettings = payView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            payView.loadUrl(url, extraHeaders);
            payView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    openWeixinApp(view, url);
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    openWeixinApp(webView, url);
                    return true;
                }

            });
            return true;
        }
        return false;
    }

    /**
     * Non-weixin URLs are ignored without feedback; a launch failure, such as no app handling the
     * scheme, is caught and reported with a toast.
     */
    public final void openWeixinApp(WebView view, String url) {
        try {
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("支付失败，未找到微信客户端");
        }
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        // The flag is cleared before reloading so that later resumes do not repeat the redirect.
        if (tenpayPending) {
            tenpayPending = false;
            if (payView != null) {
                binding.container.removeView(payView);
            }
            payView = null;
            if (!TextUtils.isEmpty(redirectUrl)) {
                agentWeb.getWebCreator().getWebView().loadUrl(redirectUrl);
            }
        }
        super.onResume();
    }

    /**
     * Both overloads are overridden because the WebView may call either the string or the request
     * version, and each must check for the payment host first.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (interceptTenpayUrl(view, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (interceptTenpayUrl(view, request.getUrl().toString())) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Checks the activity's title field, not the page title passed to this method, so a
            // title given by the intent is never overwritten.
            if (TextUtils.isEmpty(WebAc.this.title)) {
                viewModel.setTitle(title);
            }
        }

    };
}
