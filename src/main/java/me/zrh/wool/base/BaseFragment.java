/*
 * Base fragment for MVP screens that starts activities, shows snackbar messages and manages one
 * loading dialog over the host activity. killMyself and showLoading go through getActivity(), so
 * the fragment must be attached when they run.
 */
package me.zrh.wool.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.zrh.wool.mvp.ui.dialog.LoadingDialogFragment;

public abstract class BaseFragment<P extends com.jess.arms.mvp.IPresenter> extends com.jess.arms.base.BaseFragment<P>
        implements com.jess.arms.mvp.IView {

    /**
     * Reused across showLoading calls until hideLoading dismisses and drops it.
     */
    LoadingDialogFragment loadingDialog;

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Dismissing with state loss allowed avoids an exception when the host has already
            // saved its state.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and is shown only when isVisible() is false, so repeated
        // calls while it is up do not show it twice.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance();
        }
        if (!loadingDialog.isVisible()) {
            loadingDialog.showDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
