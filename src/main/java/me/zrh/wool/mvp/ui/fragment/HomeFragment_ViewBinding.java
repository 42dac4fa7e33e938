/*
 * Connects HomeFragment's textView1 to its onClick method and removes that connection in unbind.
 * It stores the target and the clicked view so both can be cleared.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    private View clickView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout has no textView1. The text passed in names the
        // method so that error message points at onClick.
        view = Utils.findRequiredView(source, R.id.textView1, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment,
        // so the view no longer keeps it reachable.
        clickView.setOnClickListener(null);
        clickView = null;
    }

}
