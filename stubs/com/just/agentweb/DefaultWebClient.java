// Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient): the client set on the WebView; passes finished pages and SSL errors to the app's client and reports main-frame errors.
package com.just.agentweb;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class DefaultWebClient extends android.webkit.WebViewClient {

    /** What to do with a link into another app (a scheme that is not http/https). */
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final WebViewClient appClient;
    private final OpenOtherPageWays openOtherPageWays;
    private final AgentWebUIControllerImplBase uiController;
    private boolean mainFrameError;

    DefaultWebClient(WebViewClient appClient, OpenOtherPageWays openOtherPageWays,
                     AgentWebUIControllerImplBase uiController) {
        this.appClient = appClient;
        this.openOtherPageWays = openOtherPageWays;
        this.uiController = uiController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (openOtherPageWays == OpenOtherPageWays.DISALLOW
                && !"http".equals(scheme) && !"https".equals(scheme)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A load that reported no main-frame error shows the page again.
        if (!mainFrameError) {
            uiController.onShowMainFrame();
        }
        mainFrameError = false;
        appClient.onPageFinished(view, url);
    }

    /** Also reached for main-frame errors reported by the request-based callback. */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameError = true;
        uiController.onMainFrameError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        appClient.onReceivedSslError(view, handler, error);
    }
}
