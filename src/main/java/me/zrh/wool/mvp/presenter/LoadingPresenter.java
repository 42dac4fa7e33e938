/*
 * Presenter for the launch screen under FragmentScope. It holds the injected model, view and four
 * helpers, makes no requests, and on destroy clears the helpers after the base teardown.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.LoadingContract;

/**
 * ================================================
 * 启动页 Presenter
 * <p>
 * ================================================
 */
@FragmentScope
public class LoadingPresenter extends BasePresenter<LoadingContract.LoadingModelContract, LoadingContract.LoadingView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;


    @Inject
    public LoadingPresenter(LoadingContract.LoadingModelContract model, LoadingContract.LoadingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy comes first, so the base class finishes its own cleanup while the fields
        // are still set.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
