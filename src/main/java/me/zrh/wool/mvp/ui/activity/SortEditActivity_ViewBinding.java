/*
 * Wires a SortEditActivity to its layout. The constructor looks up the recycler view and two
 * clickable views and attaches click handlers that call back into the activity. It keeps the
 * clickable views so unbind can detach their listeners and drop the activity reference. Binding
 * must happen before unbind, and unbind may run only once.
 */
package me.zrh.wool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class SortEditActivity_ViewBinding implements Unbinder {
    private SortEditActivity target;

    private View viewHide;
    private View viewRootView;

    @UiThread
    public SortEditActivity_ViewBinding(SortEditActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SortEditActivity_ViewBinding(final SortEditActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if recyclerView is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Fails at bind time if the layout lacks tv_cancel, naming the method in the error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickHide'");
        viewHide = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHide();
            }
        });
        // Same pattern as above: a missing rootView fails the bind, naming the handler method.
        view = Utils.findRequiredView(source, R.id.rootView, "method 'onClickRootView'");
        viewRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRootView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SortEditActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Listeners are removed so the views no longer call into the released activity.
        viewHide.setOnClickListener(null);
        viewHide = null;
        viewRootView.setOnClickListener(null);
        viewRootView = null;
    }
}
