/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves here: a platform WebView in
 * the given parent, loading the URL with the extra header for its host and passing page events to
 * the given clients.
 */
package com.just.agentweb;

import android.webkit.WebView;

/** What the page shows to the user; here, a failed main page. */
public class AgentWebUIControllerImplBase {
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
