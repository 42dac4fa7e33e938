/*
 * Opens a web page named in the launching intent inside an AgentWeb view placed in the ll_webView
 * container. The static factories build the intent, and readExtras reads it back into url, title
 * and isZoom. initData uses those values to set the title, create the web view and load the page,
 * or it closes at once if no url came. The back, close and refresh buttons and the lifecycle
 * callbacks forward to the AgentWeb instance. That instance stays null when the activity closed
 * early, so those calls check it for null first.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;

import com.orhanobut.logger.Logger;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;

/**
 * WebView页面，一般用于加载 HTML 页面
 */
public class WebViewActivity extends BaseActivity {

    /**
     * These extra keys are shared by the factories and by readExtras.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IS_ZOOM = "isZoom";

    private String title;
    private String url;
    /**
     * Defaults to true only when the extra is absent. Every factory sets the extra, and the two
     * short factories pass false.
     */
    boolean isZoom = true;
    @BindView (R.id.ll_webView)
    LinearLayout llWebView;
    AgentWeb agentWeb;

    public static Intent createUrlIntent(Context context, String url) {
        // Passes a null title, so the page's own title is used once it loads.
        return createFullIntent(context, url, null, false);
    }

    public static Intent createTitledIntent(Context context, String url, String title) {
        return createFullIntent(context, url, title, false);
    }
    public static Intent createFullIntent(Context context, String url, String title, boolean isZoom) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IS_ZOOM, isZoom);
        return intent;
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_URL)) {
            url = intent.getStringExtra(EXTRA_URL);
        }
        if (intent.hasExtra(EXTRA_TITLE)) {
            title = intent.getStringExtra(EXTRA_TITLE);
        }
        if (intent.hasExtra(EXTRA_IS_ZOOM)) {
            // Uses the field's current value as the fallback when the extra cannot be read as a
            // boolean.
            isZoom = intent.getBooleanExtra(EXTRA_IS_ZOOM, isZoom);
        }
    }

    /**
     * This field initializer reads the activity's title field when the callback runs, not when the
     * client is created.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String pageTitle = view.getTitle();
            // Example: launched with no title, the screen shows 加载中... until the page finishes,
            // and then the page's title replaces it. A title passed in is never overwritten.
            if (!TextUtils.isEmpty(pageTitle) && TextUtils.isEmpty(title)) {
                WebViewActivity.this.setTitle(pageTitle);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    };

    /**
     * No component is built, so this activity gets no injected presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("WebViewActivity initData");
        readExtras();

        // A null or empty url finishes the activity before AgentWeb is created, which leaves
        // agentWeb null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("加载中...");
        }
        Logger.i("WebViewActivity initData title:%s", title);
        // The -1 values are MATCH_PARENT for width and height; the progress indicator uses the
        // primary color, and the custom client above receives page events.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWebViewClient(webViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(url);
        // Wide viewport and overview mode are applied after go(url) is called, and only when zoom
        // was requested.
        if (isZoom) {
            agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
            agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void onBackPressed() {
        // back() returns true when it stepped back in the page history; otherwise the normal back
        // handling closes the activity.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @OnClick (R.id.rl_back)
    public void onClickBack() {
        if (agentWeb != null) {
            // Goes back a page when there is history; on the first page it closes the activity
            // instead.
            if (!agentWeb.back()) {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick (R.id.rl_close)
    public void onClickClose() {
        // Closes the activity regardless of the page history.
        finish();
    }

    @OnClick (R.id.rl_refresh)
    public void onClickRefresh() {
        if (agentWeb != null) {
            // Reloads the current page in the underlying WebView.
            agentWeb.getWebCreator().getWebView().reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // Forwarded after super.onDestroy; pause and resume below are forwarded the same way,
            // after the matching super call.
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }
}
