/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves here: a platform WebView in
 * the given parent, loading the URL with the extra header for its host and passing page events to
 * the given clients.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
