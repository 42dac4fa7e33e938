// Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the page client an app hands to AgentWeb.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
