/*
 * Binds the popup's banner and button fields, using the popup itself as the view to search when no
 * separate source is given, and clears them on unbind.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.deadline.statebutton.StateButton;
import com.youth.banner.Banner;

import me.zrh.wool.R;

public class WeChatSmallAppStepPopupView_ViewBinding implements Unbinder {
  private WeChatSmallAppStepPopupView target;

  @UiThread
  public WeChatSmallAppStepPopupView_ViewBinding(WeChatSmallAppStepPopupView target) {
    this(target, target);
  }

  @UiThread
  public WeChatSmallAppStepPopupView_ViewBinding(WeChatSmallAppStepPopupView target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBtnOK = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOK'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatSmallAppStepPopupView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBtnOK = null;
  }
}
