/*
 * Wires the guide dialog's views: tv_content is stored in mTextView, and tv_ok gets a debounced
 * click listener that calls onClickOK. unbind() clears both and rejects a second call.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class PermissionGuideDialogFragment_ViewBinding implements Unbinder {
  private PermissionGuideDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the tv_ok view before dropping it.
   */
  private View okView;

  @UiThread
  public PermissionGuideDialogFragment_ViewBinding(PermissionGuideDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_content is missing or is not a TextView, and names the
    // field in the message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOK'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
