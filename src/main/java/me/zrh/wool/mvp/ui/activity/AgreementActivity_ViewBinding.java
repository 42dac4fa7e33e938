/*
 * Binds AgreementActivity's content text view and attaches debounced click listeners to the cancel
 * and OK views, forwarding to onClickCancel and onClickOK. unbind nulls the field, detaches both
 * listeners, and throws if it is called a second time.
 */
package me.zrh.wool.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View cancelView;
    private View okView;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Binds against the decor view, so the activity's layout has to be in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTextView'", TextView.class);
        View view;
        // cancelView and okView are kept only so unbind can remove their listeners afterwards.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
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
        AgreementActivity target = this.target;
        // A cleared binding has a null target, so unbinding twice throws instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
