// Stand-in for AgentWeb (com.just.agentweb.WebParentLayout): holds the WebView, its progress indicator and the error view.
package com.just.agentweb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

class WebParentLayout extends FrameLayout {
    final WebView webView;
    ProgressBar indicator;
    private final int errorLayoutId;
    private final int reloadClickId;
    private View errorView;

    WebParentLayout(Context context, WebView webView, int errorLayoutId, int reloadClickId) {
        super(context);
        this.webView = webView;
        this.errorLayoutId = errorLayoutId;
        this.reloadClickId = reloadClickId;
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addIndicator(int color) {
        // A plain horizontal ProgressBar takes the place of AgentWeb's animated WebIndicator.
        indicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setProgressTintList(ColorStateList.valueOf(color));
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    void setProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    /** Lays the error layout over the page; its click view reloads. Nothing shows without a layout. */
    void showErrorView() {
        // Returns early on a zero layout id. AgentWeb falls back to its built-in error page
        // instead.
        if (errorLayoutId == 0) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(errorLayoutId, this, false);
            errorView.setClickable(true);
            errorView.findViewById(reloadClickId).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.reload();
                }
            });
            addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
    }
}
