/*
 * Binds WebViewFragment's web container, title text and back-control fields, and routes taps on
 * the back and refresh controls to onClickBack and onClickRefresh. The back view is both stored in
 * the fragment and kept here, so unbind can detach its listener. The refresh view is kept only
 * here because the fragment has no field for it. unbind clears everything once and refuses a
 * second call.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View rlBackView;

  private View rlRefreshView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the requested class. The text passed in names the
    // field for that error message.
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'llWebView'", LinearLayout.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
    // One lookup serves both the mRlBack field and the onClickBack handler, so the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClickBack'");
    target.mRlBack = view;
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'onClickRefresh'");
    rlRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has already been set to
    // null.
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views that belong to a discarded
    // layout.
    target.llWebView = null;
    target.mTvPageTitle = null;
    target.mRlBack = null;

    // Each listener captures the fragment, so it is removed before the binding drops its own
    // references to the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRefreshView.setOnClickListener(null);
    rlRefreshView = null;
  }
}
