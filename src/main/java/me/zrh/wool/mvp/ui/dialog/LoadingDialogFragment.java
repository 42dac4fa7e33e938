/*
 * Shows a loading dialog whose view is the fragment_loading layout, with nothing to set up in
 * initData.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

import me.zrh.wool.R;
import me.zrh.wool.base.SafeDialogFragment;
import me.zrh.wool.di.component.DaggerLoadingComponent;
import me.zrh.wool.contract.LoadingContract;
import me.zrh.wool.mvp.presenter.LoadingPresenter;

public class LoadingDialogFragment extends SafeDialogFragment<LoadingPresenter> implements LoadingContract.LoadingView {

    /**
     * Creates the fragment with no arguments Bundle, since there is nothing to configure per
     * instance.
     */
    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    /**
     * Builds a LoadingComponent from the app component with this fragment as its view, then
     * injects this fragment so that its LoadingPresenter is filled in through that component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLoadingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

}
