/*
 * Dialog fragment base whose show methods set DialogFragment's private dismissed and shown-by-me
 * flags by reflection, then add the dialog and commit allowing state loss. Showing after the host
 * has saved state therefore does not throw. If the reflection fails, the error is only logged and
 * the dialog is still added. It also applies a default dialog style in onCreate and provides
 * activity launching and snackbar messages.
 */
package me.zrh.wool.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import lib.logging.core.Logger;
import me.zrh.wool.R;

/**
 * Dialog base with show overloads for both manager types and a default style; hideLoading, showLoading and a do
 * nothing here.
 */
public abstract class SafeDialogFragment<P extends com.jess.arms.mvp.IPresenter> extends BaseDialogFragment<P>
        implements com.jess.arms.mvp.IView {

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public int showAndGetId(FragmentTransaction transaction) {
        // Passes a null tag, so the dialog cannot later be found by tag; the returned value is the
        // commit's id.
        return show(transaction, null);
    }

    public void showDialog(androidx.fragment.app.FragmentManager manager) {
        // Also uses a null tag and discards the commit id.
        show(manager, null);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style; setting it in onCreate puts it in place before the
        // dialog is created.
        setStyle(0, R.style.dialog_default_style);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // 通过反射在本 DialogFragment 上设置 mDismissed、mShownByMe 字段
        try {
            {
                // These flags are set before the transaction so the fragment's state matches what
                // a normal show would leave; a missing or renamed private field lands in the
                // catch.
                Field field = androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(this, false);
            }
            {
                Field field = androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(this, true);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // commitAllowingStateLoss keeps an add after onSaveInstanceState from throwing, but the
        // dialog may be lost if that state is later restored.
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // 通过反射在本 DialogFragment 上设置 mDismissed、mShownByMe 字段
        try {
            {
                Field field = androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(this, false);
            }
            {
                Field field = androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(this, true);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // Same flag setup as the transaction overload, but this overload opens its own transaction
        // from the manager.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
