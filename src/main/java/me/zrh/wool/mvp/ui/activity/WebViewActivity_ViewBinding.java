/*
 * Connects WebViewActivity to its layout. When bound it fills the web container field and attaches
 * click handlers for refresh, close and back. It keeps those three views so unbind can detach
 * their listeners and clear the activity reference. Unbinding a second time throws.
 */
package me.zrh.wool.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewRefresh;

  private View viewClose;

  private View viewBack;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if ll_webView is missing or is not a LinearLayout.
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'llWebView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'onClickRefresh'");
    viewRefresh = view;
    // The debouncing listener drops rapid repeat taps, so one tap on refresh triggers a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // The back button goes through onClickBack, which steps back in the page history before it
    // closes the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebView = null;

    // The listeners are detached so the buttons cannot call the released activity after unbind.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
