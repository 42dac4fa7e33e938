// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): builds a WebView in the given parent and loads a URL.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebParentLayout webParent;

    private AgentWeb(WebParentLayout webParent) {
        this.webParent = webParent;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /** Goes one page back when the WebView has history; false when it has none. */
    public boolean back() {
        if (webParent.webView.canGoBack()) {
            webParent.webView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webParent.webView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(webParent.webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webParent.webView);
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;
        private WebViewClient webViewClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private int errorLayoutId;
        private int reloadClickId;
        private AgentWebUIControllerImplBase uiController;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar in the given colour above the page. */
        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /** The layout shown over the page on a main-frame error; a click on clickViewId reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayoutId = layoutRes;
            reloadClickId = clickViewId;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            // Only JavaScript and DOM storage are switched on in this stub; AgentWeb's default
            // settings also set zoom, cache and viewport options.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            final WebParentLayout webParent = new WebParentLayout(activity, webView, errorLayoutId, reloadClickId);
            if (useIndicator) {
                webParent.addIndicator(indicatorColor);
            }
            AgentWebUIControllerImplBase controller = uiController != null ? uiController : new AgentWebUIControllerImplBase();
            controller.bindWebParent(webParent);
            webView.setWebViewClient(new DefaultWebClient(webViewClient, openOtherPageWays, controller));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    webParent.setProgress(newProgress);
                }
            });
            parent.addView(webParent, layoutParams);
            return new PreAgentWeb(new AgentWeb(webParent));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webParent.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        /** Takes the WebView out of its parent and frees it. */
        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
