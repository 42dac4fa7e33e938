/*
 * Binds AboutActivity's views and clicks with ButterKnife. The constructor looks up four required
 * views into the activity's fields. It also attaches a debouncing click listener to five other
 * views, each forwarding to one @OnClick method. unbind undoes all of this and may run only once
 * per binding.
 */
package me.zrh.wool.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zrh.wool.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View agreementView;
    private View privacyView;
    private View feedbackView;
    private View checkUpdateView;
    private View shareView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class; the
        // quoted text names the field in that error.
        target.mTvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'mTvCheckUpdate'",
                TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        View view;
        // Each click view is stored in its own field only so unbind can later remove its listener;
        // the local view variable is reused for all five.
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClickAgreement'");
        agreementView = view;
        // DebouncingOnClickListener ignores a click that follows an accepted one too quickly, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClickPrivacy'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClickFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_update, "method 'onClickCheckUpdate'");
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_about_share_app, "method 'onClickShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCheckUpdate = null;
        target.mTvVersion = null;
        target.mTvShare = null;
        target.mIvLogo = null;

        // Removing each listener means the views no longer reach the activity through these
        // anonymous classes.
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
