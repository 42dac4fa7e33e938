// Stand-in for AgentWeb (com.just.agentweb.AgentWebUIControllerImplBase): shows and hides the main-frame error view.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    private WebParentLayout webParent;

    void bindWebParent(WebParentLayout webParent) {
        this.webParent = webParent;
    }

    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        webParent.showErrorView();
    }

    public void onShowMainFrame() {
        webParent.hideErrorView();
    }
}
