/*
 * Shows a web page inside the fragment through AgentWeb, taking the URL and an optional title from
 * its arguments. initData builds the AgentWeb instance. The back, refresh, pause, resume and
 * destroy paths all act on that instance, and each checks it for null in case initData has not
 * run. A loadFailed flag is set by the main-frame error callback and cleared when the main frame
 * is shown. A network-change event uses it to reload only a page that previously failed. The page
 * client shows the back control only while the web view has history, and it cancels loads whose
 * certificate check fails.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;

import com.orhanobut.logger.Logger;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseFragment;

import org.simple.eventbus.Subscriber;

public class WebViewFragment extends BaseFragment {
    public static final String ARG_URL = "url";
    public static final String ARG_TITLE = "title";
    /**
     * Both values stay null when the matching argument is absent. A null url is then passed
     * unchanged to go().
     */
    String url;
    String title;
    @BindView(R.id.ll_webView)
    LinearLayout llWebView;
    @BindView(R.id.rl_back)
    View mRlBack;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;

    AgentWeb agentWeb;

    /**
     * Written by the AgentWeb UI callbacks and read only in onNetworkStateChange. It starts false,
     * so a network event before any error triggers no reload.
     */
    boolean loadFailed = false;

    /**
     * Created together with the fragment, before any views are bound. mRlBack is touched only in
     * onPageFinished, which can run only after initData has started a load.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);
            // Example: after following one link from the first page, canGoBack is true and the
            // back control becomes visible. On the first page it is false, so the control is GONE.
            int visibility = view.canGoBack() ? View.VISIBLE : View.GONE;
            mRlBack.setVisibility(visibility);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            //证书校验失败时拒绝加载
            handler.cancel();
        }
    };


    /**
     * Only the URL is stored, so initData later sets the title text to null.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    public static WebViewFragment newInstanceWithTitle(String url, String title) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_TITLE, title);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing bundle and a missing key are both treated as "no URL", instead of reading a
        // default from the bundle.
        boolean containsUrl = bundle != null && bundle.containsKey(ARG_URL);
        if (containsUrl) {
            url = bundle.getString(ARG_URL);
        }
        Logger.i("WebViewFragment initData mUrl:%s", url);
        boolean containsTitle = bundle != null && bundle.containsKey(ARG_TITLE);
        if (containsTitle) {
            title = bundle.getString(ARG_TITLE);
        }
        Logger.i("WebViewFragment initData mTitle:%s", title);
        mTvPageTitle.setText(title);
        // The -1, -1 layout parameters are MATCH_PARENT in both directions, so the web view fills
        // llWebView. The shared webViewClient is plugged in here, and OpenOtherPageWays.DISALLOW
        // is passed for links that would open other pages.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(ContextCompat.getColor(getContext(),R.color.colorPrimary))// 使用默认进度条
                .setWebViewClient(webViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setMainFrameErrorView(R.layout.layout_webview_error,R.id.stButton)
                .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    @Override
                    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onMainFrameError(view, errorCode, description, failingUrl);
                        // The error callback marks the page as failed so a later connectivity
                        // event can retry it. A successful main-frame display clears the mark
                        // again.
                        loadFailed = true;
                        Logger.i("WebViewFragment onMainFrameError:%s",errorCode);
                    }


                    @Override
                    public void onShowMainFrame() {
                        super.onShowMainFrame();
                        loadFailed = false;
                        Logger.d("WebViewFragment onShowMainFrame");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        //适配样式，使页面按屏幕宽度显示
        WebSettings settings = agentWeb.getAgentWebSettings().getWebSettings();
        // A wide viewport combined with overview mode makes the page lay out at its declared width
        // and then zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        // agentWeb is null until initData runs, so taps that arrive earlier do nothing.
        if (agentWeb != null) {
            agentWeb.back();
        }
    }

    @OnClick(R.id.rl_refresh)
    public void onClickRefresh() {
        if (agentWeb != null) {
            // Reloads whatever page the web view currently holds, not necessarily the original
            // url.
            agentWeb.getWebCreator().getWebView().reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // The AgentWeb lifecycle is forwarded only after the fragment's own onDestroy has run.
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    /**
     * Invoked for events posted with this tag. The intent is only logged and is not inspected.
     */
    @Subscriber(tag = "NETWORK_STATE_CHANGE")
    public void onNetworkStateChange(Intent intent) {
        Logger.i("WebViewFragment onNetworkStateChange:%s",intent);
        // 之前加载失败且当前有网络时重新加载页面
        if(loadFailed && DeviceUtils.getNetworkType(getActivity()) > 0){
            if (agentWeb != null) {
                agentWeb.getWebCreator().getWebView().reload();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to AgentWeb so the web view follows the fragment's
        // visibility.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    /**
     * Left empty because this fragment has no presenter to receive.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // 无需依赖注入
    }
}
