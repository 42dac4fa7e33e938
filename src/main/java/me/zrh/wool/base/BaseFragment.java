package me.zrh.wool.base;

import android.content.Intent;

import androidx.annotation.g0;
import androidx.annotation.h0;

import me.zrh.wool.mvp.ui.dialog.LoadingDialogFragment;

/**
 * Fragment base whose loading indicator is a LoadingDialogFragment shown in the host activity's
 * fragment manager.
 */
public abstract class BaseFragment<P extends com.jess.arms.mvp.b_2> extends com.jess.arms.base.f_2<P>
        implements com.jess.arms.mvp.d_2 {

    LoadingDialogFragment loadingDialog;

    @Override
    public void J(@g0 Intent intent) {
        com.jess.arms.e.i_2.i(intent);
        com.jess.arms.e.a_2.H(intent);
    }

    @Override
    public void m() {
        getActivity().finish();
    }

    @Override
    public void n() {
        if (loadingDialog != null) {
            // Allowing state loss lets the loader be hidden after onSaveInstanceState without
            // throwing.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void s(@g0 String message) {
        com.jess.arms.e.i_2.i(message);
        com.jess.arms.e.a_2.C(message);
    }

    @Override
    public void t() {
        // One dialog instance is reused, and showDialog is skipped while it is visible.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance();
        }
        if (!loadingDialog.isVisible()) {
            // Uses getActivity() unchecked, so the fragment must be attached.
            loadingDialog.showDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void a(@h0 Object data) {

    }
}
