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
import gb.c_2;
import gb.e1_2;
import gb.n_2;
import gb.v0_2;
import h7.BR;
import app.web.binding.WebActivityBinding;
import l7.WebInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载网页添加 userToken
 */
@Route(path = "/module_web/Web")
public class WebAc extends BaseMvvmAc<WebActivityBinding, WebInfo> {

    public boolean tenpayPending = false;
    public String redirectUrl;
    public WebView payView;

    public String title;
    public c_2 agentWeb;
    public String webUrl;
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return com.galletor.module.web.R.layout.web_ac_web;
    }

    @Override
    public void initData() {
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        viewModel.setTitle(title);


        // Without a logged-in user an empty token is sent as the Authorization header.
        UserAuth userAuth = SessionCleaner.getInstance().getToken();
        String token = userAuth == null ? "" : userAuth.getTokenString();

        agentWeb = c_2.A(this)
                .n0(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .c()
                .p(chromeClient)
                .s(webViewClient)
                .k(R.layout.agentweb_error_page, -1)
                .o(c_2.g_2.STRICT_CHECK)
                .q(new WebErrorListener(this))
                .m(n_2.d_2.ASK)
                .f()
                .b("https://shop.api.example/api/", "Authorization", token)
                .e()
                .c()
                .b(getWebUrl());
    }

    public final String getWebUrl() {
        return webUrl;
    }


    /**
     * Only URLs containing "wx.tenpay.com" are taken over; they load in a separate WebView sent
     * with a Referer of the shop host, and returning true stops the main view from loading them.
     */
    public final boolean interceptTenpayUrl(WebView webView, String url) {
        if (url.contains("wx.tenpay.com")) {
            tenpayPending = true;
            Uri uri = Uri.parse(url);
            // The redirect target is stored so onResume can load it in the main view once the user
            // comes back from the payment app.
            redirectUrl = uri.getQueryParameter("redirect_url");
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://shop.api.example/");
            payView = new WebView(webView.getContext());
            binding.container.addView(payView);
            WebSettings webSettings = payView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            payView.loadUrl(url, extraHeaders);
            payView.setWebViewClient(new e1_2() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    openWeixinApp(view, url);
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest arg1) {
                    String url = arg1.getUrl().toString();
                    openWeixinApp(webView, url);
                    return true;
                }

            });
            return true;
        }
        return false;
    }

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

    /**
     * The web view is paused before the activity's own pause and destroyed before super.onDestroy,
     * keeping its lifecycle inside the activity's.
     */
    @Override
    public void onPause() {
        agentWeb.u.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        agentWeb.u.a();
        super.onDestroy();
    }

    /**
     * Returning after a payment attempt clears the pending flag first so the redirect runs only
     * once, removes the temporary payment view, then loads the stored redirect URL if there is
     * one.
     */
    @Override
    public void onResume() {
        agentWeb.u.onResume();
        if (tenpayPending) {
            tenpayPending = false;
            if (payView != null) {
                binding.container.removeView(payView);
            }
            payView = null;
            if (!TextUtils.isEmpty(redirectUrl)) {
                agentWeb.c.b().loadUrl(redirectUrl);
            }
        }
        super.onResume();
    }

    public e1_2 webViewClient = new e1_2() {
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

    public v0_2 chromeClient = new v0_2() {
        // The page's own title is used only when no title was passed in the intent.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(WebAc.this.title)) {
                viewModel.setTitle(title);
            }
        }

    };
}
