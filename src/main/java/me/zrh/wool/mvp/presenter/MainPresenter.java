/*
 * Presenter for the main screen, built once per activity scope with the model and view passed to
 * its constructor, plus four framework objects injected into fields. It sends no requests and
 * shares no state with the view. onDestroy lets the base class tear down first, then drops every
 * injected reference so none outlives the screen.
 */
package me.zrh.wool.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.zrh.wool.contract.MainContract;

/**
 * ================================================
 * 主页面 Presenter
 * <p>
 * ================================================
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.MainModelContract, MainContract.MainView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public MainPresenter(MainContract.MainModelContract model, MainContract.MainView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
