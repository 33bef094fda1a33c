/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves here: a platform WebView in
 * the given parent, loading the URL with the extra header for its host and passing page events to
 * the given clients.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Reports a failed main page to the UI controller. */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWebUIControllerImplBase uiController;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && uiController != null) {
            uiController.onMainFrameError(view, error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        }
    }
}
